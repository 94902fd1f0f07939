package com.ralratix.maps.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one usage entry, an image and a description mapped from JSON, with plain getters and
 * setters.
 */
public class UsageItem {

    private int id;

    @SerializedName("image")
    private String image;

    @SerializedName("description")
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Equality depends only on image and description, with null matching only null; id is ignored,
     * so the same content stored under two ids compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UsageItem usageItem = (UsageItem) o;

        if (image != null ? !image.equals(usageItem.image) : usageItem.image != null)
            return false;
        return description != null ? description.equals(usageItem.description) : usageItem.description == null;

    }

}
