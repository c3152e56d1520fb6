/*
 * Receives a tapped row's title, plain-text description and web link.
 */
package com.wellatia.group.adapter;

public interface RecyclerViewClickListener {
    void recyclerViewListClicked(String title, String content,String url);
}
