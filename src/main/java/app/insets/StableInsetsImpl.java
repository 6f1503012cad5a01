/*
 * Wraps platform WindowInsets, passing consume calls and isConsumed on to them, and caches the
 * stable insets as an Insets value that callers can also replace.
 */
package app.insets;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class StableInsetsImpl extends BaseInsetsImpl {
    /**
     * Null means the insets are not built yet; getStableInsets fills this lazily and
     * setStableInsets overwrites it.
     */
    public Insets cachedStableInsets = null;

    public StableInsetsImpl(WindowInsetsCompat wrapper, WindowInsets insets) {
        super(wrapper, insets);
    }

    /**
     * Each consume call returns a new WindowInsetsCompat that wraps the platform result, with no
     * view given.
     */
    @Override
    public WindowInsetsCompat consumeStableInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(this.windowInsets.consumeStableInsets(), null);
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(this.windowInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final Insets getStableInsets() {
        if (this.cachedStableInsets == null) {
            this.cachedStableInsets = Insets.of(this.windowInsets.getStableInsetLeft(), this.windowInsets.getStableInsetTop(), this.windowInsets.getStableInsetRight(), this.windowInsets.getStableInsetBottom());
        }
        return this.cachedStableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.windowInsets.isConsumed();
    }

    @Override
    public void setStableInsets(Insets stableInsets) {
        // Passing null makes the next getStableInsets call rebuild the value from the platform
        // insets.
        this.cachedStableInsets = stableInsets;
    }
}
