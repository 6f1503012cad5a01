package app.rate;

import core.Pool;

import listeners.RateListener;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.d_2;
import com.mileria.vocabulary.MainActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Holds limits for the rating prompt: days before it is offered again after "later"
 * (remindDays), launches (launchTimes) and days since install (installDays). with() keeps
 * the one instance.
 */
public final class RateManager {
    public final Pool pool;
    public final Context context;
    public int remindDays;
    public int installDays;
    public int launchTimes;
    public static RateManager instance;
    public RateListener listener;


    public RateManager(MainActivity activity) {
        // Defaults: 10 days after "later" and after install, and at least 1 launch.
        this.pool = new Pool(4);
        this.remindDays = 10;
        this.installDays = 10;
        this.launchTimes = 1;
        // Keeps the application context rather than the activity, so the activity is not held
        // after it ends.
        this.context = activity.getApplicationContext();
    }

    public static RateManager with(MainActivity activity) {
        if (instance == null) {
            instance = new RateManager(activity);
        }
        return instance;
    }

    public RateManager set_remind_day(int days) {
        remindDays = days;
        return this;
    }

    public RateManager set_launch_times(int launches) {
        launchTimes = launches;
        return this;
    }

    public RateManager set_install_days(int days) {
        installDays = days;
        return this;
    }

    public RateManager setListener(RateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Records the install date on the first launch and counts every launch.
     */
    public void monitor() {
        SharedPreferences preferences = d_2.ratePreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        if (preferences.getLong("android_rate_install_date", 0) == 0) {
            editor.putLong("android_rate_install_date", new Date().getTime());
        }
        editor.putInt("android_rate_launch_times", preferences.getInt("android_rate_launch_times", 0) + 1);
        editor.apply();
    }

    /**
     * Shows the dialog while it is still wanted and the launches, the days since install and the
     * days since "later" have reached their limits.
     */
    public static void showRateDialogIfMeetsConditions(MainActivity activity) {
        RateManager manager = instance;
        SharedPreferences preferences = d_2.ratePreferences(activity);
        long now = new Date().getTime();
        if (preferences.getBoolean("android_rate_is_agree_show_dialog", true)
                && preferences.getInt("android_rate_launch_times", 0) >= manager.launchTimes
                && now - preferences.getLong("android_rate_install_date", 0) >= TimeUnit.DAYS.toMillis(manager.installDays)
                && now - preferences.getLong("android_rate_remind_interval", 0) >= TimeUnit.DAYS.toMillis(manager.remindDays)) {
            new AlertDialog.Builder(activity)
                    .setTitle("Rate this app")
                    .setMessage("If you enjoy this app, please take a moment to rate it. Thanks for your support!")
                    .setPositiveButton("Rate It Now", new RateDialogListener(manager.pool, activity, manager.listener))
                    .setNeutralButton("Remind Me Later", new RateDialogListener(activity, manager.listener, 1))
                    .setNegativeButton("No, Thanks", new RateDialogListener(activity, manager.listener, 2))
                    .show();
        }
    }
}
