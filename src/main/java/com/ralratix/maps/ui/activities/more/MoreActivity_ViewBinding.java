/*
 * Connects MoreActivity's rvItems field to the recyclerViewItems view on construction and clears
 * it on unbind. target is nulled on the first unbind, so a second call throws.
 */
package com.ralratix.maps.ui.activities.more;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.gta.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  public MoreActivity_ViewBinding(MoreActivity target, View view) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or of another type.
    target.rvItems = Utils.findRequiredViewAsType(view, R.id.recyclerViewItems, "field 'rvItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
  }
}
