/*
 * Runs the AppDao operations on the apps table through a RoomDatabase. A reusable insertion
 * adapter writes AppInfo rows, a shared statement clears the table, and getApps maps each cursor
 * row back to an AppInfo by column name. Insert and delete each run in a transaction of their own.
 */
package com.ralratix.maps.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.ralratix.maps.model.dto.AppInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class AppDaoImpl implements AppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAppInfo;

  private final SharedSQLiteStatement __deletionAdapterOfDeleteApps;

  public AppDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppInfo = new EntityInsertionAdapter<AppInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL rather than 0, and OR REPLACE overwrites a row that
        // clashes on a key instead of aborting the insert.
        return "INSERT OR REPLACE INTO `apps`(`id`,`title`,`icon`,`market_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        stmt.bindLong(1, value.getId());
        // Text fields are checked for null because bindString rejects null, so a null field is
        // stored as SQL NULL.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getMarketId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMarketId());
        }
      }
    };
    this.__deletionAdapterOfDeleteApps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from apps";
      }
    };
  }

  @Override
  public List<AppInfo> getApps() {
    final String _sql = "select * from apps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once, before the loop, and getColumnIndexOrThrow throws if the
      // result lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfMarketId = _cursor.getColumnIndexOrThrow("market_id");
      // Sized to the row count, so an empty table gives an empty list, never null.
      final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppInfo _item;
        _item = new AppInfo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _item.setMarketId(_cursor.getString(_cursorIndexOfMarketId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertApps(List<AppInfo> apps) {
    // The whole list goes in one transaction: setTransactionSuccessful is reached only if every
    // row is written, otherwise endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppInfo.insert(apps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteApps() {
    final SupportSQLiteStatement _stmt = __deletionAdapterOfDeleteApps.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is handed back in finally, so the next caller can acquire it even if
      // the delete threw.
      __deletionAdapterOfDeleteApps.release(_stmt);
    }
  }
}
