package app.ui;

import android.view.View;
import android.widget.Toast;

import com.mileria.vocabulary.activities.AppsActivity;
import com.mileria.vocabulary.models.AppsModel;

import network.ErrorListener;
import network.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response of the apps list request.
 */
public final class AppsCallback implements ResponseListener, ErrorListener {

    public final AppsActivity activity;

    public AppsCallback(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoInternet() {
        Toast.makeText(activity, "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
        activity.progress.hide();
        activity.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONArray apps = new JSONObject(result).getJSONArray("apps");
            for (int i = 0; i < apps.length(); i++) {
                JSONObject getObject = apps.getJSONObject(i);
                String id = getObject.getString("id");
                String name = getObject.getString("name");
                // The icon path from the response is appended to a fixed prefix.
                String imageUrl = com.bumptech.glide.c.IMAGES_URL + getObject.getString("icon");
                String link = getObject.getString("link");

                activity.apps.add(new AppsModel(id, name, imageUrl, link));
            }
            activity.showApps(activity.apps);
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed response fails like a failed request: the entries read before the fault
            // are dropped, so that a retry does not add them twice, and the retry button shows.
            activity.apps.clear();
            onNoInternet();
        }
    }
}
