/*
 * Declares insert, clear and read operations for the products table.
 */
package com.ralratix.maps.model.db.dao;

import com.ralratix.maps.model.dto.ProductItem;

import java.util.List;

public interface ProductDao {
    void insertProducts(List<ProductItem> products);

    void deleteProducts();

    List<ProductItem> getProducts();
}
