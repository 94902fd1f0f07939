/*
 * Glide listener that, once a GIF is ready, sets how many times it loops and restarts it from its
 * first frame. Both callbacks return false, so Glide still handles the result itself, placing the
 * drawable in the target or running its own failure handling.
 */
package com.ralratix.maps.ui.util;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

public class GifLoopListener implements RequestListener<GifDrawable> {

    private int loopCount = -1;

    public GifLoopListener(int loopCount) {
        // The only constructor always replaces the -1 default.
        this.loopCount = loopCount;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model,
                               Target<GifDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model,
                                   Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        resource.setLoopCount(loopCount);
        resource.startFromFirstFrame();
        return false;
    }
}
