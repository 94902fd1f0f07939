/*
 * Holds the purchase dialog's title, message, GIF link and product list as mapped from JSON.
 */
package com.ralratix.maps.model.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DialogPrices {

    @SerializedName("products")
    private List<ProductItem> products;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("gif_link")
    private String gifLink;

    /**
     * Products are not taken here; they stay null until setProducts or JSON mapping fills them.
     */
    public DialogPrices(String title, String message, String gifLink) {
        this.title = title;
        this.message = message;
        this.gifLink = gifLink;
    }

    /**
     * Returns this so calls can chain, as initHomeDataCache does when attaching stored products to
     * the saved dialog.
     */
    public DialogPrices setProducts(List<ProductItem> products) {
        this.products = products;
        return this;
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

    public List<ProductItem> getProducts() {
        return products;
    }

}
