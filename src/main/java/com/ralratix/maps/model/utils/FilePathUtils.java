/*
 * Derives local file names for map items from their title and download URL, and turns every
 * character other than a letter, digit, dot or hyphen into an underscore.
 */
package com.ralratix.maps.model.utils;

import com.ralratix.maps.model.dto.MapItem;

public class FilePathUtils {

    public static String getTemporaryName() {
        return "temporary_22001_22201_2";
    }

    public static String buildFileName(MapItem item) {
        if (isEmpty(item.getDownloadUrl())) {
            return null;
        } else {

            // A dot before the last slash, or none, gives no extension.
            int dot = item.getDownloadUrl().lastIndexOf(".");
            String extension = dot > item.getDownloadUrl().lastIndexOf("/") ? item.getDownloadUrl().substring(dot) : "";

            return sanitize(item.getTitle() + "_" + getBaseName(item.getDownloadUrl()) + extension);
        }
    }

    public static boolean isEmpty(String url) {
        return url == null || url.equals("");
    }

    public static String getExtension(MapItem item) {
        // Returns the text after the last dot, without the dot, and with no dot at all it returns
        // the whole URL.
        return item.getDownloadUrl().substring(item.getDownloadUrl().lastIndexOf(".") + 1);
    }

    private static String sanitize(String text) {
        return text.replaceAll("[^a-zA-Z0-9.-]", "_");
    }

    private static String getBaseName(String url) {
        if (isEmpty(url)) {
            return "";
        }

        int startIndex = url.lastIndexOf("/");
        int endIndex = url.lastIndexOf(".");

        // With no slash startIndex is -1, so the name starts at index 0, and only a last slash at
        // index 0 gives an empty name.
        if (startIndex != 0) {
            return url.substring(startIndex + 1, endIndex <= startIndex ? url.length() : endIndex);
        }

        return "";
    }
}
