package com.ralratix.maps.model.db.dao;

import android.arch.b.a.f;
import android.arch.b.b.b_2;
import android.arch.b.b.e;
import android.arch.b.b.h;
import android.arch.b.b.i;
import android.database.Cursor;

import com.ralratix.maps.model.dto.ProductItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Products table with three columns and no converted fields.
 */
@SuppressWarnings("unchecked")
public class ProductDaoImpl implements ProductDao {
  private final e __db;

  private final b_2 __insertionAdapterOfProductItem;

  private final i __deletionAdapterOfDeleteProducts;

  public ProductDaoImpl(e __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductItem = new b_2<ProductItem>(__db) {
      @Override
      public String a() {
        // An id of 0 is sent as NULL through nullif, and any other id is sent as given. OR REPLACE
        // overwrites a row with a conflicting key.
        return "INSERT OR REPLACE INTO `products`(`id`,`button_title`,`product_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void a(f stmt, ProductItem value) {
        stmt.a(1, value.getId());
        // Null strings go through the one-argument call and never reach the two-argument one.
        if (value.getButtonTitle() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getButtonTitle());
        }
        if (value.getProductId() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getProductId());
        }
      }
    };
    this.__deletionAdapterOfDeleteProducts = new i(__db) {
      @Override
      public String a() {
        return "delete from products";
      }
    };
  }

  @Override
  public List<ProductItem> getProducts() {
    final String _sql = "select * from products";
    final h _statement = h.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      // Throws IllegalArgumentException if a column is absent, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfButtonTitle = _cursor.getColumnIndexOrThrow("button_title");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final List<ProductItem> _result = new ArrayList<ProductItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductItem _item;
        _item = new ProductItem();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setButtonTitle(_cursor.getString(_cursorIndexOfButtonTitle));
        _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed on every exit path, including exceptions from the lookups above.
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public void insertProducts(List<ProductItem> products) {
    __db.f();
    try {
      __insertionAdapterOfProductItem.a(products);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void deleteProducts() {
    // Taken before the try and handed back in finally, after the closing call, even if the delete
    // throws.
    final f _stmt = __deletionAdapterOfDeleteProducts.c();
    __db.f();
    try {
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
      __deletionAdapterOfDeleteProducts.a(_stmt);
    }
  }
}
