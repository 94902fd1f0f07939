/*
 * Holds the version notice fields that Gson fills from the snake_case JSON names in the
 * annotations, and lets a notice travel between Android components through a Parcel. A Parcel
 * keeps values by position, not by name, so writeToParcel and the Parcel constructor must walk the
 * same five strings in the same order. CREATOR is what Android uses to rebuild an instance.
 */
package com.ralratix.maps.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Version notice mapped by Gson from version.json, and handed to MainActivity as a Parcelable.
 */
public class Update implements Parcelable {

    @SerializedName("version")
    private String version;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("gif_link")
    private String gifLink;

    @SerializedName("package_name")
    private String packageName;

    /**
     * The read order must match writeToParcel: version, title, message, gifLink, packageName.
     */
    protected Update(Parcel in) {
        version = in.readString();
        title = in.readString();
        message = in.readString();
        gifLink = in.readString();
        packageName = in.readString();
    }

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getGifLink() {
        return gifLink;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public int describeContents() {
        // Zero, because only plain strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(gifLink);
        dest.writeString(packageName);
    }

    /**
     * Android looks up this static field by name to turn a Parcel back into an Update; newArray
     * gives typed arrays of the given size.
     */
    public static final Creator<Update> CREATOR = new Creator<Update>() {
        @Override
        public Update createFromParcel(Parcel in) {
            return new Update(in);
        }

        @Override
        public Update[] newArray(int size) {
            return new Update[size];
        }
    };
}
