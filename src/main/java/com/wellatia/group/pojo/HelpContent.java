/*
 * Gson fills both fields by their JSON keys; the HTML is returned as sent, not rendered.
 */
package com.wellatia.group.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One FAQ entry; both parts are HTML.
 */
public class HelpContent {

    @SerializedName("title")
    private String title;
    @SerializedName("answer")
    private String answer;

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }
}
