/*
 * Receives a progress value and whether the transfer has finished.
 */
package com.ralratix.maps.model.api.listener;

public interface ProgressListener {
    void onProgress(int progress, boolean finished);
}
