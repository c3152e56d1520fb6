/*
 * Gson fills this read-only holder from one entry of the more-apps list by its snake_case JSON
 * keys; any key the answer lacks leaves its field null.
 */
package com.wellatia.group.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Another app: name, icon URL and store link.
 */
public class App {

    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_icon")
    private String appIcon;
    @SerializedName("app_link")
    private String appLink;

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getAppName() {
        return appName;
    }
}
