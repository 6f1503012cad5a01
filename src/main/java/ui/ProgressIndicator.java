/*
 * Builds an indeterminate bar once per activity and adds it to the window's content frame; show
 * and hide only switch it between VISIBLE and GONE, so a hidden bar takes no layout space.
 */
package ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * An indeterminate progress bar centred over the activity's content, hidden until show().
 */
public final class ProgressIndicator {
    public final ProgressBar bar;

    public ProgressIndicator(Activity activity) {
        bar = new ProgressBar(activity);
        bar.setIndeterminate(true);
        bar.setVisibility(View.GONE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Added after the content's existing views and centred by the layout params' gravity, so
        // it draws over them.
        content.addView(bar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        bar.setVisibility(View.VISIBLE);
    }

    public void hide() {
        bar.setVisibility(View.GONE);
    }
}
