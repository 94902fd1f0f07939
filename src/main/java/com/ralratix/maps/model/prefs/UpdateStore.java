/*
 * Storage contract for the saved version string and the update dialog contents.
 */
package com.ralratix.maps.model.prefs;

import com.ralratix.maps.model.dto.DialogPrices;

public interface UpdateStore {
    String getVersion();

    DialogPrices getDialog();

    void saveVersion(String version);

    void saveDialog(DialogPrices dialogPrices);
}
