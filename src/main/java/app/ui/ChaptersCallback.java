/*
 * Parses the chapter list response into ChapterModel entries, appends them to the activity's list,
 * shows that list and saves it as JSON in shared preferences. On a network failure or a malformed
 * body it shows a toast and the retry button instead.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mileria.vocabulary.activities.ChaptersActivity;
import com.mileria.vocabulary.models.ChapterModel;

import java.util.ArrayList;

import network.ErrorListener;
import network.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles API response: success or failure.
 */
public final class ChaptersCallback implements ResponseListener, ErrorListener {

    public final ChaptersActivity activity;

    public ChaptersCallback(ChaptersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoInternet() {
        Toast.makeText(activity, "कृपया Internet चालू रखें!", Toast.LENGTH_SHORT).show();
        activity.progress.hide();
        activity.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String result) {
        try {
            String id, chap, topicID, pdf;
            // getJSONArray and getString throw JSONException when a key is missing, so one
            // incomplete entry sends control to the catch block.
            JSONArray chapterArray = new JSONObject(result).getJSONArray("chapter");
            for (int i = 0; i < chapterArray.length(); i++) {
                JSONObject chapter = chapterArray.getJSONObject(i);
                id = chapter.getString("id");
                chap = chapter.getString("chap");
                topicID = chapter.getString("topicID");
                // The stored pdf value is PDF_URL followed by the response's pdf field.
                pdf = com.bumptech.glide.c.PDF_URL + chapter.getString("pdf");
                activity.chapters.add(new ChapterModel(id, chap, topicID, pdf));
            }
            activity.showChapters(activity.chapters);

            // The whole list is saved, not only this response's entries, and only after every
            // entry has parsed. A topicId of 7 gives the key CHAP_MODEL_LIST7.
            ArrayList<ChapterModel> modelArrayList = activity.chapters;
            String chapterModelsKey = "CHAP_MODEL_LIST" + activity.topicId;
            SharedPreferences.Editor editor = activity.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).edit();
            String json = new Gson().toJson(modelArrayList);
            editor.putString(chapterModelsKey, json);
            // apply writes the preference asynchronously, so onResponse does not wait for the
            // disk.
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed response fails like a failed request: the entries read before the fault
            // are dropped, so that a retry does not add them twice, and the retry button shows.
            activity.chapters.clear();
            onNoInternet();
        }
    }
}
