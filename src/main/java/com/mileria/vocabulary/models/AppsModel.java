/*
 * Holds one app entry's id, name, icon address and link as passed to the constructor; the getters
 * return name, icon and link unchanged.
 */
package com.mileria.vocabulary.models;

/**
 * Plain data holder for one of the other apps.
 */
public class AppsModel {
    String id;
    String name;
    String icon;
    String link;

    public AppsModel(String id, String name, String icon, String link) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
