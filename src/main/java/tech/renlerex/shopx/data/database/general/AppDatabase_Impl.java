/*
 * Builds and checks the SQLite schema behind AppDatabase, and hands out one cached DAO object for
 * each data access interface. createOpenHelper wraps a RoomOpenHelper delegate whose hooks create,
 * drop, open and validate 17 tables at schema version 25, then passes it to the configured open
 * helper factory. On each open the delegate stores the connection, turns on foreign keys and
 * starts the invalidation tracker, whose table list must name the same tables. clearAllTables
 * empties those tables in one transaction. The getters lazily build each DAO implementation once,
 * guarded by volatile fields and a lock on this object.
 */
package tech.renlerex.shopx.data.database.general;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.AddPointsDao;
import app.dao.AddPointsOperationDaoImpl;
import app.dao.AnnouncementDao;
import app.dao.AnnouncementDaoImpl;
import app.dao.BranchDao;
import app.dao.BranchDaoImpl;
import app.dao.CategoryDao;
import app.dao.CategoryDaoImpl;
import app.dao.CustomerDao;
import app.dao.CustomerDaoImpl;
import app.dao.ItemDao;
import app.dao.ItemDaoImpl;
import app.dao.LeaderboardPopupDao;
import app.dao.LeaderboardPopupOperationDaoImpl;
import app.dao.LoyaltyItemDao;
import app.dao.LoyaltyItemDaoImpl;
import app.dao.RecentLocationDao;
import app.dao.RecentLocationDaoImpl;
import app.dao.RecentSearchDao;
import app.dao.RecentSearchDaoImpl;
import app.dao.RedeemRewardDao;
import app.dao.RedeemRewardOperationDaoImpl;
import app.dao.ReviewCategoryDao;
import app.dao.ReviewCategoryDaoImpl;
import app.dao.ReviewTagDao;
import app.dao.ReviewTagDaoImpl;
import app.dao.StatisticsDao;
import app.dao.StatisticsDaoImpl;
import app.dao.StoreDao;
import app.dao.StoreDaoImpl;
import app.dao.StoreTagDao;
import app.dao.StoreTagDaoImpl;
import app.dao.StoreWithTagsDao;
import app.dao.StoreTagsDaoImpl;

