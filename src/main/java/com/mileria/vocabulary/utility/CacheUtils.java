/*
 * Static helpers that check connectivity and read subject and chapter lists back from the private
 * preference file "MY_PREF", where they are stored as JSON strings. Chapter lists are stored
 * separately for each topic, under a key formed by appending the topic ID. Both readers return
 * null when nothing is stored, because Gson returns null for null input.
 */
package com.mileria.vocabulary.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.gson.Gson;
import com.mileria.vocabulary.activities.ChaptersActivity;
import com.mileria.vocabulary.activities.SubjectsActivity;
import com.mileria.vocabulary.models.ChapterModel;
import com.mileria.vocabulary.models.SubjectModel;

import java.util.List;

public abstract class CacheUtils {

    /**
     * Returns true only when the active network has internet capability and is validated. A
     * missing manager or missing capabilities gives false.
     */
    public static boolean isOnline(Context context) {
        boolean isConnected = false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());

            if (capabilities != null) {
                isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        }

        return isConnected;
    }


    public static List<SubjectModel> cachedSubjects(SubjectsActivity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE);

        String json = preferences.getString("SUB_MODEL_LIST", null);
        // The TypeToken subclass keeps the generic element type, so Gson builds SubjectModel
        // objects rather than maps.
        return new Gson().fromJson(json, new SubjectListType().getType());
    }

    public static List<ChapterModel> cachedChapters(ChaptersActivity activity, String topicID) {
        SharedPreferences preferences = activity.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE);
        // Example: topicID "7" reads the key CHAP_MODEL_LIST7.
        String json = preferences.getString("CHAP_MODEL_LIST"+topicID, null);
        return new Gson().fromJson(json, new ChapterListType().getType());
    }
}
