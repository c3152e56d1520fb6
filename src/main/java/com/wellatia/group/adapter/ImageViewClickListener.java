/*
 * Callback that receives the link of a tapped app icon.
 */
package com.wellatia.group.adapter;

public interface ImageViewClickListener {
    void ImageViewListClicked(String link);
}
