/*
 * Opens PdfActivity on one chapter's address and checks download, caching, failure and retry,
 * offline start and seek-bar handling. The saved file is named by the MD5 of the address and must
 * match the server's file byte for byte.
 */
package com.mileria.vocabulary;

import static com.mileria.vocabulary.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mileria.vocabulary.activities.PdfActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.ContentServer;

/** The PDF screen: download, cache, failure and retry, offline. */
@RunWith(RobolectricTestRunner.class)
public class PdfTest {
    private static final String URL = com.bumptech.glide.c.PDF_URL + "english-1.pdf";
    // The MD5 of URL's text, which names the cached file.
    private static final String FILE = md5(URL) + ".pdf";
    private ContentServer server;

    /**
     * Hex-encodes the MD5 digest of the text's bytes, two lowercase digits per byte and 32
     * characters in all; a missing algorithm becomes an AssertionError.
     */
    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes())) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(ContentServer.defaultData());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static PdfActivity open() {
        Intent intent = new Intent().putExtra("pdfName", "Chapter 1: Daily Words").putExtra("pdfUrl", URL);
        return Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
    }

    /**
     * Checks what an opened PDF looks like: the file name, the loading view gone, the PDF view
     * shown and the saved copy equal to the server's file.
     */
    private static void assertOpened(PdfActivity activity) throws Exception {
        assertEquals(FILE, activity.pdfName);
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.pdfView.getVisibility());
        assertArrayEquals(Files.readAllBytes(ContentServer.defaultData().resolve("pdf/english-1.pdf")),
                Files.readAllBytes(activity.getFileStreamPath(FILE).toPath()));
    }

    @Test
    public void downloadsWithProgressSavesUnderTheMd5NameAndOpens() throws Exception {
        // The downloading tests call Screens.online first; the offline test leaves it out and
        // expects the screen to close.
        Screens.online();
        PdfActivity activity = open();
        waitFor(() -> activity.pdfView.getVisibility() == View.VISIBLE);
        assertOpened(activity);
        long size = activity.getFileStreamPath(FILE).length();
        // A finished download shows 100 on the bar and the label, and the status gives the saved
        // size twice, for example "Downloading 2048 B of 2048 B" for a 2048-byte file.
        assertEquals(100, activity.pageSeekBar.getProgress());
        assertEquals("100 %", activity.pageLabel.getText().toString());
        assertEquals("Downloading " + size + " B of " + size + " B", activity.statusLabel.getText().toString());
    }

    @Test
    public void aCachedFileOpensWithoutARequest() throws Exception {
        // With the file already under its MD5 name, the screen must open it from disk without
        // asking the server.
        Files.copy(ContentServer.defaultData().resolve("pdf/english-1.pdf"),
                new File(RuntimeEnvironment.getApplication().getFilesDir(), FILE).toPath());
        PdfActivity activity = open();
        assertOpened(activity);
        assertEquals(0, server.requests());
    }

    @Test
    public void aFailedDownloadShowsTheButtonWhichDownloadsAgain() throws Exception {
        Screens.online();
        // With the server stopped the download fails and the download button shows; once the
        // server is back, a click must download and open the same file.
        server.stop();
        PdfActivity activity = open();
        waitFor(() -> activity.downloadButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.pdfView.getVisibility());

        server = ContentServer.start(ContentServer.defaultData());
        activity.downloadButton.performClick();
        waitFor(() -> activity.pdfView.getVisibility() == View.VISIBLE);
        assertOpened(activity);
    }

    @Test
    public void offlineWithoutACopyTheScreenCloses() {
        PdfActivity activity = open();
        // Not marked online and with no saved copy, the screen finishes itself after the
        // no-internet toast and sends no request.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests());
    }

    @Test
    public void releasingTheBarBelowAHundredWarnsAndShowsTheButton() throws Exception {
        Screens.online();
        PdfActivity activity = open();
        waitFor(() -> activity.pdfView.getVisibility() == View.VISIBLE);
        activity.pageSeekBar.setProgress(40);
        // Reset so that the toast checked next can only come from the release.
        ShadowToast.reset();
        // setProgress does not fire touch callbacks, so the release is delivered by calling the
        // listener directly.
        org.robolectric.Shadows.shadowOf(activity.pageSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.pageSeekBar);
        assertEquals("Download is not complete", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.downloadButton.getVisibility());
        assertEquals("40 %", activity.pageLabel.getText().toString());
    }
}
