package com.ralratix.maps.ui.activities.more.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.map.gta.R;

public class MoreHolder_ViewBinding implements Unbinder {
  private MoreHolder target;

  public MoreHolder_ViewBinding(MoreHolder target, View view) {
    this.target = target;

    target.clApp = b_2.a(view, R.id.constraintLayoutApp, "field 'clApp'", ConstraintLayout.class);
    target.ivApp = b_2.a(view, R.id.imageViewApp, "field 'ivApp'", ImageView.class);
    target.tvApp = b_2.a(view, R.id.textViewApp, "field 'tvApp'", TextView.class);
  }
}
