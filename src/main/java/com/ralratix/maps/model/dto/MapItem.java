/*
 * Describes one map entry or promoted item as mapped from JSON, and lets it pass between Android
 * components as a Parcelable. The parcel constructor and writeToParcel read and write the same
 * seven fields in the same order; adding a field means changing both in step, or every later field
 * is read from the wrong position.
 */
package com.ralratix.maps.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class MapItem implements Parcelable {

    /**
     * Has no SerializedName, so Gson maps it from the key id; it travels through the parcel but
     * equals ignores it.
     */
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("type")
    private String type;

    @SerializedName("download_url")
    private String downloadUrl;

    @SerializedName("description")
    private String description;

    /**
     * createStringArray restores a null array as null, so a missing preview survives the parcel
     * round trip.
     */
    @SerializedName("preview")
    private String[] preview;

    public MapItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, then five strings, then the preview
     * array.
     */
    protected MapItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        image = in.readString();
        type = in.readString();
        downloadUrl = in.readString();
        description = in.readString();
        preview = in.createStringArray();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPreview(String[] preview) {
        this.preview = preview;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Only the exact, case-sensitive type "more_apps" gives MORE_APP; null or anything else, such
     * as "More_Apps", gives MAP.
     */
    public AppKind getKind() {
        return type != null && type.equals("more_apps") ? AppKind.MORE_APP : AppKind.MAP;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public String[] getPreview() {
        return preview;
    }

    /**
     * Compares every field except id, with null matching only null and preview compared element by
     * element through Arrays.equals, so two items differing only in id are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapItem mapItem = (MapItem) o;

        if (title != null ? !title.equals(mapItem.title) : mapItem.title != null)
            return false;
        if (image != null ? !image.equals(mapItem.image) : mapItem.image != null)
            return false;
        if (type != null ? !type.equals(mapItem.type) : mapItem.type != null)
            return false;
        if (downloadUrl != null ? !downloadUrl.equals(mapItem.downloadUrl) : mapItem.downloadUrl != null)
            return false;
        if (description != null ? !description.equals(mapItem.description) : mapItem.description != null)
            return false;
        return Arrays.equals(preview, mapItem.preview);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(type);
        dest.writeString(downloadUrl);
        dest.writeString(description);
        dest.writeStringArray(preview);
    }

    /**
     * Required by the Parcelable contract so the platform can rebuild single items and arrays from
     * a parcel.
     */
    public static final Creator<MapItem> CREATOR = new Creator<MapItem>() {
        @Override
        public MapItem createFromParcel(Parcel in) {
            return new MapItem(in);
        }

        @Override
        public MapItem[] newArray(int size) {
            // Returns an array of nulls of the given size for the platform to fill.
            return new MapItem[size];
        }
    };
}
