/*
 * Gson maps the apps array onto the list, which stays null if the key is missing.
 */
package com.wellatia.group.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * More-apps answer.
 */
public class ExampleApp {

    @SerializedName("apps")
    private List<App> apps;

    public List<App> getApps() {
        return apps;
    }
}
