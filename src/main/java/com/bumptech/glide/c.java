package com.bumptech.glide;

import metadata.FontMetadata;

/**
 * The content server's addresses, all built from one base address that the system property
 * "vocabulary.server" gives; it defaults to this machine.
 * R and N are plain stand-ins for the font-load callback that DispatchTask case 3 calls.
 */
public class c {
    public static final String base = System.getProperty("vocabulary.server", "http://localhost:8765/");
    public static final String e = base + "subjects";
    public static final String f_2 = base + "chapters";
    public static final String h = base + "pdf/";
    public static final String i = base + "apps";
    public static final String j = base + "images/";

    public void R(FontMetadata metadata) {
    }

    public void N(Throwable error) {
    }
}
