// Stand-in: the base of core's WindowInsetsCompat implementations. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package app.insets;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class BaseInsetsImpl {
    public final WindowInsetsCompat wrapper;
    public final WindowInsets windowInsets;
    public Insets visibleInsets;

    public BaseInsetsImpl(WindowInsetsCompat wrapper, WindowInsets insets) {
        this.wrapper = wrapper;
        this.windowInsets = insets;
    }

    public WindowInsetsCompat consumeStableInsets() {
        return wrapper;
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return wrapper;
    }

    public WindowInsetsCompat consumeDisplayCutout() {
        return wrapper;
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    public Insets getStableInsets() {
        return Insets.NONE;
    }

    public void setStableInsets(Insets insets) {
    }

    public boolean isConsumed() {
        return false;
    }
}
