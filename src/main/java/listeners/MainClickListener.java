/*
 * Runs one of three home-screen actions chosen by type, acting on the activity it was built with
 * and, for night mode, on the static MainActivity.nightMode flag shared by all its instances.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.mileria.vocabulary.MainActivity;

/**
 * The home screen's actions: 0 switches night mode and stores the choice, 1 shares the app's
 * store link, 2 completes the downloaded update.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public MainClickListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // The flag is flipped first, then stored under "night", and only then applied
                // through AppCompatDelegate, so the stored choice always matches the mode just
                // set.
                boolean night = !MainActivity.nightMode;
                MainActivity.nightMode = night;
                activity.preferencesEditor = activity.preferences.edit();
                activity.preferencesEditor.putBoolean("night", night);
                activity.preferencesEditor.apply();
                AppCompatDelegate.setDefaultNightMode(night
                        ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 1:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=".concat(activity.getPackageName()));
                activity.startActivity(Intent.createChooser(intent, "Share via"));
                break;
            // Any type besides 0 and 1 lands here; completeUpdate installs the flexible update
            // that has already downloaded.
            default:
                activity.appUpdateManager.completeUpdate();
                break;
        }
    }
}
