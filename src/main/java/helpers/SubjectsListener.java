package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mileria.vocabulary.R;
import com.mileria.vocabulary.activities.SubjectsActivity;
import com.mileria.vocabulary.models.SubjectModel;

import network.ErrorListener;
import network.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the subjects request: shows the subjects and caches them under SUB_MODEL_LIST, or on
 * failure offers the retry button.
 */
public final class SubjectsListener implements ResponseListener, ErrorListener {

    /**
     * The listener adds results to this activity's subjects list and drives its views.
     */
    public final SubjectsActivity activity;

    public SubjectsListener(SubjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoInternet() {
        // Every failure path ends here, so it must hide the progress bar and show the retry
        // button.
        Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
        activity.progress.hide();
        activity.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String result) {
        try {
            // A missing "subjects" key or a body that is not an object throws JSONException, which
            // the catch below handles.
            JSONArray subjects = new JSONObject(result).getJSONArray("subjects");
            for (int i = 0; i < subjects.length(); i++) {
                JSONObject subject = subjects.getJSONObject(i);
                // The icon is stored as a full address. For example, subIcon "english.png" becomes
                // IMAGES_URL + "english.png".
                String icon = com.bumptech.glide.c.IMAGES_URL + subject.getString("subIcon");
                // A missing id, subName or subIcon throws and ends the whole load.
                activity.subjects.add(new SubjectModel(subject.getString("id"), subject.getString("subName"), icon));
            }
            activity.showSubjects(activity.subjects);

            SharedPreferences.Editor editor = activity.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit();
            // The whole list is stored, including the full icon addresses, and cachedSubjects
            // reads it back.
            editor.putString("SUB_MODEL_LIST", new Gson().toJson(activity.subjects));
            // apply writes in the background instead of blocking the UI thread as commit would.
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed response fails like a failed request: the entries read before the fault
            // are dropped, so that a retry does not add them twice, and the retry button shows.
            activity.subjects.clear();
            onNoInternet();
        }
    }
}
