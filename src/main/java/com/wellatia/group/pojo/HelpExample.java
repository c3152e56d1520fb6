/*
 * Gson maps the content array onto helpContentList; status is a boxed Boolean, so both getters
 * return null when their keys are missing.
 */
package com.wellatia.group.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * FAQ answer.
 */
public class HelpExample {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("content")
    private List<HelpContent> helpContentList;

    public Boolean getStatus() {
        return status;
    }

    public List<HelpContent> getHelpContentList() {
        return helpContentList;
    }
}
