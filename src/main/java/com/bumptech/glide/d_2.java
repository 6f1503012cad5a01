package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.nio.MappedByteBuffer;

/**
 * ratePreferences gives the rate prompt's preferences. mmap is a plain stand-in for the font-file
 * mapping that DispatchTask case 3 calls: no font provider exists here, so it maps nothing.
 */
public class d_2 {
    /**
     * Private mode keeps the file to this app. The rate prompt's state lives under this file name.
     */
    public static SharedPreferences ratePreferences(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }

    /**
     * Always returns null, so callers never get a mapping.
     */
    public static MappedByteBuffer mmap(Context context, Uri uri) {
        return null;
    }
}
