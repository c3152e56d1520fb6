/*
 * Gson fills this holder from the content object of the ad settings answer. It holds three timer
 * values as the raw JSON strings, so any arithmetic needs a parse first, and the list of ad units,
 * which is null if the answer omits it.
 */
package com.wellatia.group.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ad unit ids and the timer values, all as strings.
 */
public class ContentAdmob {

    @SerializedName("code_timer")
    private String codeTimer;
    @SerializedName("click_count")
    private String clickCount;
    @SerializedName("click_time")
    private String clickTime;
    @SerializedName("admob")
    private List<Admob> admob;

    public String getCodeTimer() {
        return codeTimer;
    }

    public String getClickCount() {
        return clickCount;
    }

    public String getClickTime() {
        return clickTime;
    }

    public List<Admob> getAdmob() {
        return admob;
    }
}
