/*
 * Drives MainActivity under Robolectric: each test starts a fresh activity, clicks its cards and
 * checks the intents started, the stored night flag, and the padding that simulated system-bar
 * insets produce.
 */
package com.mileria.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.mileria.vocabulary.activities.AppsActivity;
import com.mileria.vocabulary.activities.SubjectsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.rate.RateManager;
import insets.InsetsListener;

/** The home screen: its cards, the screens they open, night mode and sharing. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Static state survives between tests in the same JVM, so the rate manager singleton, the
     * night flag and AppCompat's default mode are reset before each test.
     */
    @Before
    public void freshProcess() {
        RateManager.instance = null;
        MainActivity.nightMode = false;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static MainActivity start() {
        // setup drives the activity through create, start and resume, so its views and click
        // listeners exist before a test acts.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void assertCard(View card, String name, String description, int icon) {
        assertEquals(name, ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertEquals(description, ((TextView) card.findViewById(R.id.description)).getText().toString());
        // The icon is compared by the resource id the shadow records for its drawable, not by its
        // pixels.
        assertEquals(icon, shadowOf(((ImageView) card.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
    }

    private static WindowInsetsCompat bars() {
        // Four different sides, 1, 2, 3 and 4, catch any mix-up between left, top, right and
        // bottom.
        return new WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build();
    }

    private static void assertPadded(View view) {
        assertEquals(1, view.getPaddingLeft());
        assertEquals(2, view.getPaddingTop());
        assertEquals(3, view.getPaddingRight());
        assertEquals(4, view.getPaddingBottom());
    }

    @Test
    public void fourCardsPaddedByTheSystemBars() {
        MainActivity activity = start();
        assertCard(activity.vocabularyCard, "Vocabulary", "Expand your vocabulary, boost your confidence", R.drawable.ic_launcher_foreground);
        assertCard(activity.darkModeCard, "Dark Mode", "Click to change theme", R.drawable.eye_icon);
        assertCard(activity.shareCard, "Share", "Share with your friends", R.drawable.share_icon);
        assertCard(activity.appsCard, "अन्य Apps", "Try our others useful apps", R.drawable.more_apps_icon);

        View root = activity.findViewById(R.id.main);
        // Dispatching the insets runs the listener set on the root, which must turn them into
        // padding of 1, 2, 3 and 4.
        ViewCompat.dispatchApplyWindowInsets(root, bars());
        assertPadded(root);
        // The other screens' listener pads their roots the same way.
        View other = new View(activity);
        new InsetsListener(16).onApplyWindowInsets(other, bars());
        assertPadded(other);
    }

    @Test
    public void cardsOpenTheSubjectsAndTheApps() {
        MainActivity activity = start();
        activity.vocabularyCard.performClick();
        // getNextStartedActivity removes the intent it returns, so the apps check sees only the
        // second click's intent.
        assertEquals(SubjectsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.appsCard.performClick();
        assertEquals(AppsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void darkModeSwitchesIsStoredAndOffersLightModeNextTime() {
        // freshProcess cleared the flag, so the first click moves to night mode; the second
        // activity, started with that choice stored, must offer Light Mode with the day icon, and
        // its click turns night mode off again.
        start().darkModeCard.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("MODE", 0).getBoolean("night", false));

        MainActivity next = start();
        assertCard(next.darkModeCard, "Light Mode", "Click to change theme", R.drawable.day_icon);
        next.darkModeCard.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(next.getSharedPreferences("MODE", 0).getBoolean("night", true));
    }

    @Test
    public void shareSendsTheStoreLinkInAChooser() {
        MainActivity activity = start();
        activity.shareCard.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT, so it is read from there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.mileria.vocabulary", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
