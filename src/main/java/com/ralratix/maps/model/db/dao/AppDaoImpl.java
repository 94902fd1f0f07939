package com.ralratix.maps.model.db.dao;

import android.arch.b.a.f;
import android.arch.b.b.b_2;
import android.arch.b.b.e;
import android.arch.b.b.h;
import android.arch.b.b.i;
import android.database.Cursor;

import com.ralratix.maps.model.dto.AppInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class AppDaoImpl implements AppDao {
  private final e __db;

  private final b_2 __insertionAdapterOfAppInfo;

  private final i __deletionAdapterOfDeleteApps;

  public AppDaoImpl(e __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppInfo = new b_2<AppInfo>(__db) {
      @Override
      public String a() {
        // An id of 0 is sent as NULL through nullif, and any other id is sent as given. OR REPLACE
        // overwrites a row with a conflicting key.
        return "INSERT OR REPLACE INTO `apps`(`id`,`title`,`icon`,`market_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void a(f stmt, AppInfo value) {
        stmt.a(1, value.getId());
        // Nullable text columns are checked first, so a null getter result never reaches the
        // two-argument call.
        if (value.getTitle() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getTitle());
        }
        if (value.getIcon() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getIcon());
        }
        if (value.getMarketId() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getMarketId());
        }
      }
    };
    this.__deletionAdapterOfDeleteApps = new i(__db) {
      @Override
      public String a() {
        // No WHERE clause, so every row goes.
        return "delete from apps";
      }
    };
  }

  @Override
  public List<AppInfo> getApps() {
    final String _sql = "select * from apps";
    final h _statement = h.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      // Throws IllegalArgumentException if the table lacks one of these columns, before any row is
      // read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfMarketId = _cursor.getColumnIndexOrThrow("market_id");
      // Sized to the row count so the list does not grow while it fills.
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
      // Runs on success and on exceptions, so the cursor is closed even when a column lookup
      // throws.
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public void insertApps(List<AppInfo> apps) {
    __db.f();
    try {
      __insertionAdapterOfAppInfo.a(apps);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void deleteApps() {
    // Taken before the try and handed back in finally, after the closing call, even if the delete
    // throws.
    final f _stmt = __deletionAdapterOfDeleteApps.c();
    __db.f();
    try {
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
      __deletionAdapterOfDeleteApps.a(_stmt);
    }
  }
}
