package tasks;

import android.view.View;
import android.widget.Toast;

import com.mileria.vocabulary.activities.PdfActivity;

/**
 * Posted to the UI thread when a download ends: 1 opens the saved file (its name is the value),
 * 2 tells of the failure (the value) and shows the download button again.
 */
public final class ActivityTask implements Runnable {
    public final PdfActivity activity;
    public final Object value;
    public final int type;

    public ActivityTask(PdfActivity activity, Object value, int type) {
        this.activity = activity;
        this.value = value;
        this.type = type;
    }

    /**
     * Must run on the UI thread, because it shows a toast and changes views.
     */
    @Override
    public void run() {
        // Any type other than 1 is treated as a failure.
        if (type == 1) {
            // For type 1 the value must be the saved file's name, or this cast throws.
            activity.openPdf((String) value);
            return;
        }
        // The value is shown as text, whatever its type.
        Toast.makeText(activity, "Download failed: " + value, Toast.LENGTH_SHORT).show();
        activity.progress.hide();
        activity.downloadButton.setVisibility(View.VISIBLE);
    }
}
