package app.insets;

import android.view.View;

public interface InsetsListener {
    /**
     * Gets the view and its wrapped insets, and returns the wrapper to use from here on.
     */
    InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets);
}
