/*
 * Binds a list of HelpContent items to item_help rows, showing each title and answer as
 * HTML-rendered text. The adapter keeps the caller's list by reference, so the row count and
 * contents follow that list.
 */
package com.wellatia.group.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatia.group.R;
import com.wellatia.group.pojo.HelpContent;

import java.util.ArrayList;
import java.util.List;

public class HelpViewAdapter extends RecyclerView.Adapter<HelpViewAdapter.ProjectViewHolder> {
    /**
     * The empty list is replaced by the constructor argument on every construction.
     */
    List<HelpContent> stringList = new ArrayList<>();

    public HelpViewAdapter(List<HelpContent> stringList) {
        this.stringList = stringList;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help, parent, false);
        return new ProjectViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, final int position) {
        final HelpContent content = stringList.get(position);
        // Html.fromHtml turns the markup into styled text, so tags in the title and answer are
        // rendered rather than shown literally.
        holder.textView.setText(Html.fromHtml(content.getTitle()));
        holder.ans.setText(Html.fromHtml(content.getAnswer()));

    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        public TextView textView, ans;


        public ProjectViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            textView = itemLayoutView.findViewById(R.id.title);
            ans = itemLayoutView.findViewById(R.id.ans);

        }

    }
}
