/*
 * Holds one app row. ButterKnife binds the layout, icon and title views, and the title then gets
 * the shared typeface. The adapter calls loadIcon, setTitle and bindClick on each bind, and the
 * click covers the whole row layout.
 */
package com.ralratix.maps.ui.activities.more.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.map.gta.R;
import com.squareup.picasso.Picasso;

class MoreHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.constraintLayoutApp)
    ConstraintLayout clApp;
    @BindView(R.id.imageViewApp)
    ImageView ivApp;
    @BindView(R.id.textViewApp)
    TextView tvApp;

    private Context context;

    MoreHolder(View view, Typeface typeface, Context context) {
        super(view);

        this.context = context;

        // Must run before setTypeface, or tvApp would still be null.
        ButterKnife.bind(this, view);

        tvApp.setTypeface(typeface);
    }

    void bindClick(AppsAdapter.OnAppClickListener onAppClickListener, String marketId) {
        clApp.setOnClickListener(v -> onAppClickListener.onClick(marketId));
    }

    void loadIcon(String icon) {
        // Picasso loads the icon asynchronously into this row's image view.
        Picasso.with(context).load(icon).into(ivApp);
    }

    void setTitle(String title) {
        tvApp.setText(title);
    }

}
