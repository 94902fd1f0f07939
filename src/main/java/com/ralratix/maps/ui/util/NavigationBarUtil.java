/*
 * Decides whether the device shows a software navigation bar. From API 17 on, it compares the full
 * screen size with the area available to the app. Below that, it infers a bar from the absence of
 * hardware menu and back keys.
 */
package com.ralratix.maps.ui.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public class NavigationBarUtil {

    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The context must be an Activity; any other Context fails this cast with a
            // ClassCastException.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            display.getRealMetrics(realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            // Example: real metrics of 1080x1920 and app metrics of 1080x1794 give a 126 px height
            // gap, so a bar is reported; a width gap counts too, as when the bar sits at the side.
            hasNavigationBar = realWidth - displayMetrics.widthPixels > 0
                    || realHeight - displayHeight > 0;
        } else {
            // Without hardware menu and back keys a software navigation bar is assumed
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            hasNavigationBar = !hasMenuKey && !hasBackKey;
        }
        return hasNavigationBar;
    }
}
