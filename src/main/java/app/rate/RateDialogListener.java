/*
 * Handles the buttons of the rating dialog, with the behaviour chosen by type. Type 0 opens the
 * app's store page and turns future prompts off, type 1 stores the current time as the start of
 * the reminder wait, and any other type only turns prompts off. Each branch writes to the
 * preferences from d_2.ratePreferences, the same keys RateManager.showRateDialogIfMeetsConditions
 * reads. The button index is logged only when a rate listener was supplied; otherwise onClick
 * returns right after saving.
 */
package app.rate;

import core.Pool;

import listeners.RateListener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.d_2;
import com.mileria.vocabulary.MainActivity;

import java.util.Date;

public final class RateDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainActivity activity;
    public final RateListener rateHelper;

    public RateDialogListener(MainActivity activity, RateListener rateHelper, int type) {
        this.type = type;
        this.activity = activity;
        this.rateHelper = rateHelper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor;
        switch (this.type) {
            case 0:
                Context context = this.activity;
                String packageName = context.getPackageName();
                // A null package name leaves the intent with no data URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, packageName == null ? null : Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName)));
                // If the Play Store package is installed, the intent is pinned to it so the page
                // opens there; otherwise any handler of the web URL may open it.
                for (ApplicationInfo applicationInfo : context.getPackageManager().getInstalledApplications(0)) {
                    if (applicationInfo.packageName.equals("com.android.vending")) {
                        intent.setPackage("com.android.vending");
                        break;
                    }
                }
                context.startActivity(intent);
                editor = d_2.ratePreferences(context).edit();
                // Storing false makes the first condition in showRateDialogIfMeetsConditions fail,
                // so the dialog is not shown again.
                editor.putBoolean("android_rate_is_agree_show_dialog", false);
                editor.apply();
                RateListener ratingListener = this.rateHelper;
                if (ratingListener != null) {
                    break;
                } else {
                    return;
                }
            case 1:
                MainActivity remindActivity = this.activity;
                editor = d_2.ratePreferences(remindActivity).edit();
                editor.remove("android_rate_remind_interval");
                // This timestamp is the baseline from which remindDays is counted before the
                // dialog may reappear.
                editor.putLong("android_rate_remind_interval", new Date().getTime());
                editor.apply();
                RateListener ratingListener2 = this.rateHelper;
                if (ratingListener2 != null) {
                    break;
                } else {
                    return;
                }
            default:
                MainActivity declineActivity = this.activity;
                SharedPreferences.Editor editor2 = d_2.ratePreferences(declineActivity).edit();
                editor2.putBoolean("android_rate_is_agree_show_dialog", false);
                editor2.apply();
                RateListener ratingListener3 = this.rateHelper;
                if (ratingListener3 != null) {
                    break;
                } else {
                    return;
                }
        }
        // Reached only through the break statements above, that is, only when a rate listener is
        // set.
        Log.d(MainActivity.class.getName(), Integer.toString(which));
    }

    /**
     * The Pool argument is not stored, and type is always 0; RateManager uses this constructor for
     * the "Rate It Now" button.
     */
    public RateDialogListener(Pool options, MainActivity activity, RateListener rateHelper) {
        this.type = 0;
        this.activity = activity;
        this.rateHelper = rateHelper;
    }
}
