/*
 * Mutable string record of a subject's id, name and icon, with getters and setters, which
 * CacheUtils rebuilds from stored JSON.
 */
package com.mileria.vocabulary.models;

public class SubjectModel {
    String id;
    String subName;
    String subIcon;

    public SubjectModel(String id, String subName, String subIcon) {
        this.id = id;
        this.subName = subName;
        this.subIcon = subIcon;
    }

    public String getId() {
        return id;
    }

    public String getSubIcon() {
        return subIcon;
    }

    public String getSubName() {
        return subName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubIcon(String subIcon) {
        this.subIcon = subIcon;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    /**
     * Leaves every field null, and Gson can use it as the no-argument constructor.
     */
    public SubjectModel() {
    }
}
