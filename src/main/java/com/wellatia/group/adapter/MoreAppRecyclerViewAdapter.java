/*
 * Binds App items to item_moreapp cards. Each card loads the icon with Glide and shows the app
 * name. Tapping the icon sends that app's link to the listener. The listener is a static field, so
 * the most recently constructed adapter sets it for every instance.
 */
package com.wellatia.group.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wellatia.group.MoreAppActivity;
import com.wellatia.group.R;
import com.wellatia.group.pojo.App;

import java.util.ArrayList;
import java.util.List;

public class MoreAppRecyclerViewAdapter extends RecyclerView.Adapter<MoreAppRecyclerViewAdapter.ProjectViewHolder> {
    MoreAppActivity activity;
    List<App> stringList = new ArrayList<>();
    /**
     * Static, so an assignment through this in the constructor still replaces the one listener
     * shared by all instances.
     */
    public static ImageViewClickListener imageViewClickListener;

    public MoreAppRecyclerViewAdapter(List<App> stringList, MoreAppActivity moreAppActivity, ImageViewClickListener imageViewClickListener) {
        this.stringList = stringList;
        activity = moreAppActivity;
        this.imageViewClickListener = imageViewClickListener;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moreapp, parent, false);
        return new ProjectViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, final int position) {
        final App content = stringList.get(position);
        // Glide is bound to the activity, so the image load follows that activity's lifecycle.
        Glide.with(activity).load(content.getAppIcon()).into(holder.imageView);
        Log.d("url", content.getAppLink());
        holder.appname.setText(content.getAppName());

        // A new listener is set on each bind and captures this position's content, so a recycled
        // holder opens the link of the item it now shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageViewClickListener.ImageViewListClicked(content.getAppLink());

            }
        });


    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView appname;
        CardView card_view;


        public ProjectViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            imageView = itemLayoutView.findViewById(R.id.imageView);
            appname = itemLayoutView.findViewById(R.id.appname);
            card_view = itemLayoutView.findViewById(R.id.card_view);
        }

    }
}
