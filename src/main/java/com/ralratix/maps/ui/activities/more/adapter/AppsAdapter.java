/*
 * Feeds a list of AppInfo into a RecyclerView, one MoreHolder per row. The constructor loads the
 * items.ttf font once, and every holder reuses it. Binding sets the icon and title and a click
 * that passes the row's market id to the listener. The list is kept as given, so it must not be
 * null.
 */
package com.ralratix.maps.ui.activities.more.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralratix.maps.model.dto.AppInfo;
import com.map.gta.R;

import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter {

    private List<AppInfo> appInfos;
    private OnAppClickListener listener;
    private Typeface typeface;

    public AppsAdapter(List<AppInfo> appInfos, Context context, OnAppClickListener onAppClickListener) {
        this.appInfos = appInfos;
        this.listener = onAppClickListener;
        // Loaded once here instead of per holder. A missing asset makes the constructor throw.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/items.ttf");
    }

    @Override
    public int getItemCount() {
        return appInfos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever returns MoreHolder.
        bindApp((MoreHolder) holder, position);
    }

    public void bindApp(MoreHolder holder, int position) {
        holder.loadIcon(appInfos.get(position).getIcon());
        holder.setTitle(appInfos.get(position).getTitle());
        // The click handler is replaced on every bind, so a recycled row always reports its
        // current item's id.
        holder.bindClick(listener, appInfos.get(position).getMarketId());
    }

    public MoreHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        return new MoreHolder(view, typeface, parent.getContext());
    }

    public interface OnAppClickListener {

        void onClick(String marketId);
    }

}
