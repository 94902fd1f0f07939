/*
 * Download folder under external storage, ending in a slash so file names can be appended.
 */
package com.ralratix.maps.model.local;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + File.separator +
            "Download/";
}
