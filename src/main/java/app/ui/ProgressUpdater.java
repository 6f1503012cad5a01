/*
 * Applies one progress snapshot from the PDF download to the activity's seek bar and status label.
 */
package app.ui;

import com.mileria.vocabulary.R;
import com.mileria.vocabulary.activities.PdfActivity;

public final class ProgressUpdater implements Runnable {
    public final PdfActivity activity;
    public final int progress;
    public final long downloadedBytes;
    public final int totalBytes;

    public ProgressUpdater(PdfActivity activity, int progress, long downloadedBytes, int totalBytes) {
        this.activity = activity;
        this.progress = progress;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
        activity.pageSeekBar.setProgress(progress);
        // downloadedBytes is narrowed to int for formatFileSize, and totalBytes is shown as
        // received, so an unknown length arrives as the value getContentLength returned.
        activity.statusLabel.setText(activity.getString(R.string.now_downloading_pdf, PdfActivity.formatFileSize((int) downloadedBytes), PdfActivity.formatFileSize(totalBytes)));
    }
}
