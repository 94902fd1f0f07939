package com.ralratix.maps.model.db.dao;

import android.arch.b.a.f;
import android.arch.b.b.b_2;
import android.arch.b.b.e;
import android.arch.b.b.h;
import android.arch.b.b.i;
import android.database.Cursor;

import com.ralratix.maps.model.dto.UsageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Usages table with three columns and no converted fields.
 */
@SuppressWarnings("unchecked")
public class UsageDaoImpl implements UsageDao {
  private final e __db;

  private final b_2 __insertionAdapterOfUsageItem;

  private final i __deletionAdapterOfDeleteUsages;

  public UsageDaoImpl(e __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsageItem = new b_2<UsageItem>(__db) {
      @Override
      public String a() {
        // An id of 0 is sent as NULL through nullif, and any other id is sent as given. OR REPLACE
        // overwrites a row with a conflicting key.
        return "INSERT OR REPLACE INTO `usages`(`id`,`image`,`description`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void a(f stmt, UsageItem value) {
        stmt.a(1, value.getId());
        // Null strings go through the one-argument call and never reach the two-argument one.
        if (value.getImage() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getImage());
        }
        if (value.getDescription() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfDeleteUsages = new i(__db) {
      @Override
      public String a() {
        return "delete from usages";
      }
    };
  }

  @Override
  public List<UsageItem> getUsages() {
    final String _sql = "select * from usages";
    final h _statement = h.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      // Throws IllegalArgumentException if a column is absent, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final List<UsageItem> _result = new ArrayList<UsageItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsageItem _item;
        _item = new UsageItem();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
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
  public void insertUsages(List<UsageItem> usages) {
    __db.f();
    try {
      __insertionAdapterOfUsageItem.a(usages);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void deleteUsages() {
    // Taken before the try and handed back in finally, after the closing call, even if the delete
    // throws.
    final f _stmt = __deletionAdapterOfDeleteUsages.c();
    __db.f();
    try {
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
      __deletionAdapterOfDeleteUsages.a(_stmt);
    }
  }
}
