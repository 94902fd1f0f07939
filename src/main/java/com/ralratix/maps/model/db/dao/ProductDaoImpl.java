/*
 * Runs the ProductDao operations on the products table through a RoomDatabase. It binds
 * ProductItem fields into an INSERT OR REPLACE statement and maps cursor rows back by column name.
 * Inserting and clearing each commit in their own transaction, and getProducts reads every row
 * with no filter or ordering.
 */
package com.ralratix.maps.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.ralratix.maps.model.dto.ProductItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ProductDaoImpl implements ProductDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProductItem;

  private final SharedSQLiteStatement __deletionAdapterOfDeleteProducts;

  public ProductDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductItem = new EntityInsertionAdapter<ProductItem>(__db) {
      @Override
      public String createQuery() {
        // With nullif an id of 0 is written as NULL, and a row that clashes on a key replaces the
        // stored one.
        return "INSERT OR REPLACE INTO `products`(`id`,`button_title`,`product_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductItem value) {
        // The id is bound as a long with no null check, while both text fields are checked because
        // bindString rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getButtonTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getButtonTitle());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
      }
    };
    this.__deletionAdapterOfDeleteProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from products";
      }
    };
  }

  @Override
  public List<ProductItem> getProducts() {
    final String _sql = "select * from products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes looked up by name keep the mapping right whatever column order select * returns,
      // and a missing column throws.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfButtonTitle = _cursor.getColumnIndexOrThrow("button_title");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      // Presized from getCount(), so no rows gives an empty list.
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
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertProducts(List<ProductItem> products) {
    // One transaction covers the whole list, so any failing row leaves the table as it was before
    // the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductItem.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProducts() {
    // The shared delete statement is acquired before the transaction starts and returned in
    // finally after it ends.
    final SupportSQLiteStatement _stmt = __deletionAdapterOfDeleteProducts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deletionAdapterOfDeleteProducts.release(_stmt);
    }
  }
}
