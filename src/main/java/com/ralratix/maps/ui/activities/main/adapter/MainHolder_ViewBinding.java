/*
 * Binds MainHolder's card, image and title fields to their views by id, and sets all three back to
 * null on unbind.
 */
package com.ralratix.maps.ui.activities.main.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.gta.R;

public class MainHolder_ViewBinding implements Unbinder {
    private MainHolder target;

    public MainHolder_ViewBinding(MainHolder target, View source) {
        this.target = target;

        target.cvElement = Utils.findRequiredViewAsType(source, R.id.cardViewElement, "field 'cvElement'", CardView.class);
        target.ivElement = Utils.findRequiredViewAsType(source, R.id.imageViewElement, "field 'ivElement'", ImageView.class);
        target.tvElement = Utils.findRequiredViewAsType(source, R.id.textViewElement, "field 'tvElement'", TextView.class);
    }

    @Override
    public void unbind() {
        MainHolder target = this.target;
        // unbind may run only once. The first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvElement = null;
        target.ivElement = null;
        target.tvElement = null;
    }
}
