/*
 * Holds one promoted app entry mapped from JSON keys title, icon and market_id, with plain getters
 * and setters.
 */
package com.ralratix.maps.model.dto;

import com.google.gson.annotations.SerializedName;

public class AppInfo {

    /**
     * Has no SerializedName, so Gson maps it from a key named id.
     */
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    @SerializedName("market_id")
    private String marketId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketId() {
        return marketId;
    }

    /**
     * Two entries are equal when title, icon and market id all match, with null matching only
     * null; id is not compared, so the same app under two ids counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass())
            return false;

        AppInfo appInfo = (AppInfo) o;

        if (title != null ? !title.equals(appInfo.title) : appInfo.title != null)
            return false;
        if (icon != null ? !icon.equals(appInfo.icon) : appInfo.icon != null)
            return false;
        return marketId != null ? marketId.equals(appInfo.marketId) : appInfo.marketId == null;
    }

}
