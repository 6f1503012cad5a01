/*
 * Callback given a view and its insets that returns a WindowInsetsCompat.
 */
package app.insets;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
