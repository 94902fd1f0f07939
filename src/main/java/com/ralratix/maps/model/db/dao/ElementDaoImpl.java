/*
 * Runs the ElementDao operations on the elements table. Each MapItem also carries a preview string
 * array, which StringListConverter.join flattens into one text column on write and split rebuilds
 * on read. countElements uses an aggregate query, so callers can test for stored rows without
 * loading them.
 */
package com.ralratix.maps.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.ralratix.maps.model.db.converters.StringListConverter;
import com.ralratix.maps.model.dto.MapItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ElementDaoImpl implements ElementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMapItem;

  private final SharedSQLiteStatement __deletionAdapterOfDeleteElements;

  public ElementDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMapItem = new EntityInsertionAdapter<MapItem>(__db) {
      @Override
      public String createQuery() {
        // nullif writes an id of 0 as NULL, and OR REPLACE overwrites a row that clashes on a key
        // instead of aborting.
        return "INSERT OR REPLACE INTO `elements`(`id`,`title`,`image`,`type`,`download_url`,`description`,`preview`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapItem value) {
        stmt.bindLong(1, value.getId());
        // Each nullable text field becomes SQL NULL, since bindString does not accept null.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDownloadUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        final String _tmp;
        // join({"a", "b"}) gives "a_,_b_,_", an empty array gives "", and a null array gives null,
        // stored below as NULL, so an empty preview and a missing one stay distinct.
        _tmp = StringListConverter.join(value.getPreview());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    // One compiled delete statement is shared across calls, and deleteElements acquires it and
    // releases it when done.
    this.__deletionAdapterOfDeleteElements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from elements";
      }
    };
  }

  @Override
  public List<MapItem> getElements() {
    final String _sql = "select * from elements";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name once, and getColumnIndexOrThrow throws if the query result
      // lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("download_url");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPreview = _cursor.getColumnIndexOrThrow("preview");
      final List<MapItem> _result = new ArrayList<MapItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MapItem _item;
        _item = new MapItem();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final String[] _tmpPreview;
        final String _tmp;
        // This reverses join: "a_,_b_,_" reads back as {"a", "b"}, "" as an empty array and NULL
        // as a null preview.
        _tmp = _cursor.getString(_cursorIndexOfPreview);
        _tmpPreview = StringListConverter.split(_tmp);
        _item.setPreview(_tmpPreview);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertElements(List<MapItem> elements) {
    // All rows go in one transaction, so a failing row rolls back the rows written before it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapItem.insert(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteElements() {
    final SupportSQLiteStatement _stmt = __deletionAdapterOfDeleteElements.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, and the statement is released
      // even when the delete throws.
      __db.endTransaction();
      __deletionAdapterOfDeleteElements.release(_stmt);
    }
  }

  @Override
  public int countElements() {
    final String _sql = "select COUNT(*) from elements";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An ungrouped COUNT(*) returns one row, so the else branch yields 0 only if no row comes
      // back at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
