/*
 * Reads a raw resource into one string with the platform default charset.
 */
package com.ralratix.maps.model.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ResourceUtils {
    public static String readRawResource(Context context, int resourceId) {
        StringBuilder text = new StringBuilder();
        String line;

        // Closing the reader closes the resource stream too.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(resourceId)))) {
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so lines are joined with no separator, and after an
                // IOException the text read up to that point is returned.
                text.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return text.toString();
    }
}
