/*
 * Binds MainActivity's rvItems field to the RecyclerView with id recyclerViewItems found under the
 * given root, and clears the field again on unbind. The text "field 'rvItems'" is the label used
 * in the error raised when the view is missing or has another type.
 */
package com.ralratix.maps.ui.activities.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.gta.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.recyclerViewItems, "field 'rvItems'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // unbind may run only once. target is nulled on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
    }
}
