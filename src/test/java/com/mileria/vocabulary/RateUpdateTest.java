/*
 * Tests, run under Robolectric, for two things MainActivity does: a rate dialog that appears on a
 * later launch, and the flexible in-app update flow. Each launch() builds a new MainActivity and
 * dialog() reports the latest dialog only while it is showing. The rate tests count launches and
 * then edit the stored preferences directly to move the reminder time. The update test puts a
 * FakeAppUpdateManager into the activity, drives its download states and looks for the activity's
 * message by walking the view tree.
 */
package com.mileria.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.d_2;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.rate.RateManager;
import listeners.UpdateCallback;

/** The rate prompt and the in-app update. */
@RunWith(RobolectricTestRunner.class)
public class RateUpdateTest {
    @Before
    public void freshProcess() {
        // RateManager.instance is static and outlives a test, so clearing it keeps state held
        // there by an earlier test from carrying over.
        RateManager.instance = null;
    }

    private static MainActivity launch() {
        // Clearing the dialog record means dialog() after this launch can only see a dialog shown
        // during this launch, not one left over from an earlier launch.
        ShadowDialog.reset();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static AlertDialog dialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A dialog that was never shown and one that was dismissed both read as null.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The third launch shows the dialog; the button is tapped there. */
    private static MainActivity tapOnThirdLaunch(int button) {
        launch();
        launch();
        MainActivity activity = launch();
        // This relies on the dialog being up on the third launch; otherwise dialog() is null and
        // this line throws a NullPointerException.
        dialog().getButton(button).performClick();
        // Runs work posted by the click before the caller checks the started intent or the
        // preferences.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static SharedPreferences prefs() {
        return d_2.ratePreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theDialogShowsOnTheThirdLaunchWithThreeChoices() {
        // All launches share one test application, so what one launch writes to the preferences is
        // seen by the next.
        launch();
        assertNull(dialog());
        launch();
        assertNull(dialog());
        launch();
        AlertDialog dialog = dialog();
        assertNotNull(dialog);
        assertEquals("Rate It Now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Remind Me Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("No, Thanks", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void rateOpensTheStorePageAndTheDialogNeverShowsAgain() {
        MainActivity activity = tapOnThirdLaunch(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.mileria.vocabulary", store.getDataString());
        // The default is true, so a missing key fails the assert; only a stored false passes.
        assertFalse(prefs().getBoolean("android_rate_is_agree_show_dialog", true));
        launch();
        assertNull(dialog());
    }

    @Test
    public void laterWaitsTheRemindDays() {
        tapOnThirdLaunch(DialogInterface.BUTTON_NEUTRAL);
        long later = prefs().getLong("android_rate_remind_interval", 0);
        assertTrue(System.currentTimeMillis() - later < TimeUnit.MINUTES.toMillis(1));
        launch();
        assertNull(dialog());
        // One day on, still waiting; two days on, it shows again.
        prefs().edit().putLong("android_rate_remind_interval", later - TimeUnit.DAYS.toMillis(1)).commit();
        launch();
        assertNull(dialog());
        prefs().edit().putLong("android_rate_remind_interval", later - TimeUnit.DAYS.toMillis(2)).commit();
        launch();
        assertNotNull(dialog());
    }

    @Test
    public void noThanksStopsItForGood() {
        tapOnThirdLaunch(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs().getBoolean("android_rate_is_agree_show_dialog", true));
        // With the reminder time set to 0, a pending wait can't be what keeps the dialog away;
        // only the stored false can.
        prefs().edit().putLong("android_rate_remind_interval", 0).commit();
        launch();
        assertNull(dialog());
    }

    private static TextView find(View view, String text) {
        // Depth-first in child order; the first shown TextView with that exact text wins, and null
        // means no match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** An available flexible update: UpdateCallback 1 starts its flow, which is accepted and downloads. */
    private static void download(FakeAppUpdateManager fake, MainActivity activity) {
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        fake.getAppUpdateInfo().addOnSuccessListener(new UpdateCallback(activity, 1));
        // Delivers the queued update info to the callback, after which the fake must be showing
        // its confirmation dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fake.isConfirmationDialogVisible());
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aDownloadedFlexibleUpdateOffersRestartWhichCompletesIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);
        activity.appUpdateManager = fake;
        // Without this registration, the fake's install-state changes would not reach the
        // activity's listener.
        fake.registerListener(activity.updateListener);
        download(fake, activity);
        assertNotNull(find(decor, "An update has just been downloaded."));
        find(decor, "RESTART").performClick();
        // The fake reports its install splash only after completeUpdate, so this shows the RESTART
        // click reached the manager.
        assertTrue(fake.isInstallSplashScreenVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(find(decor, "An update has just been downloaded."));

        // Found already downloaded when the screen resumes, the update is offered too.
        FakeAppUpdateManager downloaded = new FakeAppUpdateManager(activity);
        activity.appUpdateManager = downloaded;
        download(downloaded, activity);
        // This fake was never registered with updateListener, so its download produces no message
        // until the resume below checks the manager again.
        assertNull(find(decor, "An update has just been downloaded."));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(find(decor, "An update has just been downloaded."));
    }
}
