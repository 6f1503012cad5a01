/*
 * Extends the stable-insets wrapper with display cutout access and with equality based on the
 * wrapped platform insets.
 */
package app.insets;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

public class DisplayCutoutInsets extends StableInsetsImpl {
    public DisplayCutoutInsets(WindowInsetsCompat wrapper, WindowInsets insets) {
        super(wrapper, insets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        return WindowInsetsCompat.toWindowInsetsCompat(this.windowInsets.consumeDisplayCutout(), null);
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        DisplayCutout displayCutout = this.windowInsets.getDisplayCutout();
        if (displayCutout == null) {
            // When the platform insets have no cutout, the result is null rather than an empty
            // DisplayCutoutCompat.
            return null;
        }
        return new DisplayCutoutCompat(displayCutout);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayCutoutInsets)) {
            return false;
        }
        DisplayCutoutInsets other = (DisplayCutoutInsets) o;
        // Two instances are equal when both the wrapped insets and visibleInsets match. The hash
        // uses only windowInsets, which equal objects share, so equal objects get equal hashes.
        return Objects.equals(this.windowInsets, other.windowInsets) && Objects.equals(this.visibleInsets, other.visibleInsets);
    }

    @Override
    public int hashCode() {
        return this.windowInsets.hashCode();
    }
}
