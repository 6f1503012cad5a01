/*
 * Builds the main menu screen: four cards that open other screens or run actions, a saved
 * dark-mode choice, rate-dialog monitoring and Play in-app update checks. bindCard gives each card
 * its text, icon and a CardClickListener. The dark-mode and share cards then get a
 * MainClickListener instead (codes 0 and 1). Update info is requested in onCreate and again in
 * onResume, each result going to an UpdateCallback (flag 1 and 0). updateListener is registered in
 * both and unregistered in onStop, and showUpdateSnackbar offers a restart handled by
 * MainClickListener code 2.
 */
package com.mileria.vocabulary;

import listeners.CardClickListener;
import listeners.MainClickListener;
import listeners.RateListener;
import listeners.UpdateCallback;
import listeners.UpdateListener;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.mileria.vocabulary.activities.AppsActivity;
import com.mileria.vocabulary.activities.SubjectsActivity;

import app.rate.RateManager;

public class MainActivity extends AppCompatActivity {
    public View vocabularyCard, darkModeCard, shareCard , appsCard;
    public AppUpdateManager appUpdateManager;
    /**
     * Static, so it is shared by every instance; onCreate loads it from the "night" key of the
     * "MODE" preferences.
     */
    public static boolean nightMode = false;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started; the result callback does nothing.
     */
    public final ActivityResultLauncher<IntentSenderRequest> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), result -> {});
    /**
     * The same instance is passed to registerListener and unregisterListener, so unregistering
     * removes exactly what was registered.
     */
    public final UpdateListener updateListener = new UpdateListener(this);

    /**
     * Sets the card's name, description and icon, then gives it a CardClickListener with code 0
     * and activityClass, which is null for the dark-mode and share cards.
     */
    @SuppressLint("SetTextI18n")
    public static void bindCard(View v,String name,String description,int imgId,Class activityClass) {
        ((TextView)v.findViewById(R.id.name)).setText(name);
        ((TextView)v.findViewById(R.id.description)).setText(description);
        ((ImageView)v.findViewById(R.id.icon)).setImageResource(imgId);
        v.setOnClickListener(new CardClickListener(0, activityClass));
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);

        // Edge-to-edge drawing puts content under the system bars, so the root is padded by their
        // insets; the insets are returned so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main),(v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left,systemBars.top,systemBars.right,systemBars.bottom);
            return insets;
        });

        vocabularyCard = findViewById(R.id.vocabulary_lay);
        darkModeCard = findViewById(R.id.dark_mode_lay);
        appsCard = findViewById(R.id.apps_lay);
        shareCard = findViewById(R.id.share_lay);


bindCard(vocabularyCard,"Vocabulary","Expand your vocabulary, boost your confidence",R.drawable.ic_launcher_foreground,SubjectsActivity.class);
        bindCard(darkModeCard,"Dark Mode","Click to change theme",R.drawable.eye_icon,null);
        bindCard(shareCard,"Share","Share with your friends" ,R.drawable.share_icon,null);
        bindCard(appsCard,"अन्य Apps","Try our others useful apps",R.drawable.more_apps_icon, com.mileria.vocabulary.activities.AppsActivity.class);

        preferences = getSharedPreferences("MODE", MODE_PRIVATE);
        nightMode = preferences.getBoolean("night", false);

        // Rebinding swaps the label to "Light Mode" with the day icon, but it also resets the
        // click listener to a CardClickListener. The MainClickListener assignments below must
        // therefore come after this block.
        if(nightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            bindCard(darkModeCard,"Light Mode","Click to change theme",R.drawable.day_icon,null);
        }

        darkModeCard.setOnClickListener(new MainClickListener(this, 0));
        shareCard.setOnClickListener(new MainClickListener(this, 1));

        // The rate settings must be applied before showRateDialogIfMeetsConditions runs, because
        // that call decides whether to show the dialog.
        RateManager.with(this)
                .set_remind_day(2)
                .set_launch_times(3)
                .set_install_days(0)
                .setListener(new RateListener())
                .monitor();
        RateManager.showRateDialogIfMeetsConditions(this);

UpdateCallback callback = new UpdateCallback(this, 1);
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Requests the current update information and passes it to the callback.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(callback);
        // Register the listener.
        appUpdateManager.registerListener(updateListener);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requests the current update information again when returning to the screen.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // onResume uses flag 0 where onCreate used flag 1, so the callback can tell the two
        // requests apart.
        UpdateCallback callback = new UpdateCallback(this, 0);
        appUpdateInfoTask.addOnSuccessListener(callback);
        // onStop unregisters the listener, so it is registered again here (a listener that is
        // already registered is kept once).
        appUpdateManager.registerListener(updateListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregistering while the activity is stopped means update events are not delivered to a
        // hidden screen; onResume registers again.
        appUpdateManager.unregisterListener(updateListener);
    }

    public final void showUpdateSnackbar(){
        // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed or RESTART is tapped.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),"An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new MainClickListener(this, 2));
        snackbar.setActionTextColor(getResources().getColor(R.color.primary));
        snackbar.show();
    }

}
