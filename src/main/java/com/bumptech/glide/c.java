package com.bumptech.glide;

import metadata.FontMetadata;

/**
 * The content server's addresses, all built from one base address that the system property
 * "vocabulary.server" gives; it defaults to this machine.
 * onLoaded and onFailed are plain stand-ins for the font-load callback that DispatchTask case 3
 * calls.
 */
public class c {
    /**
     * Read once when the class loads, so setting the property later changes nothing. Every address
     * appends straight to the base, which must therefore end with a slash.
     */
    public static final String BASE_URL = System.getProperty("vocabulary.server", "http://localhost:8765/");
    public static final String SUBJECTS_URL = BASE_URL + "subjects";
    public static final String CHAPTERS_URL = BASE_URL + "chapters";
    public static final String PDF_URL = BASE_URL + "pdf/";
    public static final String APPS_URL = BASE_URL + "apps";
    public static final String IMAGES_URL = BASE_URL + "images/";

    /**
     * Does nothing with the metadata it is given.
     */
    public void onLoaded(FontMetadata metadata) {
    }

    /**
     * Does nothing with the error it is given.
     */
    public void onFailed(Throwable error) {
    }
}
