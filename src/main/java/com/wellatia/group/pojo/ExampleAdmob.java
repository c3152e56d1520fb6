/*
 * Top level of the ad settings answer, with content mapped onto ContentAdmob; status is a boxed
 * Boolean, so it is null rather than false when absent.
 */
package com.wellatia.group.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Ad settings answer.
 */
public class ExampleAdmob {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String message;
    @SerializedName("content")
    private ContentAdmob contentAdmob;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ContentAdmob getContentAdmob() {
        return contentAdmob;
    }
}
