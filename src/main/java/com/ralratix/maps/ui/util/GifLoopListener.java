package com.ralratix.maps.ui.util;

import com.b.a.c.a_2;
import com.b.a.c.b.o;
import com.b.a.c.d.e.c_2;
import com.b.a.g.a.h;
import com.b.a.g.d;

public class GifLoopListener implements d<c_2> {

    /**
     * Always overwritten by the constructor argument.
     */
    private int loopCount = -1;

    public GifLoopListener(int loopCount) {
        this.loopCount = loopCount;
    }

    @Override
    public boolean a(o e, Object model,
                               h<c_2> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(c_2 resource, Object model,
                                   h<c_2> target, a_2 dataSource, boolean isFirstResource) {
        // Passes the loopCount given at construction to every resource this listener receives.
        resource.a(loopCount);
        resource.f();
        return false;
    }
}
