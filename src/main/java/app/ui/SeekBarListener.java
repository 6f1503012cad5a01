/*
 * Mirrors the seek bar's value as a percent label and warns when the user lets go of it below 100.
 */
package app.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.mileria.vocabulary.activities.PdfActivity;

/**
 * Shows the download progress and warns when the download is not complete.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PdfActivity activity;

    public SeekBarListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A progress of 42 shows as "42 %".
        activity.pageLabel.setText(progress + " %");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // At exactly 100 nothing happens; below that a toast warns the user and the download
        // button is made visible.
        if (seekBar.getProgress() < 100) {
            Toast.makeText(activity, "Download is not complete", Toast.LENGTH_SHORT).show();
            activity.downloadButton.setVisibility(View.VISIBLE);
        }
    }
}
