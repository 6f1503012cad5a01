/*
 * Mutable string record of a chapter: its id, its chap value, the topicID of the topic it belongs
 * to and its pdf value, with getters and setters. CacheUtils rebuilds lists of it from JSON.
 */
package com.mileria.vocabulary.models;

public class ChapterModel {
    String id;
    String chap;
    String topicID;
    String pdf;

    public ChapterModel(String id, String chap, String topicID, String pdf) {
        this.id = id;
        this.chap = chap;
        this.topicID = topicID;
        this.pdf = pdf;
    }

    /**
     * Leaves every field null, and Gson can use this constructor when it rebuilds cached lists.
     */
    public ChapterModel() {
    }

    public String getChap() {
        return chap;
    }

    public String getId() {
        return id;
    }

    public String getPdf() {
        return pdf;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setChap(String chap) {
        this.chap = chap;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }
}
