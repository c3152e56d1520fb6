/*
 * Gson fills the one field from the user_code key, null if absent.
 */
package com.wellatia.group.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * The code issued to this device.
 */
public class Usercode {

    @SerializedName("user_code")
    private String userCode;

    public String getUserCode() {
        return userCode;
    }
}
