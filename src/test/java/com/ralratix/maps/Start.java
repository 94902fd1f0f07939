/*
 * Boots the app through AppTest.launch to get its MainActivity, then prints the MAPS_HOST setting
 * and each title that AppTest.titles reads from that activity, one indented line per title.
 */
package com.ralratix.maps;

import com.ralratix.maps.ui.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, as Android would (MapsApplication, then the manifest's
 * launcher activity), against the content server at MAPS_HOST, and prints what the main screen
 * lists. Not one of the tests: the README runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity main = AppTest.launch();
        // System.getenv returns null when MAPS_HOST is unset, so the line then reads "Content
        // server: null".
        System.out.println("Content server: " + System.getenv("MAPS_HOST") + "\nThe main screen lists:");
        for (String title : AppTest.titles(main))
            System.out.println("  " + title);
    }
}
