/*
 * Gson fills this holder from one entry of the ad settings list; it has no setters, and a field
 * whose JSON key is absent stays null.
 */
package com.wellatia.group.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One ad unit: its type (banner, full_screen, video), key such as "Banner 1" and id.
 */
public class Admob {

    @SerializedName("ad_type")
    private String adType;
    @SerializedName("ad_key")
    private String adKey;
    @SerializedName("ad_value")
    private String adValue;

    public String getAdType() {
        return adType;
    }

    public String getAdKey() {
        return adKey;
    }

    public String getAdValue() {
        return adValue;
    }
}
