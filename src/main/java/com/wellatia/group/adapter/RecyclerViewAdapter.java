/*
 * Binds Content items into item_recycler rows. Each row shows a Glide-loaded image and a title,
 * and tapping the card passes the title, a plain-text description and the web URL to
 * RecyclerViewClickListener. Rows at positions 5, 10, 15 and so on also get a newly built banner
 * in their ad container, and every other row hides that container. The listener is static, so each
 * new adapter replaces it for all instances.
 */
package com.wellatia.group.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.wellatia.group.MainActivity;
import com.wellatia.group.R;
import com.wellatia.group.pojo.Content;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ProjectViewHolder> {
    List<Content> stringList = new ArrayList<>();
    /**
     * Static, so the constructor overwrites the single listener shared by every adapter instance.
     */
    private static RecyclerViewClickListener itemListener;
    MainActivity context;


    public RecyclerViewAdapter(List<Content> stringList, RecyclerViewClickListener recyclerViewClickListener, MainActivity mainActivity) {
        this.stringList = stringList;
        itemListener = recyclerViewClickListener;
        context = mainActivity;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler, parent, false);
        return new ProjectViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, final int position) {
        final Content content = stringList.get(position);
        // A recycled holder still holds the banner of its earlier bind.
        holder.linearLayout.removeAllViews();
        //banner ad on every fifth item after the first row
        if (position % 5 == 0 && position > 4) {
            // Each qualifying bind creates a new AdView and stores it in the shared
            // MainActivity.mAdView, overwriting whatever banner that field held.
            MainActivity.mAdView = new AdView(context);
            MainActivity.mAdView.setAdSize(AdSize.BANNER);
            MainActivity.mAdView.setAdUnitId(MainActivity.banner_id1);
            holder.linearLayout.addView(MainActivity.mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            MainActivity.mAdView.loadAd(adRequest);

            // The banner request is sent regardless, and connectivity only decides whether the
            // container is shown.
            if (MainActivity.isInternetAvailable(context)) {
                holder.linearLayout.setVisibility(View.VISIBLE);
            } else {
                holder.linearLayout.setVisibility(View.GONE);
            }


        } else {
            holder.linearLayout.setVisibility(View.GONE);
        }


        //parsing html
        final String dis = Html.fromHtml(content.getDescription()).toString();

        // loading particular image position's image using glide
        Glide.with(context).load(content.getImageUrl()).into(holder.imageView);
        holder.title.setText(content.getTitle());
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.recyclerViewListClicked(content.getTitle(), dis, content.getWebUrl());
            }

        });
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imageView;
        RelativeLayout card_view;
        /**
         * Container for the optional banner; it is emptied and either filled or hidden on every
         * bind.
         */
        LinearLayout linearLayout;

        public ProjectViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            title = itemLayoutView.findViewById(R.id.title);
            imageView = itemLayoutView.findViewById(R.id.profile_image);
            card_view = itemLayoutView.findViewById(R.id.card_view);
            linearLayout = itemLayoutView.findViewById(R.id.adView);

        }

    }
}
