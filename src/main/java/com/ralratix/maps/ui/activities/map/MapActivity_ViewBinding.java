/*
 * Binds MapActivity's six view fields by id and routes clicks on buttonAction to
 * MapActivity.onClick through a DebouncingOnClickListener. That listener ignores a second click
 * that arrives before the main thread has handled the first. unbind clears the fields and removes
 * the click listener.
 */
package com.ralratix.maps.ui.activities.map;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.map.gta.R;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;
    private View buttonView;

    public MapActivity_ViewBinding(MapActivity target, View source) {
        this.target = target;

        target.vpPreview = Utils.findRequiredViewAsType(source, R.id.viewPagerPreview, "field 'vpPreview'", ViewPager.class);
        target.tvInfoMessage = Utils.findRequiredViewAsType(source, R.id.textViewInfoMessage, "field 'tvInfoMessage'", TextView.class);
        // Kept in buttonView so unbind can remove the listener later. The same view is then cast
        // to Button for btAction.
        View view = Utils.findRequiredView(source, R.id.buttonAction, "field 'btAction' and method 'onClick'");
        target.btAction = Utils.castView(view, R.id.buttonAction, "field 'btAction'", Button.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.clInfo = Utils.findRequiredViewAsType(source, R.id.constraintLayoutInfo, "field 'clInfo'", ConstraintLayout.class);
        target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.textViewInfoTitle, "field 'tvInfoTitle'", TextView.class);
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.imageViewGif, "field 'ivGif'", ImageView.class);
    }

    @Override
    public void unbind() {
        MapActivity target = this.target;
        // unbind may run only once. The first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpPreview = null;
        target.tvInfoMessage = null;
        target.btAction = null;
        target.clInfo = null;
        target.tvInfoTitle = null;
        target.ivGif = null;

        // Removing the listener stops the button's anonymous listener from holding a reference to
        // the activity.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
