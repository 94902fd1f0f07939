/*
 * Holds one purchasable product: a numeric id, a product id string and the label for its button,
 * mapped from JSON keys product_id and button_title.
 */
package com.ralratix.maps.model.dto;

import com.google.gson.annotations.SerializedName;

public class ProductItem {

    private int id;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("button_title")
    private String buttonTitle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

}
