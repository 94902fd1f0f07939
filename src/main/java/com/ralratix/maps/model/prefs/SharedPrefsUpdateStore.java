/*
 * Keeps the last seen version string and the dialog's title, message and GIF link in a private
 * SharedPreferences file named by the caller. Reads return null for keys never saved, and writes
 * use apply, so they reach memory at once and disk asynchronously.
 */
package com.ralratix.maps.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralratix.maps.model.dto.DialogPrices;

public class SharedPrefsUpdateStore implements UpdateStore {

    private final SharedPreferences preferences;
    private final String versionKey = "version";
    private final String dialogTitleKey = "dialog_title";
    private final String dialogMessageKey = "dialog_message";
    private final String dialogGifKey = "dialog_gif";

    SharedPrefsUpdateStore(Context context, String prefKey) {
        preferences = context.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
    }

    @Override
    public String getVersion() {
        return preferences.getString(versionKey, null);
    }

    @Override
    public DialogPrices getDialog() {
        String title = preferences.getString(dialogTitleKey, null);
        String message = preferences.getString(dialogMessageKey, null);
        String gifUrl = preferences.getString(dialogGifKey, null);

        // A DialogPrices is built even when nothing was saved, and then all three of its fields
        // are null.
        return new DialogPrices(title, message, gifUrl);
    }

    @Override
    public void saveVersion(String version) {
        preferences.edit().putString(versionKey, version).apply();
    }

    @Override
    public void saveDialog(DialogPrices dialogPrices) {
        // All three fields go into one edit and are applied together, and dialogPrices must not be
        // null.
        preferences.edit()
                .putString(dialogTitleKey, dialogPrices.getTitle())
                .putString(dialogMessageKey, dialogPrices.getMessage())
                .putString(dialogGifKey, dialogPrices.getGifLink())
                .apply();
    }
}
