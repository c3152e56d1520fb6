/*
 * Top level of the user code answer; the code sits one level down under usercode, and either level
 * can be null when its key is absent.
 */
package com.wellatia.group.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * User code answer.
 */
public class ExampleUsercode {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String message;
    @SerializedName("usercode")
    private Usercode usercode;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Usercode getUsercode() {
        return usercode;
    }
}
