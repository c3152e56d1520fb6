/*
 * Gson fills the list from the content key; it stays null when the answer has no such key.
 */
package com.wellatia.group.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Group list answer.
 */
public class Example {

    @SerializedName("content")
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }
}
