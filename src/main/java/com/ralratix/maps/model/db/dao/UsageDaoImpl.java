/*
 * Runs the UsageDao operations on the usages table through a RoomDatabase. Writes bind each
 * UsageItem into a reusable INSERT OR REPLACE adapter, clearing uses one shared delete statement,
 * and reads map every row back to a UsageItem. Each write operation runs in its own transaction.
 */
package com.ralratix.maps.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.ralratix.maps.model.dto.UsageItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class UsageDaoImpl implements UsageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUsageItem;

  private final SharedSQLiteStatement __deletionAdapterOfDeleteUsages;

  public UsageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsageItem = new EntityInsertionAdapter<UsageItem>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 reaches the table as NULL through nullif, and a row that clashes on a key is
        // replaced rather than rejected.
        return "INSERT OR REPLACE INTO `usages`(`id`,`image`,`description`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsageItem value) {
        stmt.bindLong(1, value.getId());
        // Null image or description values are bound as SQL NULL, since bindString does not accept
        // null.
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfDeleteUsages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from usages";
      }
    };
  }

  @Override
  public List<UsageItem> getUsages() {
    final String _sql = "select * from usages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor and the pooled query are both released in the finally block, whether or not
    // mapping succeeds.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      // Sized to the row count, so an empty table yields an empty list, not null.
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertUsages(List<UsageItem> usages) {
    // The list is written in a single transaction, so either every usage row is stored or none
    // are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsageItem.insert(usages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUsages() {
    final SupportSQLiteStatement _stmt = __deletionAdapterOfDeleteUsages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction before releasing keeps the shared statement out of use until the
      // delete has committed or rolled back.
      __db.endTransaction();
      __deletionAdapterOfDeleteUsages.release(_stmt);
    }
  }
}