/**
 * Concrete database that the DAO implementations receive as their constructor argument. The schema
 * text in createAllTables(db), the expected descriptions in onValidateSchema(db), the delete list
 * in clearAllTables() and the tracker table list in createInvalidationTracker() all describe the
 * same 17 tables. A change to one table has to be made in all four places, or opening, clearing or
 * observing that table goes wrong.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set at most once, inside synchronized(this), by its getter.
   * volatile lets the getters' unlocked first read see a fully built object, so a field must not
   * lose this modifier while the double-checked pattern below stays in use.
   */
  private volatile AddPointsDao addPointsOperationDao;

  private volatile BranchDao branchDao;

  private volatile CategoryDao categoryDao;

  private volatile CustomerDao customerDao;

  private volatile ItemDao itemDao;

  private volatile LoyaltyItemDao loyaltyItemDao;

  private volatile RedeemRewardDao redeemRewardDao;

  private volatile StoreDao storeDao;

  private volatile StatisticsDao statisticsDao;

  private volatile ReviewTagDao reviewTagDao;

  private volatile ReviewCategoryDao reviewCategoryDao;

  private volatile LeaderboardPopupDao leaderboardPopupDao;

  private volatile StoreTagDao storeTagDao;

  /**
   * This field is typed as StoreWithTagsDao, but getUserDao() fills it with a StoreTagsDaoImpl, so
   * the implementation class name differs from the interface name.
   */
  private volatile StoreWithTagsDao storeWithTagsDao;

  private volatile AnnouncementDao announcementDao;

  private volatile RecentSearchDao recentSearchDao;

  private volatile RecentLocationDao recentLocationDao;

  /**
   * Builds the low-level open helper. The delegate holds every schema hook; RoomOpenHelper calls
   * them on create, upgrade and open. The two strings after the delegate are hashes that the
   * helper checks against the row stored in room_master_table. The finished helper is only built
   * here and returned; it is not opened.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 25 passed to the delegate is the schema version. A file stored at a lower version goes
    // through the registered migrations, such as the one from getAutoMigrations, before
    // onValidateSchema(db) checks the result.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(25) {
      // Creates every table and then writes the identity row. Each statement uses IF NOT EXISTS,
      // so running again over a file that already has a table leaves that table as it is, even if
      // its shape differs. Any such difference is only caught by the column check in onValidateSchema(db).
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Rows here point to a Store through storeId. With ON DELETE CASCADE and foreign keys
        // turned on in onOpen(db), deleting a store also deletes its point operations. storeId may
        // be NULL, and a NULL reference is not checked.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AddPointsOperation` (`id` TEXT NOT NULL, `price` REAL NOT NULL, `points` INTEGER NOT NULL, `followerExtraPoints` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `expiresAt` INTEGER, `expired` INTEGER NOT NULL, `remaining` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `snoozeDueTimestamp` INTEGER NOT NULL, `orderId` TEXT, `orderType` TEXT, `storeId` TEXT, `jalrotiaData` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`storeId`) REFERENCES `Store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Branch` (`id` TEXT NOT NULL, `name` TEXT, `arName` TEXT, `location` TEXT, `numbers` TEXT, `storeId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`storeId`) REFERENCES `Store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` TEXT NOT NULL, `name` TEXT, `image` TEXT, `storeId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`storeId`) REFERENCES `Store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`id` TEXT NOT NULL, `name` TEXT, `email` TEXT, `image` TEXT, `birthDate` INTEGER, `phoneNumber` TEXT, `shopxId` TEXT, `governmentCode` TEXT, `districtCode` TEXT, `districtArName` TEXT, `districtEnName` TEXT, `gender` INTEGER, `countryCode` TEXT, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Item references Category, not Store, so deletes cascade in two steps. Deleting a Store
        // removes its Category rows, and each removed Category then removes its Item rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Item` (`id` TEXT NOT NULL, `name` TEXT, `price` REAL NOT NULL, `image` TEXT, `categoryId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`categoryId`) REFERENCES `Category`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LoyaltyItem` (`id` TEXT NOT NULL, `name` TEXT, `price` REAL NOT NULL, `image` TEXT, `points` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `followerVisibility` TEXT, `storeId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`storeId`) REFERENCES `Store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The only table with two foreign keys. A row goes away when either its LoyaltyItem or its
        // Store is deleted, and a LoyaltyItem is itself removed when its Store is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RedeemRewardOperation` (`id` TEXT NOT NULL, `points` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `loyaltyItemId` TEXT, `storeId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`loyaltyItemId`) REFERENCES `LoyaltyItem`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`storeId`) REFERENCES `Store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Store is the parent of most other tables, but it is created after several of its
        // children. SQLite checks foreign key targets only when rows change, not when a table is
        // created, so this order works. followersCount and isFollowed carry DEFAULT clauses that
        // the validation step expects word for word.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Store` (`id` TEXT NOT NULL, `name` TEXT, `arName` TEXT, `bio` TEXT, `location` TEXT, `followersCount` INTEGER NOT NULL DEFAULT 0, `isFollowed` INTEGER NOT NULL DEFAULT false, `points` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isVisited` INTEGER NOT NULL, `locationsCount` INTEGER NOT NULL, `unLockedGiftCounter` INTEGER NOT NULL, `nextGiftRemainderState` INTEGER NOT NULL, `visitsCount` INTEGER NOT NULL, `expirationPoints` INTEGER NOT NULL, `remainderExpirationDays` INTEGER NOT NULL, `storeImage` TEXT, `coverImage` TEXT, `facebookLink` TEXT, `twitterLink` TEXT, `instagramLink` TEXT, `snapchatLink` TEXT, `countryIsoCode` TEXT, `backgroundColor` TEXT, `pointsExchangeRate` TEXT, `convertingRatio` TEXT, `followerConvertingRatio` TEXT, `pickupStatus` TEXT, `deliveryStatus` TEXT, `activeLeaderboard` INTEGER NOT NULL, `lastVisitTime` INTEGER NOT NULL, `enablePickupTimeConfirmation` INTEGER NOT NULL, `onlineRedemptionStatus` TEXT, `joinedFollowExperience` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The only tables with a database-chosen integer key are Statistics and
        // LeaderboardPopupOperation. AUTOINCREMENT keeps SQLite from reusing the id of a deleted
        // row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Statistics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `giftReedemedCount` INTEGER, `locationsCount` INTEGER)");
        // ReviewTag cascades from ReviewCategory, which is created on the next line. As with
        // Store, the reference is checked only when rows change.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReviewTag` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `enName` TEXT, `arName` TEXT, `code` TEXT, `rate` INTEGER NOT NULL, `reviewCategoryId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`reviewCategoryId`) REFERENCES `ReviewCategory`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReviewCategory` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `enName` TEXT, `arName` TEXT, `image` TEXT, `categoryOrder` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`id`))");
        // Unlike storeId in the other tables, this storeId is NOT NULL, so every popup row must
        // name an existing store while foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LeaderboardPopupOperation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `storeId` TEXT NOT NULL, FOREIGN KEY(`storeId`) REFERENCES `Store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Announcement` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `announcementOrder` INTEGER NOT NULL, `image` TEXT NOT NULL, `value` TEXT NOT NULL, `additionalData` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoreTag` (`tag_id` TEXT NOT NULL, `nameAr` TEXT, `nameEn` TEXT, PRIMARY KEY(`tag_id`))");
        // The key is made of two columns: the same id may appear with many tag_id values, but the
        // same pair only once. No foreign key links these ids to Store or StoreTag, so deletes
        // there do not cascade into this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoreWithTags` (`id` TEXT NOT NULL, `tag_id` TEXT NOT NULL, PRIMARY KEY(`id`, `tag_id`))");
        // The key is word, so saving the same word again collides with the existing row instead of
        // adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_search_table` (`updatedAt` INTEGER NOT NULL, `word` TEXT NOT NULL, `wordPreserveCase` TEXT NOT NULL, PRIMARY KEY(`word`))");
        // fullAddress is the key. Two places with the same fullAddress but different lat and lng
        // cannot both be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationPlaces` (`timeStamp` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `primaryAddress` TEXT NOT NULL, `secondaryAddress` TEXT NOT NULL, `fullAddress` TEXT NOT NULL, PRIMARY KEY(`fullAddress`))");
        // The fixed id in the INSERT OR REPLACE below means the table never holds more than one
        // row. Running createAllTables(db) again overwrites that row instead of adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed as the first hash argument when the
        // delegate is built. RoomOpenHelper compares the stored row with that argument on open, so
        // both must change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '254e6aeae951a47d8840a171b4da8f15')");
      }

      // Runs when the helper rebuilds the file instead of migrating it. It drops every table that
      // createAllTables(db) creates, then tells each registered callback. IF EXISTS lets it
      // succeed on a file that lacks some of the tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `AddPointsOperation`");
        db.execSQL("DROP TABLE IF EXISTS `Branch`");
        db.execSQL("DROP TABLE IF EXISTS `Category`");
        db.execSQL("DROP TABLE IF EXISTS `Customer`");
        db.execSQL("DROP TABLE IF EXISTS `Item`");
        db.execSQL("DROP TABLE IF EXISTS `LoyaltyItem`");
        db.execSQL("DROP TABLE IF EXISTS `RedeemRewardOperation`");
        db.execSQL("DROP TABLE IF EXISTS `Store`");
        db.execSQL("DROP TABLE IF EXISTS `Statistics`");
        db.execSQL("DROP TABLE IF EXISTS `ReviewTag`");
        db.execSQL("DROP TABLE IF EXISTS `ReviewCategory`");
        db.execSQL("DROP TABLE IF EXISTS `LeaderboardPopupOperation`");
        db.execSQL("DROP TABLE IF EXISTS `Announcement`");
        db.execSQL("DROP TABLE IF EXISTS `StoreTag`");
        db.execSQL("DROP TABLE IF EXISTS `StoreWithTags`");
        db.execSQL("DROP TABLE IF EXISTS `recent_search_table`");
        db.execSQL("DROP TABLE IF EXISTS `LocationPlaces`");
        // mCallbacks is null when no callback was registered, so the loop is skipped. The index
        // loop reads the size once and calls the callbacks in registration order.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      // Runs after a brand-new file has had its tables created. Here it only forwards the event to
      // each registered callback, in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migrate step. The order inside matters, because
      // the callbacks at the end should see a connection that is already configured.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Saves this connection in the shared mDatabase field before anything else, so the tracker
        // setup and the callbacks below work on the connection this database will use.
        AppDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up, on this connection, the tracker that createInvalidationTracker() built.
        // Observers of the tables listed there are notified only after this step.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // Nothing needs preparing before migrations for this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      // Runs after migrations and removes any FTS content sync triggers left in the file. This
      // schema declares no FTS tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table against the description it is expected to have, in the same order as
      // createAllTables(db) creates them. The first mismatch returns at once with a false result and a message
      // naming the table, its model class, the expected description and the found one. Later
      // tables are then not checked at all.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table is described as a column map, a foreign key set and an index set. The map's
        // starting capacity equals the number of put calls, 15 here. Each Column gives name, type,
        // whether NOT NULL, position in the primary key (0 means not part of it) and default text,
        // followed by a trailing 1 that every column here passes.
        final HashMap<String, TableInfo.Column> _columnsAddPointsOperation = new HashMap<String, TableInfo.Column>(15);
        // Position 1 marks id as the whole primary key, matching PRIMARY KEY(`id`) in the CREATE
        // statement.
        _columnsAddPointsOperation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAddPointsOperation.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsAddPointsOperation.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("followerExtraPoints", new TableInfo.Column("followerExtraPoints", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        // expiresAt is the only nullable INTEGER in this table, matching its lack of NOT NULL in
        // createAllTables(db).
        _columnsAddPointsOperation.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", false, 0, null, 1));
        _columnsAddPointsOperation.put("expired", new TableInfo.Column("expired", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("remaining", new TableInfo.Column("remaining", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("snoozeDueTimestamp", new TableInfo.Column("snoozeDueTimestamp", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
        _columnsAddPointsOperation.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0, null, 1));
        _columnsAddPointsOperation.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, 1));
        _columnsAddPointsOperation.put("jalrotiaData", new TableInfo.Column("jalrotiaData", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddPointsOperation = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the delete action, the update action, the local
        // columns and the referenced columns. CASCADE and NO ACTION here mirror ON DELETE CASCADE
        // and ON UPDATE NO ACTION in the CREATE text.
        _foreignKeysAddPointsOperation.add(new TableInfo.ForeignKey("Store", "CASCADE", "NO ACTION", Arrays.asList("storeId"), Arrays.asList("id")));
        // No table in this schema declares an index, so every index set is empty. Adding an index
        // to a CREATE statement would also require it here.
        final HashSet<TableInfo.Index> _indicesAddPointsOperation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddPointsOperation = new TableInfo("AddPointsOperation", _columnsAddPointsOperation, _foreignKeysAddPointsOperation, _indicesAddPointsOperation);
        // The expected description is compared with the value that TableInfo.a returns for the same
        // table name. A mismatch anywhere in columns, foreign keys or indices makes equals fail.
        final TableInfo _existingAddPointsOperation = TableInfo.read(db, "AddPointsOperation");
        if (!_infoAddPointsOperation.equals(_existingAddPointsOperation)) {
          // Concatenating both descriptions puts their full text into the message, so the failing
          // column or key can be read by comparing the two blocks.
          return new RoomOpenHelper.ValidationResult(false, "AddPointsOperation(tech.renlerex.shopx.data.database.models.AddPointsOperation).\n"
                  + " Expected:\n" + _infoAddPointsOperation + "\n"
                  + " Found:\n" + _existingAddPointsOperation);
        }
        final HashMap<String, TableInfo.Column> _columnsBranch = new HashMap<String, TableInfo.Column>(6);
        _columnsBranch.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBranch.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsBranch.put("arName", new TableInfo.Column("arName", "TEXT", false, 0, null, 1));
        _columnsBranch.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsBranch.put("numbers", new TableInfo.Column("numbers", "TEXT", false, 0, null, 1));
        _columnsBranch.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBranch = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBranch.add(new TableInfo.ForeignKey("Store", "CASCADE", "NO ACTION", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBranch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBranch = new TableInfo("Branch", _columnsBranch, _foreignKeysBranch, _indicesBranch);
        final TableInfo _existingBranch = TableInfo.read(db, "Branch");
        if (!_infoBranch.equals(_existingBranch)) {
          return new RoomOpenHelper.ValidationResult(false, "Branch(tech.renlerex.shopx.data.database.models.Branch).\n"
                  + " Expected:\n" + _infoBranch + "\n"
                  + " Found:\n" + _existingBranch);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCategory.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsCategory.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCategory.add(new TableInfo.ForeignKey("Store", "CASCADE", "NO ACTION", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(tech.renlerex.shopx.data.database.models.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomer = new HashMap<String, TableInfo.Column>(14);
        _columnsCustomer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCustomer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", false, 0, null, 1));
        _columnsCustomer.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("shopxId", new TableInfo.Column("shopxId", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("governmentCode", new TableInfo.Column("governmentCode", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("districtCode", new TableInfo.Column("districtCode", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("districtArName", new TableInfo.Column("districtArName", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("districtEnName", new TableInfo.Column("districtEnName", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, 1));
        _columnsCustomer.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomer = new TableInfo("Customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final TableInfo _existingCustomer = TableInfo.read(db, "Customer");
        if (!_infoCustomer.equals(_existingCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "Customer(tech.renlerex.shopx.data.database.models.Customer).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(5);
        _columnsItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsItem.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsItem.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsItem.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysItem.add(new TableInfo.ForeignKey("Category", "CASCADE", "NO ACTION", Arrays.asList("categoryId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem = new TableInfo("Item", _columnsItem, _foreignKeysItem, _indicesItem);
        final TableInfo _existingItem = TableInfo.read(db, "Item");
        if (!_infoItem.equals(_existingItem)) {
          return new RoomOpenHelper.ValidationResult(false, "Item(tech.renlerex.shopx.data.database.models.Item).\n"
                  + " Expected:\n" + _infoItem + "\n"
                  + " Found:\n" + _existingItem);
        }
        final HashMap<String, TableInfo.Column> _columnsLoyaltyItem = new HashMap<String, TableInfo.Column>(9);
        _columnsLoyaltyItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLoyaltyItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLoyaltyItem.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsLoyaltyItem.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsLoyaltyItem.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, 1));
        _columnsLoyaltyItem.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
        _columnsLoyaltyItem.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsLoyaltyItem.put("followerVisibility", new TableInfo.Column("followerVisibility", "TEXT", false, 0, null, 1));
        _columnsLoyaltyItem.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoyaltyItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLoyaltyItem.add(new TableInfo.ForeignKey("Store", "CASCADE", "NO ACTION", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLoyaltyItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoyaltyItem = new TableInfo("LoyaltyItem", _columnsLoyaltyItem, _foreignKeysLoyaltyItem, _indicesLoyaltyItem);
        final TableInfo _existingLoyaltyItem = TableInfo.read(db, "LoyaltyItem");
        if (!_infoLoyaltyItem.equals(_existingLoyaltyItem)) {
          return new RoomOpenHelper.ValidationResult(false, "LoyaltyItem(tech.renlerex.shopx.data.database.models.LoyaltyItem).\n"
                  + " Expected:\n" + _infoLoyaltyItem + "\n"
                  + " Found:\n" + _existingLoyaltyItem);
        }
        final HashMap<String, TableInfo.Column> _columnsRedeemRewardOperation = new HashMap<String, TableInfo.Column>(6);
        _columnsRedeemRewardOperation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRedeemRewardOperation.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, 1));
        _columnsRedeemRewardOperation.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsRedeemRewardOperation.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsRedeemRewardOperation.put("loyaltyItemId", new TableInfo.Column("loyaltyItemId", "TEXT", false, 0, null, 1));
        _columnsRedeemRewardOperation.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRedeemRewardOperation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRedeemRewardOperation.add(new TableInfo.ForeignKey("LoyaltyItem", "CASCADE", "NO ACTION", Arrays.asList("loyaltyItemId"), Arrays.asList("id")));
        _foreignKeysRedeemRewardOperation.add(new TableInfo.ForeignKey("Store", "CASCADE", "NO ACTION", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRedeemRewardOperation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRedeemRewardOperation = new TableInfo("RedeemRewardOperation", _columnsRedeemRewardOperation, _foreignKeysRedeemRewardOperation, _indicesRedeemRewardOperation);
        final TableInfo _existingRedeemRewardOperation = TableInfo.read(db, "RedeemRewardOperation");
        if (!_infoRedeemRewardOperation.equals(_existingRedeemRewardOperation)) {
          return new RoomOpenHelper.ValidationResult(false, "RedeemRewardOperation(tech.renlerex.shopx.data.database.models.RedeemRewardOperation).\n"
                  + " Expected:\n" + _infoRedeemRewardOperation + "\n"
                  + " Found:\n" + _existingRedeemRewardOperation);
        }
        final HashMap<String, TableInfo.Column> _columnsStore = new HashMap<String, TableInfo.Column>(34);
        _columnsStore.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsStore.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsStore.put("arName", new TableInfo.Column("arName", "TEXT", false, 0, null, 1));
        _columnsStore.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, 1));
        _columnsStore.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        // The expected defaults are the literal texts "0" and "false", the same as the DEFAULT
        // clauses in the CREATE statement. They are compared with what the file reports, so
        // writing 0 instead of false in either place alone would fail validation.
        _columnsStore.put("followersCount", new TableInfo.Column("followersCount", "INTEGER", true, 0, "0", 1));
        _columnsStore.put("isFollowed", new TableInfo.Column("isFollowed", "INTEGER", true, 0, "false", 1));
        _columnsStore.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, 1));
        _columnsStore.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsStore.put("isVisited", new TableInfo.Column("isVisited", "INTEGER", true, 0, null, 1));
        _columnsStore.put("locationsCount", new TableInfo.Column("locationsCount", "INTEGER", true, 0, null, 1));
        _columnsStore.put("unLockedGiftCounter", new TableInfo.Column("unLockedGiftCounter", "INTEGER", true, 0, null, 1));
        _columnsStore.put("nextGiftRemainderState", new TableInfo.Column("nextGiftRemainderState", "INTEGER", true, 0, null, 1));
        _columnsStore.put("visitsCount", new TableInfo.Column("visitsCount", "INTEGER", true, 0, null, 1));
        _columnsStore.put("expirationPoints", new TableInfo.Column("expirationPoints", "INTEGER", true, 0, null, 1));
        _columnsStore.put("remainderExpirationDays", new TableInfo.Column("remainderExpirationDays", "INTEGER", true, 0, null, 1));
        _columnsStore.put("storeImage", new TableInfo.Column("storeImage", "TEXT", false, 0, null, 1));
        _columnsStore.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
        _columnsStore.put("facebookLink", new TableInfo.Column("facebookLink", "TEXT", false, 0, null, 1));
        _columnsStore.put("twitterLink", new TableInfo.Column("twitterLink", "TEXT", false, 0, null, 1));
        _columnsStore.put("instagramLink", new TableInfo.Column("instagramLink", "TEXT", false, 0, null, 1));
        _columnsStore.put("snapchatLink", new TableInfo.Column("snapchatLink", "TEXT", false, 0, null, 1));
        _columnsStore.put("countryIsoCode", new TableInfo.Column("countryIsoCode", "TEXT", false, 0, null, 1));
        _columnsStore.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
        _columnsStore.put("pointsExchangeRate", new TableInfo.Column("pointsExchangeRate", "TEXT", false, 0, null, 1));
        _columnsStore.put("convertingRatio", new TableInfo.Column("convertingRatio", "TEXT", false, 0, null, 1));
        _columnsStore.put("followerConvertingRatio", new TableInfo.Column("followerConvertingRatio", "TEXT", false, 0, null, 1));
        _columnsStore.put("pickupStatus", new TableInfo.Column("pickupStatus", "TEXT", false, 0, null, 1));
        _columnsStore.put("deliveryStatus", new TableInfo.Column("deliveryStatus", "TEXT", false, 0, null, 1));
        _columnsStore.put("activeLeaderboard", new TableInfo.Column("activeLeaderboard", "INTEGER", true, 0, null, 1));
        _columnsStore.put("lastVisitTime", new TableInfo.Column("lastVisitTime", "INTEGER", true, 0, null, 1));
        _columnsStore.put("enablePickupTimeConfirmation", new TableInfo.Column("enablePickupTimeConfirmation", "INTEGER", true, 0, null, 1));
        _columnsStore.put("onlineRedemptionStatus", new TableInfo.Column("onlineRedemptionStatus", "TEXT", false, 0, null, 1));
        _columnsStore.put("joinedFollowExperience", new TableInfo.Column("joinedFollowExperience", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStore = new TableInfo("Store", _columnsStore, _foreignKeysStore, _indicesStore);
        final TableInfo _existingStore = TableInfo.read(db, "Store");
        if (!_infoStore.equals(_existingStore)) {
          return new RoomOpenHelper.ValidationResult(false, "Store(tech.renlerex.shopx.data.database.models.Store).\n"
                  + " Expected:\n" + _infoStore + "\n"
                  + " Found:\n" + _existingStore);
        }
        final HashMap<String, TableInfo.Column> _columnsStatistics = new HashMap<String, TableInfo.Column>(3);
        // Statistics.id is an INTEGER key chosen by the database. The other text-keyed tables
        // expect their id values to be supplied by the caller.
        _columnsStatistics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStatistics.put("giftReedemedCount", new TableInfo.Column("giftReedemedCount", "INTEGER", false, 0, null, 1));
        _columnsStatistics.put("locationsCount", new TableInfo.Column("locationsCount", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatistics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatistics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatistics = new TableInfo("Statistics", _columnsStatistics, _foreignKeysStatistics, _indicesStatistics);
        final TableInfo _existingStatistics = TableInfo.read(db, "Statistics");
        if (!_infoStatistics.equals(_existingStatistics)) {
          return new RoomOpenHelper.ValidationResult(false, "Statistics(tech.renlerex.shopx.data.database.models.Statistics).\n"
                  + " Expected:\n" + _infoStatistics + "\n"
                  + " Found:\n" + _existingStatistics);
        }
        final HashMap<String, TableInfo.Column> _columnsReviewTag = new HashMap<String, TableInfo.Column>(8);
        _columnsReviewTag.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsReviewTag.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsReviewTag.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsReviewTag.put("enName", new TableInfo.Column("enName", "TEXT", false, 0, null, 1));
        _columnsReviewTag.put("arName", new TableInfo.Column("arName", "TEXT", false, 0, null, 1));
        _columnsReviewTag.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsReviewTag.put("rate", new TableInfo.Column("rate", "INTEGER", true, 0, null, 1));
        _columnsReviewTag.put("reviewCategoryId", new TableInfo.Column("reviewCategoryId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReviewTag = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReviewTag.add(new TableInfo.ForeignKey("ReviewCategory", "CASCADE", "NO ACTION", Arrays.asList("reviewCategoryId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReviewTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReviewTag = new TableInfo("ReviewTag", _columnsReviewTag, _foreignKeysReviewTag, _indicesReviewTag);
        final TableInfo _existingReviewTag = TableInfo.read(db, "ReviewTag");
        if (!_infoReviewTag.equals(_existingReviewTag)) {
          return new RoomOpenHelper.ValidationResult(false, "ReviewTag(tech.renlerex.shopx.data.database.models.ReviewTag).\n"
                  + " Expected:\n" + _infoReviewTag + "\n"
                  + " Found:\n" + _existingReviewTag);
        }
        final HashMap<String, TableInfo.Column> _columnsReviewCategory = new HashMap<String, TableInfo.Column>(8);
        _columnsReviewCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsReviewCategory.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsReviewCategory.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsReviewCategory.put("enName", new TableInfo.Column("enName", "TEXT", false, 0, null, 1));
        _columnsReviewCategory.put("arName", new TableInfo.Column("arName", "TEXT", false, 0, null, 1));
        _columnsReviewCategory.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsReviewCategory.put("categoryOrder", new TableInfo.Column("categoryOrder", "INTEGER", true, 0, null, 1));
        _columnsReviewCategory.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReviewCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReviewCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReviewCategory = new TableInfo("ReviewCategory", _columnsReviewCategory, _foreignKeysReviewCategory, _indicesReviewCategory);
        final TableInfo _existingReviewCategory = TableInfo.read(db, "ReviewCategory");
        if (!_infoReviewCategory.equals(_existingReviewCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "ReviewCategory(tech.renlerex.shopx.data.database.models.ReviewCategory).\n"
                  + " Expected:\n" + _infoReviewCategory + "\n"
                  + " Found:\n" + _existingReviewCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsLeaderboardPopupOperation = new HashMap<String, TableInfo.Column>(4);
        _columnsLeaderboardPopupOperation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLeaderboardPopupOperation.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsLeaderboardPopupOperation.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, 1));
        // notNull is true here to match storeId TEXT NOT NULL in the CREATE text. The storeId
        // columns in the other tables are expected to be nullable.
        _columnsLeaderboardPopupOperation.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeaderboardPopupOperation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLeaderboardPopupOperation.add(new TableInfo.ForeignKey("Store", "CASCADE", "NO ACTION", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLeaderboardPopupOperation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeaderboardPopupOperation = new TableInfo("LeaderboardPopupOperation", _columnsLeaderboardPopupOperation, _foreignKeysLeaderboardPopupOperation, _indicesLeaderboardPopupOperation);
        final TableInfo _existingLeaderboardPopupOperation = TableInfo.read(db, "LeaderboardPopupOperation");
        if (!_infoLeaderboardPopupOperation.equals(_existingLeaderboardPopupOperation)) {
          return new RoomOpenHelper.ValidationResult(false, "LeaderboardPopupOperation(tech.renlerex.shopx.data.database.models.LeaderboardPopupOperation).\n"
                  + " Expected:\n" + _infoLeaderboardPopupOperation + "\n"
                  + " Found:\n" + _existingLeaderboardPopupOperation);
        }
        final HashMap<String, TableInfo.Column> _columnsAnnouncement = new HashMap<String, TableInfo.Column>(6);
        _columnsAnnouncement.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAnnouncement.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsAnnouncement.put("announcementOrder", new TableInfo.Column("announcementOrder", "INTEGER", true, 0, null, 1));
        _columnsAnnouncement.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsAnnouncement.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsAnnouncement.put("additionalData", new TableInfo.Column("additionalData", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnnouncement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnnouncement = new TableInfo("Announcement", _columnsAnnouncement, _foreignKeysAnnouncement, _indicesAnnouncement);
        final TableInfo _existingAnnouncement = TableInfo.read(db, "Announcement");
        if (!_infoAnnouncement.equals(_existingAnnouncement)) {
          return new RoomOpenHelper.ValidationResult(false, "Announcement(tech.renlerex.shopx.data.database.models.Announcement).\n"
                  + " Expected:\n" + _infoAnnouncement + "\n"
                  + " Found:\n" + _existingAnnouncement);
        }
        final HashMap<String, TableInfo.Column> _columnsStoreTag = new HashMap<String, TableInfo.Column>(3);
        _columnsStoreTag.put("tag_id", new TableInfo.Column("tag_id", "TEXT", true, 1, null, 1));
        _columnsStoreTag.put("nameAr", new TableInfo.Column("nameAr", "TEXT", false, 0, null, 1));
        _columnsStoreTag.put("nameEn", new TableInfo.Column("nameEn", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreTag = new TableInfo("StoreTag", _columnsStoreTag, _foreignKeysStoreTag, _indicesStoreTag);
        final TableInfo _existingStoreTag = TableInfo.read(db, "StoreTag");
        if (!_infoStoreTag.equals(_existingStoreTag)) {
          // The class in this message and in the two messages for recent_search_table and
          // LocationPlaces lives in a different package from the others. Only the message text
          // carries these class names; the comparison itself uses table and column names.
          return new RoomOpenHelper.ValidationResult(false, "StoreTag(tech.renlerex.shopx.data.models.StoreTag).\n"
                  + " Expected:\n" + _infoStoreTag + "\n"
                  + " Found:\n" + _existingStoreTag);
        }
        final HashMap<String, TableInfo.Column> _columnsStoreWithTags = new HashMap<String, TableInfo.Column>(2);
        // For a composite key, positions follow the order inside PRIMARY KEY(`id`, `tag_id`). Here
        // id gets 1 and tag_id gets 2, so reversing that clause in the CREATE text changes which
        // column holds which position.
        _columnsStoreWithTags.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsStoreWithTags.put("tag_id", new TableInfo.Column("tag_id", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreWithTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreWithTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreWithTags = new TableInfo("StoreWithTags", _columnsStoreWithTags, _foreignKeysStoreWithTags, _indicesStoreWithTags);
        final TableInfo _existingStoreWithTags = TableInfo.read(db, "StoreWithTags");
        if (!_infoStoreWithTags.equals(_existingStoreWithTags)) {
          return new RoomOpenHelper.ValidationResult(false, "StoreWithTags(tech.renlerex.shopx.data.database.models.StoreWithTags).\n"
                  + " Expected:\n" + _infoStoreWithTags + "\n"
                  + " Found:\n" + _existingStoreWithTags);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentSearchTable = new HashMap<String, TableInfo.Column>(3);
        // Map order does not matter, since columns are matched by name. updatedAt is listed first
        // but has position 0, and word, listed second, holds key position 1 because the table's
        // key is word alone.
        _columnsRecentSearchTable.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsRecentSearchTable.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, 1));
        _columnsRecentSearchTable.put("wordPreserveCase", new TableInfo.Column("wordPreserveCase", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearchTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearchTable = new TableInfo("recent_search_table", _columnsRecentSearchTable, _foreignKeysRecentSearchTable, _indicesRecentSearchTable);
        final TableInfo _existingRecentSearchTable = TableInfo.read(db, "recent_search_table");
        if (!_infoRecentSearchTable.equals(_existingRecentSearchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_search_table(tech.renlerex.shopx.data.models.RecentSearch).\n"
                  + " Expected:\n" + _infoRecentSearchTable + "\n"
                  + " Found:\n" + _existingRecentSearchTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLocationPlaces = new HashMap<String, TableInfo.Column>(6);
        _columnsLocationPlaces.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsLocationPlaces.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsLocationPlaces.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsLocationPlaces.put("primaryAddress", new TableInfo.Column("primaryAddress", "TEXT", true, 0, null, 1));
        _columnsLocationPlaces.put("secondaryAddress", new TableInfo.Column("secondaryAddress", "TEXT", true, 0, null, 1));
        // fullAddress gets key position 1 even though it is the last column in the CREATE
        // statement.
        _columnsLocationPlaces.put("fullAddress", new TableInfo.Column("fullAddress", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationPlaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationPlaces = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationPlaces = new TableInfo("LocationPlaces", _columnsLocationPlaces, _foreignKeysLocationPlaces, _indicesLocationPlaces);
        final TableInfo _existingLocationPlaces = TableInfo.read(db, "LocationPlaces");
        if (!_infoLocationPlaces.equals(_existingLocationPlaces)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationPlaces(tech.renlerex.shopx.data.database.models.RecentLocationPlace).\n"
                  + " Expected:\n" + _infoLocationPlaces + "\n"
                  + " Found:\n" + _existingLocationPlaces);
        }
        // Reached only when all 17 tables matched; a true result lets the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "254e6aeae951a47d8840a171b4da8f15", "c688d5fd3c53291facca242a901ac9a5");
    // The helper configuration takes the context and file name from the Room configuration and
    // uses the RoomOpenHelper above as its callback. That routes create, upgrade and open events
    // through the delegate's hooks.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Whichever factory the database was configured with builds the real helper, so the same
    // schema hooks run no matter which SQLite binding the factory uses.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns a fixed-size list holding one migration object, RecentSearchMigration, which is new on
   * each call. The list does not depend on the specs map it is given.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[]{new RecentSearchMigration()});
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means no spec instances have to be supplied when the database is built.
    final HashSet<Class<? extends AutoMigrationSpec>> _specs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _specs;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares it needs. Room
   * uses this to match converter instances supplied at build time to the DAOs that use them.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AddPointsDao.class, AddPointsOperationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BranchDao.class, BranchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CustomerDao.class, CustomerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, ItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LoyaltyItemDao.class, LoyaltyItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RedeemRewardDao.class, RedeemRewardOperationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StoreDao.class, StoreDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StatisticsDao.class, StatisticsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReviewTagDao.class, ReviewTagDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReviewCategoryDao.class, ReviewCategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LeaderboardPopupDao.class, LeaderboardPopupOperationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StoreTagDao.class, StoreTagDaoImpl.getRequiredConverters());
    // StoreWithTagsDao gets its list from emptyClassList() on StoreTagsDaoImpl rather than from
    // getRequiredConverters().
    _typeConvertersMap.put(StoreWithTagsDao.class, StoreTagsDaoImpl.emptyClassList());
    _typeConvertersMap.put(AnnouncementDao.class, AnnouncementDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecentLocationDao.class, RecentLocationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Empties all 17 tables in one transaction. Foreign keys are checked only at commit, so the order
   * of the deletes does not matter; the file is then checkpointed and, outside a transaction,
   * vacuumed.
   */
  @Override
  public void clearAllTables() {
    // Clearing can be slow, VACUUM above all, so calling this from the main thread is refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // beginTransaction runs inside try so that the finally block always ends it. If any DELETE
      // throws, setTransactionSuccessful is never reached, and endTransaction rolls back every
      // delete done so far.
      super.beginTransaction();
      // The deferral only lasts for this transaction and resets when it ends, so enforcement after
      // commit is unchanged.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `AddPointsOperation`");
      _db.execSQL("DELETE FROM `Branch`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `Customer`");
      _db.execSQL("DELETE FROM `Item`");
      _db.execSQL("DELETE FROM `LoyaltyItem`");
      _db.execSQL("DELETE FROM `RedeemRewardOperation`");
      _db.execSQL("DELETE FROM `Store`");
      _db.execSQL("DELETE FROM `Statistics`");
      _db.execSQL("DELETE FROM `ReviewTag`");
      _db.execSQL("DELETE FROM `ReviewCategory`");
      _db.execSQL("DELETE FROM `LeaderboardPopupOperation`");
      _db.execSQL("DELETE FROM `Announcement`");
      _db.execSQL("DELETE FROM `StoreTag`");
      _db.execSQL("DELETE FROM `StoreWithTags`");
      _db.execSQL("DELETE FROM `recent_search_table`");
      _db.execSQL("DELETE FROM `LocationPlaces`");
      // Marks the work for commit. The actual commit happens in endTransaction within the finally
      // block.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction started above; in the failure case the deletes are rolled back before
      // the cleanup steps below run.
      super.endTransaction();
      // A full write-ahead-log checkpoint writes the committed deletes back into the main file.
      // The returned cursor is closed at once, since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables() is called while an outer
      // transaction is open, the endTransaction above does not end that outer one, inTransaction()
      // stays true and VACUUM is skipped. Called on its own, inTransaction() is false and the file
      // is compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No shadow tables or views are declared. The 17 table names passed here must match the ones
   * created in createAllTables(db), including recent_search_table and LocationPlaces, whose names differ from
   * their DAO names.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables and no views exist.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are keyed by these exact table names. A new table left out of this list would
    // never notify its observers of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AddPointsOperation","Branch","Category","Customer","Item","LoyaltyItem","RedeemRewardOperation","Store","Statistics","ReviewTag","ReviewCategory","LeaderboardPopupOperation","Announcement","StoreTag","StoreWithTags","recent_search_table","LocationPlaces");
  }

  /**
   * The unlocked read returns the cached AddPointsDao once it is set. On first calls, threads meet
   * in synchronized(this), and the second null check inside makes only one
   * AddPointsOperationDaoImpl; a thread that waited finds the field set and returns that instance.
   * The lock is this database object, shared by every getter here, so first calls for different
   * DAOs briefly wait on each other.
   */
  @Override
  public AddPointsDao getActivityDao() {
    if (addPointsOperationDao != null) {
      return addPointsOperationDao;
    } else {
      synchronized(this) {
        if(addPointsOperationDao == null) {
          addPointsOperationDao = new AddPointsOperationDaoImpl(this);
        }
        return addPointsOperationDao;
      }
    }
  }

  /**
   * Returns the single AnnouncementDao, building an AnnouncementDaoImpl on the first call with the
   * same double-checked pattern as getActivityDao().
   */
  @Override
  public AnnouncementDao getAchievementDao() {
    if (announcementDao != null) {
      return announcementDao;
    } else {
      synchronized(this) {
        if(announcementDao == null) {
          announcementDao = new AnnouncementDaoImpl(this);
        }
        return announcementDao;
      }
    }
  }

  /**
   * Returns the single BranchDao, built as BranchDaoImpl the first time. Later calls take the
   * unlocked path and never enter the lock.
   */
  @Override
  public BranchDao getAlarmDao() {
    if (branchDao != null) {
      return branchDao;
    } else {
      synchronized(this) {
        if(branchDao == null) {
          branchDao = new BranchDaoImpl(this);
        }
        return branchDao;
      }
    }
  }

  /**
   * Returns the single CategoryDao. The null check inside the lock stops two racing first calls
   * from each creating a CategoryDaoImpl.
   */
  @Override
  public CategoryDao getBookmarkDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  /**
   * Returns the single CustomerDao, backed by CustomerDaoImpl, which is built once and then reused
   * for the life of this database object.
   */
  @Override
  public CustomerDao getCartDao() {
    if (customerDao != null) {
      return customerDao;
    } else {
      synchronized(this) {
        if(customerDao == null) {
          customerDao = new CustomerDaoImpl(this);
        }
        return customerDao;
      }
    }
  }

  /**
   * Returns the single ItemDao, built as ItemDaoImpl on the first call.
   */
  @Override
  public ItemDao getCategoryDao() {
    if (itemDao != null) {
      return itemDao;
    } else {
      synchronized(this) {
        if(itemDao == null) {
          itemDao = new ItemDaoImpl(this);
        }
        return itemDao;
      }
    }
  }

  /**
   * Returns the single LeaderboardPopupDao. Its implementation is
   * LeaderboardPopupOperationDaoImpl, whose name differs from the interface name.
   */
  @Override
  public LeaderboardPopupDao getContactDao() {
    if (leaderboardPopupDao != null) {
      return leaderboardPopupDao;
    } else {
      synchronized(this) {
        if(leaderboardPopupDao == null) {
          leaderboardPopupDao = new LeaderboardPopupOperationDaoImpl(this);
        }
        return leaderboardPopupDao;
      }
    }
  }

  /**
   * Returns the single RecentLocationDao, built as RecentLocationDaoImpl on the first call. It is
   * the DAO for the LocationPlaces table.
   */
  @Override
  public RecentLocationDao getDealDao() {
    if (recentLocationDao != null) {
      return recentLocationDao;
    } else {
      synchronized(this) {
        if(recentLocationDao == null) {
          recentLocationDao = new RecentLocationDaoImpl(this);
        }
        return recentLocationDao;
      }
    }
  }

  /**
   * Returns the single LoyaltyItemDao, created once as LoyaltyItemDaoImpl under the shared lock.
   */
  @Override
  public LoyaltyItemDao getLoyaltyItemDao() {
    if (loyaltyItemDao != null) {
      return loyaltyItemDao;
    } else {
      synchronized(this) {
        if(loyaltyItemDao == null) {
          loyaltyItemDao = new LoyaltyItemDaoImpl(this);
        }
        return loyaltyItemDao;
      }
    }
  }

  /**
   * Returns the single RecentSearchDao, built as RecentSearchDaoImpl. It is the DAO for
   * recent_search_table.
   */
  @Override
  public RecentSearchDao getHistoryDao() {
    if (recentSearchDao != null) {
      return recentSearchDao;
    } else {
      synchronized(this) {
        if(recentSearchDao == null) {
          recentSearchDao = new RecentSearchDaoImpl(this);
        }
        return recentSearchDao;
      }
    }
  }

  /**
   * Returns the single RedeemRewardDao. Its implementation is RedeemRewardOperationDaoImpl,
   * created on the first call.
   */
  @Override
  public RedeemRewardDao getNotificationDao() {
    if (redeemRewardDao != null) {
      return redeemRewardDao;
    } else {
      synchronized(this) {
        if(redeemRewardDao == null) {
          redeemRewardDao = new RedeemRewardOperationDaoImpl(this);
        }
        return redeemRewardDao;
      }
    }
  }

  /**
   * Returns the single ReviewCategoryDao, built as ReviewCategoryDaoImpl the first time and cached
   * in its volatile field.
   */
  @Override
  public ReviewCategoryDao getOfferDao() {
    if (reviewCategoryDao != null) {
      return reviewCategoryDao;
    } else {
      synchronized(this) {
        if(reviewCategoryDao == null) {
          reviewCategoryDao = new ReviewCategoryDaoImpl(this);
        }
        return reviewCategoryDao;
      }
    }
  }

  /**
   * Returns the single ReviewTagDao, built as ReviewTagDaoImpl on the first call.
   */
  @Override
  public ReviewTagDao getPointsDao() {
    if (reviewTagDao != null) {
      return reviewTagDao;
    } else {
      synchronized(this) {
        if(reviewTagDao == null) {
          reviewTagDao = new ReviewTagDaoImpl(this);
        }
        return reviewTagDao;
      }
    }
  }

  /**
   * Returns the single StatisticsDao, built as StatisticsDaoImpl on the first call.
   */
  @Override
  public StatisticsDao getProductDao() {
    if (statisticsDao != null) {
      return statisticsDao;
    } else {
      synchronized(this) {
        if(statisticsDao == null) {
          statisticsDao = new StatisticsDaoImpl(this);
        }
        return statisticsDao;
      }
    }
  }

  /**
   * Returns the single StoreDao, built as StoreDaoImpl on the first call. Note that getStoreDao()
   * below returns a different interface.
   */
  @Override
  public StoreDao getReviewDao() {
    if (storeDao != null) {
      return storeDao;
    } else {
      synchronized(this) {
        if(storeDao == null) {
          storeDao = new StoreDaoImpl(this);
        }
        return storeDao;
      }
    }
  }

  /**
   * Returns the single StoreTagDao, not StoreDao, built as StoreTagDaoImpl on the first call.
   */
  @Override
  public StoreTagDao getStoreDao() {
    if (storeTagDao != null) {
      return storeTagDao;
    } else {
      synchronized(this) {
        if(storeTagDao == null) {
          storeTagDao = new StoreTagDaoImpl(this);
        }
        return storeTagDao;
      }
    }
  }

  /**
   * Returns the single StoreWithTagsDao, built as StoreTagsDaoImpl on the first call and cached in
   * storeWithTagsDao.
   */
  @Override
  public StoreWithTagsDao getUserDao() {
    if (storeWithTagsDao != null) {
      return storeWithTagsDao;
    } else {
      synchronized(this) {
        if(storeWithTagsDao == null) {
          storeWithTagsDao = new StoreTagsDaoImpl(this);
        }
        return storeWithTagsDao;
      }
    }
  }
}
