/*
 * Opens a PDF whose URL comes from the launching intent, keeping one local copy per URL in the
 * app's internal files directory. onCreate turns the URL into a 32-character lowercase hex MD5
 * name plus .pdf. It then opens that file at once if a non-empty copy exists, starts a background
 * download if the device is online, or otherwise shows a toast and closes. startDownload readies
 * the page seek bar and hands the work to DispatchTask on its own thread. openPdf swaps the
 * loading layout for the PDFView, and formatFileSize turns byte counts into short readable sizes.
 */
package com.mileria.vocabulary.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import app.ui.DispatchTask;
import app.ui.SeekBarListener;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.mileria.vocabulary.MainActivity;
import com.mileria.vocabulary.R;
import com.mileria.vocabulary.utility.CacheUtils;

import handlers.ClickListener;
import insets.InsetsListener;
import ui.ProgressIndicator;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * PDF viewer activity.
 *
 * Downloads a PDF by its URL, caches it locally under an MD5-based file name
 * and renders it with {@link PDFView}, using the night mode setting of MainActivity.
 */
public class PdfActivity extends AppCompatActivity {

    public static final int REQUEST_NONE = 0;

    public String pdfName, pdfUrl;
    public SeekBar pageSeekBar;
    public TextView pageLabel, statusLabel;
    public Button downloadButton;
    public PDFView pdfView;
    public ConstraintLayout loadingLayout;
    public ProgressIndicator progress;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_pdf);

        View main = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(main, new InsetsListener(15));

        Bundle bundle = getIntent().getExtras();
        pdfName = bundle.getString("pdfName");
        pdfUrl = bundle.getString("pdfUrl");

        loadingLayout = findViewById(R.id.loading_layout);
        pageSeekBar = findViewById(R.id.page_seekbar);
        pageLabel = findViewById(R.id.page_label);
        statusLabel = findViewById(R.id.status_label);
        TextView urlLabel = findViewById(R.id.url_label);
        downloadButton = findViewById(R.id.button);
        pdfView = findViewById(R.id.pdfview);

        Toolbar toolbar = findViewById(R.id.pdf_toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // The title must be set here, before pdfName is overwritten with the file name further
        // down.
        getSupportActionBar().setTitle(pdfName);

        progress = new ProgressIndicator(this);

        // The cached file is named after the MD5 hash of the URL
        String hashed = pdfUrl;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(hashed.getBytes());
            byte[] bytes = digest.digest();
            StringBuilder builder = new StringBuilder();
            // %02x gives exactly two lowercase hex digits per byte, negative bytes included: 10
            // becomes 0a and -1 becomes ff, so the 16 digest bytes yield 32 characters.
            for (byte b : bytes) {
                builder.append(String.format("%02x", b));
            }
            hashed = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, hashed still holds the raw URL, and that becomes the file
            // name stem.
            e.printStackTrace();
        }
        // From here on pdfName holds the local file name, not the display name, and DispatchTask
        // and openPdf rely on that.
        pdfName = hashed + ".pdf";

        File pdfFile = getFileStreamPath(pdfName);
        // A zero-length file counts as missing, so an empty leftover file leads to a fresh
        // download instead of being opened.
        if (pdfFile.exists() && pdfFile.length() > 0) {
            openPdf(pdfName);
        } else if (CacheUtils.isOnline(this)) {
            startDownload();
        } else {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
            // finish only schedules the close; onCreate keeps running and still attaches the click
            // listener below.
            finish();
        }

        downloadButton.setOnClickListener(new ClickListener(3, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    // ==================== Download & Display ====================

    public final void startDownload() {
        progress.show();
        Drawable seekProgress = pageSeekBar.getProgressDrawable();
        // SRC_IN keeps each drawable's shape and alpha but replaces its colours with the progress
        // colour, for both the track and the thumb.
        seekProgress.setColorFilter(getResources().getColor(R.color.progress), PorterDuff.Mode.SRC_IN);
        pageSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.progress), PorterDuff.Mode.SRC_IN);
        pageSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        // A new single-thread executor is created on every call; the download runs off the main
        // thread, and shutting the executor down at once ends its thread when the download ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new DispatchTask(REQUEST_NONE, this));
        executor.shutdown();
    }

    public final void openPdf(String fileName) {
        // The visibility swap happens before the try block, so it takes effect even if loading
        // throws.
        loadingLayout.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
        try {
            File pdf = getFileStreamPath(fileName);
            pdfView.fromFile(pdf)
                .enableSwipe(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .swipeHorizontal(true)
                .pageFitPolicy(FitPolicy.WIDTH)
                .nightMode(MainActivity.nightMode)
                .load();
            // hide sits inside the try, so if building or loading the view throws, the progress
            // indicator stays shown.
            progress.hide();
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Uses 1024-based steps: 512 gives "512 B", 1536 gives "1.50 KB" and 5242880 gives "5.00 MB".
     * 1048575 rounds to "1024.00 KB" because it is still under the MB threshold. The decimal
     * separator follows the default locale.
     */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) return String.format("%d B", bytes);
        if (bytes < 1024 * 1024) return String.format("%.2f KB", bytes / 1024f);
        return String.format("%.2f MB", bytes / (1024f * 1024f));
    }
}
