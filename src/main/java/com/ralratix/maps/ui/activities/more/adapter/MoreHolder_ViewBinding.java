/*
 * Fills MoreHolder's three view fields by id, failing if any is missing or of another type, and
 * nulls them on unbind. target is cleared before the fields, so a second unbind throws instead of
 * quietly repeating.
 */
package com.ralratix.maps.ui.activities.more.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.gta.R;

public class MoreHolder_ViewBinding implements Unbinder {
  private MoreHolder target;

  public MoreHolder_ViewBinding(MoreHolder target, View view) {
    this.target = target;

    // Each lookup names its field in the exception message, so a layout missing one of these ids
    // points straight at the field that needed it.
    target.clApp = Utils.findRequiredViewAsType(view, R.id.constraintLayoutApp, "field 'clApp'", ConstraintLayout.class);
    target.ivApp = Utils.findRequiredViewAsType(view, R.id.imageViewApp, "field 'ivApp'", ImageView.class);
    target.tvApp = Utils.findRequiredViewAsType(view, R.id.textViewApp, "field 'tvApp'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clApp = null;
    target.ivApp = null;
    target.tvApp = null;
  }
}
