/*
 * Binds the splash views for ButterKnife. The constructor looks up the loading row and the splash
 * image in the source view and assigns them to the activity's fields; a missing view or one of the
 * wrong type makes the lookup throw. unbind clears both fields again.
 */
package com.ralratix.maps.ui.activities.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.gta.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.llLoading = Utils.findRequiredViewAsType(source, R.id.linearLayoutLoading, "field 'llLoading'", LinearLayout.class);
        target.ivSplash = Utils.findRequiredViewAsType(source, R.id.imageViewSplash, "field 'ivSplash'", ImageView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLoading = null;
        target.ivSplash = null;
    }
}
