// Stand-in for the RevMob ad SDK's banner (not rebuilt): a plain empty view.
package com.c.b.b;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class a_2 extends LinearLayout {
    public a_2(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    /** Shows the banner. */
    public void e() {
        setVisibility(View.VISIBLE);
    }
}
