/*
 * Builds the Room-backed SQLite database for four tables: apps, elements, usages and products.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates, drops and validates that schema.
 * createInvalidationTracker watches the same four tables, and each DAO getter lazily builds one
 * implementation bound to this database. The identity hash appears twice, in the room_master_table
 * insert and as the last RoomOpenHelper argument, and both copies must stay equal. A schema change
 * has to be made in createAllTables, validateMigration, dropAllTables and the tracker's table list
 * together.
 */
package com.ralratix.maps.model.db.main;

import com.ralratix.maps.model.db.dao.AppDao;
import com.ralratix.maps.model.db.dao.AppDaoImpl;
import com.ralratix.maps.model.db.dao.ElementDao;
import com.ralratix.maps.model.db.dao.ElementDaoImpl;
import com.ralratix.maps.model.db.dao.ProductDao;
import com.ralratix.maps.model.db.dao.ProductDaoImpl;
import com.ralratix.maps.model.db.dao.UsageDao;
import com.ralratix.maps.model.db.dao.UsageDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class MapsDataBase_Impl extends MapsDataBase {
  /**
   * Each DAO field is volatile and written at most once under the instance lock, so the
   * unsynchronized null check in its getter sees either null or a fully constructed DAO.
   */
  private volatile AppDao _appDao;

  private volatile ElementDao _elementDao;

  private volatile UsageDao _usageDao;

  private volatile ProductDao _productDao;

  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // Delegate(2) sets schema version 2. The hash string passed at the end of this constructor is
    // also written into room_master_table, and Room compares the stored and expected hashes when
    // it opens an existing file, so changing one copy without the other breaks opening that file.
    final android.arch.persistence.room.RoomOpenHelper _openCallback = new android.arch.persistence.room.RoomOpenHelper(configuration, new android.arch.persistence.room.RoomOpenHelper.Delegate(2) {
      @Override
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table survives, and createAllTables
        // later refreshes its row with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `apps`");
        _db.execSQL("DROP TABLE IF EXISTS `elements`");
        _db.execSQL("DROP TABLE IF EXISTS `usages`");
        _db.execSQL("DROP TABLE IF EXISTS `products`");
      }

      @Override
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement a no-op when the table is already present. Every id
        // is INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, so SQLite assigns the ids and does not
        // reuse them after deletes; every other column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `icon` TEXT, `market_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `elements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `image` TEXT, `type` TEXT, `download_url` TEXT, `description` TEXT, `preview` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `usages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `description` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `button_title` TEXT, `product_id` TEXT)");
        // room_master_table keeps a single row under a fixed id, so INSERT OR REPLACE overwrites
        // that row instead of adding another; its hash text must equal the one passed to
        // RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"adda40cf5921ac0d29a11fa448aabeb3\")");
      }

      @Override
      public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // The handle is stored and passed to internalInitInvalidationTracker before any callback
        // receives it; keep this order. A null mCallbacks means nothing is notified.
        MapsDataBase_Impl.this.mDatabase = _db;
        MapsDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (MapsDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MapsDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((android.arch.persistence.room.RoomDatabase.Callback) MapsDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Same pattern as onOpen(): each callback, if the list is present, receives the handle
        // through onCreate(_db).
        if (MapsDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MapsDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((android.arch.persistence.room.RoomDatabase.Callback) MapsDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Each table block builds the expected TableInfo from columns given as name, type,
        // not-null flag and primary-key position. For example, id is INTEGER, not null, at key
        // position 1, while title is nullable with position 0, meaning it is not part of the key.
        // No foreign keys or indices are expected. TableInfo.read then fetches the live shape of
        // the table.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsApps = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(4);
        _columnsApps.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsApps.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", false, 0));
        _columnsApps.put("icon", new android.arch.persistence.room.util.TableInfo.Column("icon", "TEXT", false, 0));
        _columnsApps.put("market_id", new android.arch.persistence.room.util.TableInfo.Column("market_id", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysApps = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesApps = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoApps = new android.arch.persistence.room.util.TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps);
        final android.arch.persistence.room.util.TableInfo _existingApps = android.arch.persistence.room.util.TableInfo.read(_db, "apps");
        // The comparison covers the whole structure, so a renamed column, a changed type or a
        // change in nullability in the file makes this throw, with the expected and found shapes
        // in the message.
        if (! _infoApps.equals(_existingApps)) {
          throw new IllegalStateException("Migration didn't properly handle apps(com.ralratix.maps.model.entities.App).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
        // Same check for elements; the map is sized 7 to match its seven columns, as the apps map
        // was sized 4.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsElements = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(7);
        _columnsElements.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsElements.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", false, 0));
        _columnsElements.put("image", new android.arch.persistence.room.util.TableInfo.Column("image", "TEXT", false, 0));
        _columnsElements.put("type", new android.arch.persistence.room.util.TableInfo.Column("type", "TEXT", false, 0));
        _columnsElements.put("download_url", new android.arch.persistence.room.util.TableInfo.Column("download_url", "TEXT", false, 0));
        _columnsElements.put("description", new android.arch.persistence.room.util.TableInfo.Column("description", "TEXT", false, 0));
        _columnsElements.put("preview", new android.arch.persistence.room.util.TableInfo.Column("preview", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysElements = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesElements = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoElements = new android.arch.persistence.room.util.TableInfo("elements", _columnsElements, _foreignKeysElements, _indicesElements);
        final android.arch.persistence.room.util.TableInfo _existingElements = android.arch.persistence.room.util.TableInfo.read(_db, "elements");
        if (! _infoElements.equals(_existingElements)) {
          throw new IllegalStateException("Migration didn't properly handle elements(com.ralratix.maps.model.entities.Element).\n"
                  + " Expected:\n" + _infoElements + "\n"
                  + " Found:\n" + _existingElements);
        }
        // Same check for usages and its three columns: id, image and description.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsUsages = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(3);
        _columnsUsages.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUsages.put("image", new android.arch.persistence.room.util.TableInfo.Column("image", "TEXT", false, 0));
        _columnsUsages.put("description", new android.arch.persistence.room.util.TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysUsages = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesUsages = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoUsages = new android.arch.persistence.room.util.TableInfo("usages", _columnsUsages, _foreignKeysUsages, _indicesUsages);
        final android.arch.persistence.room.util.TableInfo _existingUsages = android.arch.persistence.room.util.TableInfo.read(_db, "usages");
        if (! _infoUsages.equals(_existingUsages)) {
          throw new IllegalStateException("Migration didn't properly handle usages(com.ralratix.maps.model.entities.Usage).\n"
                  + " Expected:\n" + _infoUsages + "\n"
                  + " Found:\n" + _existingUsages);
        }
        // Same check for products and its three columns: id, button_title and product_id.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsProducts = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(3);
        _columnsProducts.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProducts.put("button_title", new android.arch.persistence.room.util.TableInfo.Column("button_title", "TEXT", false, 0));
        _columnsProducts.put("product_id", new android.arch.persistence.room.util.TableInfo.Column("product_id", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesProducts = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoProducts = new android.arch.persistence.room.util.TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final android.arch.persistence.room.util.TableInfo _existingProducts = android.arch.persistence.room.util.TableInfo.read(_db, "products");
        if (! _infoProducts.equals(_existingProducts)) {
          throw new IllegalStateException("Migration didn't properly handle products(com.ralratix.maps.model.entities.Product).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
      }
    }, "adda40cf5921ac0d29a11fa448aabeb3");
    // The helper config uses configuration.context, configuration.name and the open callback. The helper
    // itself comes from configuration.sqliteOpenHelperFactory.
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Observers can be notified only about the tables named here. A table added to the schema but
    // left out of this list would have its changes go untracked.
    return new android.arch.persistence.room.InvalidationTracker(this, "apps","elements","usages","products");
  }

  @Override
  public AppDao appDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking. On the first
    // call, the lock on this database plus the second null check ensure that two racing threads
    // still build only one AppDaoImpl.
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDaoImpl(this);
        }
        return _appDao;
      }
    }
  }

  @Override
  public ElementDao elementDao() {
    // Same double-checked pattern as appDao(), caching one ElementDaoImpl.
    if (_elementDao != null) {
      return _elementDao;
    } else {
      synchronized(this) {
        if(_elementDao == null) {
          _elementDao = new ElementDaoImpl(this);
        }
        return _elementDao;
      }
    }
  }

  @Override
  public UsageDao usageDao() {
    // Same double-checked pattern, caching one UsageDaoImpl.
    if (_usageDao != null) {
      return _usageDao;
    } else {
      synchronized(this) {
        if(_usageDao == null) {
          _usageDao = new UsageDaoImpl(this);
        }
        return _usageDao;
      }
    }
  }

  @Override
  public ProductDao productDao() {
    // Same double-checked pattern, caching one ProductDaoImpl.
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDaoImpl(this);
        }
        return _productDao;
      }
    }
  }
}
