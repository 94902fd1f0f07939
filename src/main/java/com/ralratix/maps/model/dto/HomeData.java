/*
 * Groups the home-screen payload: map entries, dialog prices, usage items and promoted apps, each
 * under its own JSON key.
 */
package com.ralratix.maps.model.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeData {

    @SerializedName("content")
    private List<MapItem> content;
    @SerializedName("dialog_prices")
    private DialogPrices dialogPrices;
    @SerializedName("usage")
    private List<UsageItem> usage;
    @SerializedName("more_apps")
    private List<AppInfo> moreApps;

    /**
     * Leaves all four fields null, so every getter returns null until the fields are filled.
     */
    public HomeData() {}

    /**
     * Argument order differs from field order: dialog prices come last here.
     */
    public HomeData(List<MapItem> content, List<UsageItem> usage,
                    List<AppInfo> moreApps, DialogPrices dialogPrices) {
        this.content = content;
        this.usage = usage;
        this.moreApps = moreApps;
        this.dialogPrices = dialogPrices;
    }

    public DialogPrices getDialogPrices() { return dialogPrices; }

    public List<MapItem> getContent() {
        return content;
    }

    public List<UsageItem> getUsage() {
        return usage;
    }

    public List<AppInfo> getMoreApps() {
        return moreApps;
    }

}
