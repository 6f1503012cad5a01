/*
 * Starts a local content server with default data before each test and stops it after, then drives
 * the list screens and checks what they show, what they cache under MY_PREF and what a tap starts.
 * waitFor holds each test until the asynchronous load has reached the views.
 */
package com.mileria.vocabulary;

import static com.mileria.vocabulary.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mileria.vocabulary.activities.AppsActivity;
import com.mileria.vocabulary.activities.ChaptersActivity;
import com.mileria.vocabulary.activities.PdfActivity;
import com.mileria.vocabulary.activities.SubjectsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.ContentServer;

/** The subjects, chapters and apps screens against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Expected addresses are built from the same base as the app's own, so the tests follow the
     * vocabulary.server property.
     */
    private static final String BASE = com.bumptech.glide.c.BASE_URL;
    private ContentServer server;

    /**
     * A fresh server per test keeps request counts and a stopped server from leaking into the next
     * test.
     */
    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(ContentServer.defaultData());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static ChaptersActivity chapters(String id) {
        Intent intent = new Intent().putExtra("id", id).putExtra("topic", "Hindi Words").putExtra("icon", BASE + "images/hindi.png");
        return Robolectric.buildActivity(ChaptersActivity.class, intent).setup().get();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not yet laid out, so callers first
     * wait for the child count.
     */
    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void subjectsLoadShowAndAreCachedAndATapOpensTheirChapters() throws Exception {
        SubjectsActivity activity = Robolectric.buildActivity(SubjectsActivity.class).setup().get();
        // Three cells mean all subjects arrived; also waiting for the first image makes sure its
        // icon loaded before the test goes on.
        waitFor(() -> activity.subjectsGrid.getChildCount() == 3
                && ((ImageView) activity.subjectsGrid.getChildAt(0).findViewById(R.id.click_me)).getDrawable() != null);
        View first = activity.subjectsGrid.getChildAt(0);
        assertEquals("English Words", ((TextView) first.findViewById(R.id.textView2)).getText().toString());
        assertEquals(View.GONE, activity.actionButton.getVisibility());
        String cached = activity.getSharedPreferences("MY_PREF", 0).getString("SUB_MODEL_LIST", "");
        // The cache holds the full icon address, IMAGES_URL plus the server's subIcon, as
        // SubjectsListener builds it.
        assertTrue(cached, cached.contains("Idioms") && cached.contains(BASE + "images/english.png"));

        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChaptersActivity.class.getName(), next.getComponent().getClassName());
        // The tap passes the subject's id, name and icon address on as the same extras the
        // chapters helper above supplies.
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("English Words", next.getStringExtra("topic"));
        assertEquals(BASE + "images/english.png", next.getStringExtra("icon"));
    }

    @Test
    public void chaptersOfTheTopicOnlyAndATapOpensThePdf() throws Exception {
        ChaptersActivity activity = chapters("2");
        // Topic 2 must give exactly two chapters, those of that topic only.
        waitFor(() -> activity.adapter != null && activity.recyclerView.getChildCount() == 2);
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Chapter 1: Common Words", text(activity.recyclerView, 0));
        // The chapters cache key ends with the topic id, here CHAP_MODEL_LIST2, so topics do not
        // overwrite each other.
        assertNotNull(activity.getSharedPreferences("MY_PREF", 0).getString("CHAP_MODEL_LIST2", null));

        activity.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Chapter 1: Common Words", next.getStringExtra("pdfName"));
        // The PDF address is PDF_URL followed by the chapter's file name.
        assertEquals(BASE + "pdf/hindi-1.pdf", next.getStringExtra("pdfUrl"));
    }

    @Test
    public void appsListAndATapOpensTheLink() throws Exception {
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
        waitFor(() -> activity.adapter != null && activity.recyclerView.getChildCount() == 2);
        assertEquals("Daily Idioms", text(activity.recyclerView, 1));

        activity.recyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The app's link opens through ACTION_VIEW with the link as the intent's data.
        assertEquals("https://example.com/daily-idioms", next.getDataString());
    }

    @Test
    public void aFailedLoadOffersRetryWhichLoadsOnceTheServerAnswers() throws Exception {
        // Stopping the server before the screen starts makes its first request fail, which reaches
        // SubjectsListener.onNoInternet through BaseRequest: the toast, the hidden progress bar
        // and the visible retry button.
        server.stop();
        SubjectsActivity activity = Robolectric.buildActivity(SubjectsActivity.class).setup().get();
        waitFor(() -> activity.actionButton.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progress.bar.getVisibility());

        server = ContentServer.start(ContentServer.defaultData());
        // The retry button loads the subjects again; once they arrive the button must be hidden.
        activity.actionButton.performClick();
        waitFor(() -> activity.subjectsGrid.getChildCount() == 3);
        assertEquals(View.GONE, activity.actionButton.getVisibility());
    }

    @Test
    public void aCachedListIsShownWithoutARequest() throws Exception {
        ChaptersActivity first = chapters("3");
        waitFor(() -> first.adapter != null);
        // The count after the first load is the baseline; the second screen for topic 3 must fill
        // its adapter from the cache during setup, with no wait and no new request.
        int requests = server.requests();

        ChaptersActivity again = chapters("3");
        assertEquals(2, again.adapter.getItemCount());
        assertEquals(requests, server.requests());
    }
}
