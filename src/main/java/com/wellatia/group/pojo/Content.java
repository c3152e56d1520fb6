/*
 * Gson fills this read-only holder from one entry of the group list answer; a missing key leaves
 * its getter returning null.
 */
package com.wellatia.group.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One group: title, HTML description, image and the link that joins it.
 */
public class Content {

    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("web_url")
    private String webUrl;

    public String getTitle() {
        return title;
    }

    /**
     * Returned as sent, markup included; turning the HTML into display text is left to the caller.
     */
    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
