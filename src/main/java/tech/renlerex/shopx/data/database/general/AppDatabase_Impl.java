package tech.renlerex.shopx.data.database.general;

import i1.k_2;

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
import app.dao.StoreWithTagsDaoImpl;

/**
 * Database class with one lazily created DAO per entity. It holds the schema for 17 tables: the
 * create statements, the drop statements, and a table-by-table check of an opened file against
 * that schema. The table list, the create statements and the expected descriptions in the check
 * must all change together.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every DAO field is volatile because the getters below use double-checked locking. A thread
   * that reads a non-null value without the lock must see a fully built instance, and the Java
   * memory model only promises that for a volatile write.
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

  private volatile StoreWithTagsDao storeWithTagsDao;

  private volatile AnnouncementDao announcementDao;

  private volatile RecentSearchDao recentSearchDao;

  private volatile RecentLocationDao recentLocationDao;

  /**
   * Builds the open helper for this database. It wraps the given config together with a callback
   * that creates, drops and checks the tables listed in this class.
   */
  @Override
  protected i1.k_2 i(e1.h_2 config) {
    final e1.y_2 _openCallback = new e1.y_2(config, new e1.y_2.b_2(25) {
      // Creates every table and then writes the identity row. Each statement uses IF NOT EXISTS,
      // so running again over a file that already has a table leaves that table as it is, even if
      // its shape differs. Any such difference is only caught by the column check in g(db).
      @Override
      public void a(i1.j_2 db) {
        // Several tables declare foreign keys to Store, Category, LoyaltyItem or ReviewCategory
        // before those tables are created. SQLite accepts a reference to a table that does not
        // exist yet and checks it only when rows are written, so this order works and does not
        // need to follow dependencies.
        db.E("CREATE TABLE IF NOT EXISTS `AddPointsOperation` (`id` TEXT NOT NULL, `price` REAL NOT NULL, `points` INTEGER NOT NULL, `followerExtraPoints` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `expiresAt` INTEGER, `expired` INTEGER NOT NULL, `remaining` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `snoozeDueTimestamp` INTEGER NOT NULL, `orderId` TEXT, `orderType` TEXT, `storeId` TEXT, `jalrotiaData` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`storeId`) REFERENCES `Store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.E("CREATE TABLE IF NOT EXISTS `Branch` (`id` TEXT NOT NULL, `name` TEXT, `arName` TEXT, `location` TEXT, `numbers` TEXT, `storeId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`storeId`) REFERENCES `Store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.E("CREATE TABLE IF NOT EXISTS `Category` (`id` TEXT NOT NULL, `name` TEXT, `image` TEXT, `storeId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`storeId`) REFERENCES `Store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.E("CREATE TABLE IF NOT EXISTS `Customer` (`id` TEXT NOT NULL, `name` TEXT, `email` TEXT, `image` TEXT, `birthDate` INTEGER, `phoneNumber` TEXT, `shopxId` TEXT, `governmentCode` TEXT, `districtCode` TEXT, `districtArName` TEXT, `districtEnName` TEXT, `gender` INTEGER, `countryCode` TEXT, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.E("CREATE TABLE IF NOT EXISTS `Item` (`id` TEXT NOT NULL, `name` TEXT, `price` REAL NOT NULL, `image` TEXT, `categoryId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`categoryId`) REFERENCES `Category`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.E("CREATE TABLE IF NOT EXISTS `LoyaltyItem` (`id` TEXT NOT NULL, `name` TEXT, `price` REAL NOT NULL, `image` TEXT, `points` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `followerVisibility` TEXT, `storeId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`storeId`) REFERENCES `Store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.E("CREATE TABLE IF NOT EXISTS `RedeemRewardOperation` (`id` TEXT NOT NULL, `points` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `loyaltyItemId` TEXT, `storeId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`loyaltyItemId`) REFERENCES `LoyaltyItem`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`storeId`) REFERENCES `Store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.E("CREATE TABLE IF NOT EXISTS `Store` (`id` TEXT NOT NULL, `name` TEXT, `arName` TEXT, `bio` TEXT, `location` TEXT, `followersCount` INTEGER NOT NULL DEFAULT 0, `isFollowed` INTEGER NOT NULL DEFAULT false, `points` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isVisited` INTEGER NOT NULL, `locationsCount` INTEGER NOT NULL, `unLockedGiftCounter` INTEGER NOT NULL, `nextGiftRemainderState` INTEGER NOT NULL, `visitsCount` INTEGER NOT NULL, `expirationPoints` INTEGER NOT NULL, `remainderExpirationDays` INTEGER NOT NULL, `storeImage` TEXT, `coverImage` TEXT, `facebookLink` TEXT, `twitterLink` TEXT, `instagramLink` TEXT, `snapchatLink` TEXT, `countryIsoCode` TEXT, `backgroundColor` TEXT, `pointsExchangeRate` TEXT, `convertingRatio` TEXT, `followerConvertingRatio` TEXT, `pickupStatus` TEXT, `deliveryStatus` TEXT, `activeLeaderboard` INTEGER NOT NULL, `lastVisitTime` INTEGER NOT NULL, `enablePickupTimeConfirmation` INTEGER NOT NULL, `onlineRedemptionStatus` TEXT, `joinedFollowExperience` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.E("CREATE TABLE IF NOT EXISTS `Statistics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `giftReedemedCount` INTEGER, `locationsCount` INTEGER)");
        db.E("CREATE TABLE IF NOT EXISTS `ReviewTag` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `enName` TEXT, `arName` TEXT, `code` TEXT, `rate` INTEGER NOT NULL, `reviewCategoryId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`reviewCategoryId`) REFERENCES `ReviewCategory`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.E("CREATE TABLE IF NOT EXISTS `ReviewCategory` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `enName` TEXT, `arName` TEXT, `image` TEXT, `categoryOrder` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`id`))");
        db.E("CREATE TABLE IF NOT EXISTS `LeaderboardPopupOperation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `storeId` TEXT NOT NULL, FOREIGN KEY(`storeId`) REFERENCES `Store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.E("CREATE TABLE IF NOT EXISTS `Announcement` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `announcementOrder` INTEGER NOT NULL, `image` TEXT NOT NULL, `value` TEXT NOT NULL, `additionalData` TEXT, PRIMARY KEY(`id`))");
        db.E("CREATE TABLE IF NOT EXISTS `StoreTag` (`tag_id` TEXT NOT NULL, `nameAr` TEXT, `nameEn` TEXT, PRIMARY KEY(`tag_id`))");
        db.E("CREATE TABLE IF NOT EXISTS `StoreWithTags` (`id` TEXT NOT NULL, `tag_id` TEXT NOT NULL, PRIMARY KEY(`id`, `tag_id`))");
        db.E("CREATE TABLE IF NOT EXISTS `recent_search_table` (`updatedAt` INTEGER NOT NULL, `word` TEXT NOT NULL, `wordPreserveCase` TEXT NOT NULL, PRIMARY KEY(`word`))");
        db.E("CREATE TABLE IF NOT EXISTS `LocationPlaces` (`timeStamp` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `primaryAddress` TEXT NOT NULL, `secondaryAddress` TEXT NOT NULL, `fullAddress` TEXT NOT NULL, PRIMARY KEY(`fullAddress`))");
        // The fixed id in the INSERT OR REPLACE below means the table never holds more than one
        // row. Running a(db) again overwrites that row instead of adding a second one.
        db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal hash must stay character-for-character equal to the first hash string
        // passed with this callback to the constructor below. If the schema changes, both literals
        // change together.
        db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '254e6aeae951a47d8840a171b4da8f15')");
      }

      // Drops all 17 tables, then hands the connection to each registered entry in h. IF EXISTS
      // lets this run on a file where some tables were never created.
      @Override
      public void b(i1.j_2 db) {
        db.E("DROP TABLE IF EXISTS `AddPointsOperation`");
        db.E("DROP TABLE IF EXISTS `Branch`");
        db.E("DROP TABLE IF EXISTS `Category`");
        db.E("DROP TABLE IF EXISTS `Customer`");
        db.E("DROP TABLE IF EXISTS `Item`");
        db.E("DROP TABLE IF EXISTS `LoyaltyItem`");
        db.E("DROP TABLE IF EXISTS `RedeemRewardOperation`");
        db.E("DROP TABLE IF EXISTS `Store`");
        db.E("DROP TABLE IF EXISTS `Statistics`");
        db.E("DROP TABLE IF EXISTS `ReviewTag`");
        db.E("DROP TABLE IF EXISTS `ReviewCategory`");
        db.E("DROP TABLE IF EXISTS `LeaderboardPopupOperation`");
        db.E("DROP TABLE IF EXISTS `Announcement`");
        db.E("DROP TABLE IF EXISTS `StoreTag`");
        db.E("DROP TABLE IF EXISTS `StoreWithTags`");
        db.E("DROP TABLE IF EXISTS `recent_search_table`");
        db.E("DROP TABLE IF EXISTS `LocationPlaces`");
        // h may be null when nothing was registered. The loop reads the size once, so entries
        // added during the loop are not visited.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((e1.w_2.b_2) AppDatabase_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      // Only notifies each registered entry in h. No tables are touched here.
      @Override
      protected void c(i1.j_2 db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((e1.w_2.b_2) AppDatabase_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      @Override
      public void d(i1.j_2 db) {
        AppDatabase_Impl.this.a = db;
        db.E("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.x(db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((e1.w_2.b_2) AppDatabase_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      @Override
      public void e(i1.j_2 db) {
      }

      @Override
      public void f(i1.j_2 db) {
        g1.b_2.a(db);
      }

      // Compares each table against the description it is expected to have, in the same order as
      // a(db) creates them. The first mismatch returns at once with a false result and a message
      // naming the table, its model class, the expected description and the found one. Later
      // tables are then not checked at all.
      @Override
      protected e1.y_2.c_2 g(i1.j_2 db) {
        // The initial capacity is the column count, here 15. HashMap rounds that up to a table of
        // 16 with a resize threshold of 12 at the default load factor, so the 13th put triggers
        // one resize.
        final HashMap<String, g1.e_2.a_2> _columnsAddPointsOperation = new HashMap<String, g1.e_2.a_2>(15);
        // The third argument is true exactly for the NOT NULL columns in the create statement. The
        // fourth argument is the column's position in the primary key, with 0 meaning the column
        // is not part of the key. Here only id has 1.
        _columnsAddPointsOperation.put("id", new g1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsAddPointsOperation.put("price", new g1.e_2.a_2("price", "REAL", true, 0, null, 1));
        _columnsAddPointsOperation.put("points", new g1.e_2.a_2("points", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("followerExtraPoints", new g1.e_2.a_2("followerExtraPoints", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("createdAt", new g1.e_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("updatedAt", new g1.e_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("expiresAt", new g1.e_2.a_2("expiresAt", "INTEGER", false, 0, null, 1));
        _columnsAddPointsOperation.put("expired", new g1.e_2.a_2("expired", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("remaining", new g1.e_2.a_2("remaining", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("seen", new g1.e_2.a_2("seen", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("snoozeDueTimestamp", new g1.e_2.a_2("snoozeDueTimestamp", "INTEGER", true, 0, null, 1));
        _columnsAddPointsOperation.put("orderId", new g1.e_2.a_2("orderId", "TEXT", false, 0, null, 1));
        _columnsAddPointsOperation.put("orderType", new g1.e_2.a_2("orderType", "TEXT", false, 0, null, 1));
        _columnsAddPointsOperation.put("storeId", new g1.e_2.a_2("storeId", "TEXT", false, 0, null, 1));
        _columnsAddPointsOperation.put("jalrotiaData", new g1.e_2.a_2("jalrotiaData", "TEXT", false, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysAddPointsOperation = new HashSet<g1.e_2.c_2>(1);
        // The second argument holds the delete action and the third the update action. That is the
        // reverse of the order in which the create statement writes ON UPDATE and ON DELETE, so
        // keep them in this order when editing either side.
        _foreignKeysAddPointsOperation.add(new g1.e_2.c_2("Store", "CASCADE", "NO ACTION", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<g1.e_2.e_3> _indicesAddPointsOperation = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoAddPointsOperation = new g1.e_2("AddPointsOperation", _columnsAddPointsOperation, _foreignKeysAddPointsOperation, _indicesAddPointsOperation);
        // The expected description is compared with the value that g1.e_2.a returns for the same
        // table name. A mismatch anywhere in columns, foreign keys or indices makes equals fail.
        final g1.e_2 _existingAddPointsOperation = g1.e_2.a(db, "AddPointsOperation");
        if (!_infoAddPointsOperation.equals(_existingAddPointsOperation)) {
          return new e1.y_2.c_2(false, "AddPointsOperation(tech.renlerex.shopx.data.database.models.AddPointsOperation).\n"
                  + " Expected:\n" + _infoAddPointsOperation + "\n"
                  + " Found:\n" + _existingAddPointsOperation);
        }
        final HashMap<String, g1.e_2.a_2> _columnsBranch = new HashMap<String, g1.e_2.a_2>(6);
        _columnsBranch.put("id", new g1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsBranch.put("name", new g1.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsBranch.put("arName", new g1.e_2.a_2("arName", "TEXT", false, 0, null, 1));
        _columnsBranch.put("location", new g1.e_2.a_2("location", "TEXT", false, 0, null, 1));
        _columnsBranch.put("numbers", new g1.e_2.a_2("numbers", "TEXT", false, 0, null, 1));
        _columnsBranch.put("storeId", new g1.e_2.a_2("storeId", "TEXT", false, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysBranch = new HashSet<g1.e_2.c_2>(1);
        _foreignKeysBranch.add(new g1.e_2.c_2("Store", "CASCADE", "NO ACTION", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<g1.e_2.e_3> _indicesBranch = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoBranch = new g1.e_2("Branch", _columnsBranch, _foreignKeysBranch, _indicesBranch);
        final g1.e_2 _existingBranch = g1.e_2.a(db, "Branch");
        if (!_infoBranch.equals(_existingBranch)) {
          return new e1.y_2.c_2(false, "Branch(tech.renlerex.shopx.data.database.models.Branch).\n"
                  + " Expected:\n" + _infoBranch + "\n"
                  + " Found:\n" + _existingBranch);
        }
        final HashMap<String, g1.e_2.a_2> _columnsCategory = new HashMap<String, g1.e_2.a_2>(4);
        _columnsCategory.put("id", new g1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsCategory.put("name", new g1.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsCategory.put("image", new g1.e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsCategory.put("storeId", new g1.e_2.a_2("storeId", "TEXT", false, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysCategory = new HashSet<g1.e_2.c_2>(1);
        _foreignKeysCategory.add(new g1.e_2.c_2("Store", "CASCADE", "NO ACTION", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<g1.e_2.e_3> _indicesCategory = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoCategory = new g1.e_2("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final g1.e_2 _existingCategory = g1.e_2.a(db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new e1.y_2.c_2(false, "Category(tech.renlerex.shopx.data.database.models.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, g1.e_2.a_2> _columnsCustomer = new HashMap<String, g1.e_2.a_2>(14);
        _columnsCustomer.put("id", new g1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsCustomer.put("name", new g1.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("email", new g1.e_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("image", new g1.e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("birthDate", new g1.e_2.a_2("birthDate", "INTEGER", false, 0, null, 1));
        _columnsCustomer.put("phoneNumber", new g1.e_2.a_2("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("shopxId", new g1.e_2.a_2("shopxId", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("governmentCode", new g1.e_2.a_2("governmentCode", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("districtCode", new g1.e_2.a_2("districtCode", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("districtArName", new g1.e_2.a_2("districtArName", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("districtEnName", new g1.e_2.a_2("districtEnName", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("gender", new g1.e_2.a_2("gender", "INTEGER", false, 0, null, 1));
        _columnsCustomer.put("countryCode", new g1.e_2.a_2("countryCode", "TEXT", false, 0, null, 1));
        _columnsCustomer.put("timeStamp", new g1.e_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysCustomer = new HashSet<g1.e_2.c_2>(0);
        final HashSet<g1.e_2.e_3> _indicesCustomer = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoCustomer = new g1.e_2("Customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final g1.e_2 _existingCustomer = g1.e_2.a(db, "Customer");
        if (!_infoCustomer.equals(_existingCustomer)) {
          return new e1.y_2.c_2(false, "Customer(tech.renlerex.shopx.data.database.models.Customer).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        final HashMap<String, g1.e_2.a_2> _columnsItem = new HashMap<String, g1.e_2.a_2>(5);
        _columnsItem.put("id", new g1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsItem.put("name", new g1.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsItem.put("price", new g1.e_2.a_2("price", "REAL", true, 0, null, 1));
        _columnsItem.put("image", new g1.e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsItem.put("categoryId", new g1.e_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysItem = new HashSet<g1.e_2.c_2>(1);
        // Item is the only table whose cascade goes through Category rather than straight to
        // Store.
        _foreignKeysItem.add(new g1.e_2.c_2("Category", "CASCADE", "NO ACTION", Arrays.asList("categoryId"), Arrays.asList("id")));
        final HashSet<g1.e_2.e_3> _indicesItem = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoItem = new g1.e_2("Item", _columnsItem, _foreignKeysItem, _indicesItem);
        final g1.e_2 _existingItem = g1.e_2.a(db, "Item");
        if (!_infoItem.equals(_existingItem)) {
          return new e1.y_2.c_2(false, "Item(tech.renlerex.shopx.data.database.models.Item).\n"
                  + " Expected:\n" + _infoItem + "\n"
                  + " Found:\n" + _existingItem);
        }
        final HashMap<String, g1.e_2.a_2> _columnsLoyaltyItem = new HashMap<String, g1.e_2.a_2>(9);
        _columnsLoyaltyItem.put("id", new g1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsLoyaltyItem.put("name", new g1.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsLoyaltyItem.put("price", new g1.e_2.a_2("price", "REAL", true, 0, null, 1));
        _columnsLoyaltyItem.put("image", new g1.e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsLoyaltyItem.put("points", new g1.e_2.a_2("points", "INTEGER", true, 0, null, 1));
        _columnsLoyaltyItem.put("locked", new g1.e_2.a_2("locked", "INTEGER", true, 0, null, 1));
        _columnsLoyaltyItem.put("deleted", new g1.e_2.a_2("deleted", "INTEGER", true, 0, null, 1));
        _columnsLoyaltyItem.put("followerVisibility", new g1.e_2.a_2("followerVisibility", "TEXT", false, 0, null, 1));
        _columnsLoyaltyItem.put("storeId", new g1.e_2.a_2("storeId", "TEXT", false, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysLoyaltyItem = new HashSet<g1.e_2.c_2>(1);
        _foreignKeysLoyaltyItem.add(new g1.e_2.c_2("Store", "CASCADE", "NO ACTION", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<g1.e_2.e_3> _indicesLoyaltyItem = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoLoyaltyItem = new g1.e_2("LoyaltyItem", _columnsLoyaltyItem, _foreignKeysLoyaltyItem, _indicesLoyaltyItem);
        final g1.e_2 _existingLoyaltyItem = g1.e_2.a(db, "LoyaltyItem");
        if (!_infoLoyaltyItem.equals(_existingLoyaltyItem)) {
          return new e1.y_2.c_2(false, "LoyaltyItem(tech.renlerex.shopx.data.database.models.LoyaltyItem).\n"
                  + " Expected:\n" + _infoLoyaltyItem + "\n"
                  + " Found:\n" + _existingLoyaltyItem);
        }
        final HashMap<String, g1.e_2.a_2> _columnsRedeemRewardOperation = new HashMap<String, g1.e_2.a_2>(6);
        _columnsRedeemRewardOperation.put("id", new g1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsRedeemRewardOperation.put("points", new g1.e_2.a_2("points", "INTEGER", true, 0, null, 1));
        _columnsRedeemRewardOperation.put("createdAt", new g1.e_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsRedeemRewardOperation.put("updatedAt", new g1.e_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsRedeemRewardOperation.put("loyaltyItemId", new g1.e_2.a_2("loyaltyItemId", "TEXT", false, 0, null, 1));
        _columnsRedeemRewardOperation.put("storeId", new g1.e_2.a_2("storeId", "TEXT", false, 0, null, 1));
        // This table has two foreign keys. A redemption row is removed when either its LoyaltyItem
        // or its Store is deleted. Deleting a Store also removes its LoyaltyItem rows, which
        // removes the same redemption rows a second way, so both paths lead to the same result.
        final HashSet<g1.e_2.c_2> _foreignKeysRedeemRewardOperation = new HashSet<g1.e_2.c_2>(2);
        _foreignKeysRedeemRewardOperation.add(new g1.e_2.c_2("LoyaltyItem", "CASCADE", "NO ACTION", Arrays.asList("loyaltyItemId"), Arrays.asList("id")));
        _foreignKeysRedeemRewardOperation.add(new g1.e_2.c_2("Store", "CASCADE", "NO ACTION", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<g1.e_2.e_3> _indicesRedeemRewardOperation = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoRedeemRewardOperation = new g1.e_2("RedeemRewardOperation", _columnsRedeemRewardOperation, _foreignKeysRedeemRewardOperation, _indicesRedeemRewardOperation);
        final g1.e_2 _existingRedeemRewardOperation = g1.e_2.a(db, "RedeemRewardOperation");
        if (!_infoRedeemRewardOperation.equals(_existingRedeemRewardOperation)) {
          return new e1.y_2.c_2(false, "RedeemRewardOperation(tech.renlerex.shopx.data.database.models.RedeemRewardOperation).\n"
                  + " Expected:\n" + _infoRedeemRewardOperation + "\n"
                  + " Found:\n" + _existingRedeemRewardOperation);
        }
        // Store has 34 columns and no foreign keys of its own. It is the parent of most of the
        // other tables here.
        final HashMap<String, g1.e_2.a_2> _columnsStore = new HashMap<String, g1.e_2.a_2>(34);
        _columnsStore.put("id", new g1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsStore.put("name", new g1.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsStore.put("arName", new g1.e_2.a_2("arName", "TEXT", false, 0, null, 1));
        _columnsStore.put("bio", new g1.e_2.a_2("bio", "TEXT", false, 0, null, 1));
        _columnsStore.put("location", new g1.e_2.a_2("location", "TEXT", false, 0, null, 1));
        // The default strings must match the DEFAULT text in the create statement exactly. The
        // expected values here are "0" for followersCount and "false" for isFollowed, written as
        // in the DDL and not as 1 or 0.
        _columnsStore.put("followersCount", new g1.e_2.a_2("followersCount", "INTEGER", true, 0, "0", 1));
        // The column type is INTEGER while the default is written as false, so the default kept
        // here is the text "false", not a number.
        _columnsStore.put("isFollowed", new g1.e_2.a_2("isFollowed", "INTEGER", true, 0, "false", 1));
        _columnsStore.put("points", new g1.e_2.a_2("points", "INTEGER", true, 0, null, 1));
        _columnsStore.put("status", new g1.e_2.a_2("status", "INTEGER", true, 0, null, 1));
        _columnsStore.put("isVisited", new g1.e_2.a_2("isVisited", "INTEGER", true, 0, null, 1));
        _columnsStore.put("locationsCount", new g1.e_2.a_2("locationsCount", "INTEGER", true, 0, null, 1));
        _columnsStore.put("unLockedGiftCounter", new g1.e_2.a_2("unLockedGiftCounter", "INTEGER", true, 0, null, 1));
        _columnsStore.put("nextGiftRemainderState", new g1.e_2.a_2("nextGiftRemainderState", "INTEGER", true, 0, null, 1));
        _columnsStore.put("visitsCount", new g1.e_2.a_2("visitsCount", "INTEGER", true, 0, null, 1));
        _columnsStore.put("expirationPoints", new g1.e_2.a_2("expirationPoints", "INTEGER", true, 0, null, 1));
        _columnsStore.put("remainderExpirationDays", new g1.e_2.a_2("remainderExpirationDays", "INTEGER", true, 0, null, 1));
        _columnsStore.put("storeImage", new g1.e_2.a_2("storeImage", "TEXT", false, 0, null, 1));
        _columnsStore.put("coverImage", new g1.e_2.a_2("coverImage", "TEXT", false, 0, null, 1));
        _columnsStore.put("facebookLink", new g1.e_2.a_2("facebookLink", "TEXT", false, 0, null, 1));
        _columnsStore.put("twitterLink", new g1.e_2.a_2("twitterLink", "TEXT", false, 0, null, 1));
        _columnsStore.put("instagramLink", new g1.e_2.a_2("instagramLink", "TEXT", false, 0, null, 1));
        _columnsStore.put("snapchatLink", new g1.e_2.a_2("snapchatLink", "TEXT", false, 0, null, 1));
        _columnsStore.put("countryIsoCode", new g1.e_2.a_2("countryIsoCode", "TEXT", false, 0, null, 1));
        _columnsStore.put("backgroundColor", new g1.e_2.a_2("backgroundColor", "TEXT", false, 0, null, 1));
        _columnsStore.put("pointsExchangeRate", new g1.e_2.a_2("pointsExchangeRate", "TEXT", false, 0, null, 1));
        _columnsStore.put("convertingRatio", new g1.e_2.a_2("convertingRatio", "TEXT", false, 0, null, 1));
        _columnsStore.put("followerConvertingRatio", new g1.e_2.a_2("followerConvertingRatio", "TEXT", false, 0, null, 1));
        _columnsStore.put("pickupStatus", new g1.e_2.a_2("pickupStatus", "TEXT", false, 0, null, 1));
        _columnsStore.put("deliveryStatus", new g1.e_2.a_2("deliveryStatus", "TEXT", false, 0, null, 1));
        _columnsStore.put("activeLeaderboard", new g1.e_2.a_2("activeLeaderboard", "INTEGER", true, 0, null, 1));
        _columnsStore.put("lastVisitTime", new g1.e_2.a_2("lastVisitTime", "INTEGER", true, 0, null, 1));
        _columnsStore.put("enablePickupTimeConfirmation", new g1.e_2.a_2("enablePickupTimeConfirmation", "INTEGER", true, 0, null, 1));
        _columnsStore.put("onlineRedemptionStatus", new g1.e_2.a_2("onlineRedemptionStatus", "TEXT", false, 0, null, 1));
        _columnsStore.put("joinedFollowExperience", new g1.e_2.a_2("joinedFollowExperience", "INTEGER", true, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysStore = new HashSet<g1.e_2.c_2>(0);
        final HashSet<g1.e_2.e_3> _indicesStore = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoStore = new g1.e_2("Store", _columnsStore, _foreignKeysStore, _indicesStore);
        final g1.e_2 _existingStore = g1.e_2.a(db, "Store");
        if (!_infoStore.equals(_existingStore)) {
          return new e1.y_2.c_2(false, "Store(tech.renlerex.shopx.data.database.models.Store).\n"
                  + " Expected:\n" + _infoStore + "\n"
                  + " Found:\n" + _existingStore);
        }
        final HashMap<String, g1.e_2.a_2> _columnsStatistics = new HashMap<String, g1.e_2.a_2>(3);
        // Statistics uses an INTEGER AUTOINCREMENT key. The key column is still described as
        // INTEGER, NOT NULL, key position 1, the same as a text id elsewhere.
        _columnsStatistics.put("id", new g1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsStatistics.put("giftReedemedCount", new g1.e_2.a_2("giftReedemedCount", "INTEGER", false, 0, null, 1));
        _columnsStatistics.put("locationsCount", new g1.e_2.a_2("locationsCount", "INTEGER", false, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysStatistics = new HashSet<g1.e_2.c_2>(0);
        final HashSet<g1.e_2.e_3> _indicesStatistics = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoStatistics = new g1.e_2("Statistics", _columnsStatistics, _foreignKeysStatistics, _indicesStatistics);
        final g1.e_2 _existingStatistics = g1.e_2.a(db, "Statistics");
        if (!_infoStatistics.equals(_existingStatistics)) {
          return new e1.y_2.c_2(false, "Statistics(tech.renlerex.shopx.data.database.models.Statistics).\n"
                  + " Expected:\n" + _infoStatistics + "\n"
                  + " Found:\n" + _existingStatistics);
        }
        final HashMap<String, g1.e_2.a_2> _columnsReviewTag = new HashMap<String, g1.e_2.a_2>(8);
        _columnsReviewTag.put("id", new g1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsReviewTag.put("createdAt", new g1.e_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsReviewTag.put("updatedAt", new g1.e_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsReviewTag.put("enName", new g1.e_2.a_2("enName", "TEXT", false, 0, null, 1));
        _columnsReviewTag.put("arName", new g1.e_2.a_2("arName", "TEXT", false, 0, null, 1));
        _columnsReviewTag.put("code", new g1.e_2.a_2("code", "TEXT", false, 0, null, 1));
        _columnsReviewTag.put("rate", new g1.e_2.a_2("rate", "INTEGER", true, 0, null, 1));
        _columnsReviewTag.put("reviewCategoryId", new g1.e_2.a_2("reviewCategoryId", "TEXT", false, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysReviewTag = new HashSet<g1.e_2.c_2>(1);
        // ReviewTag rows are removed with their ReviewCategory. ReviewCategory itself has no
        // parent table, so nothing else removes it.
        _foreignKeysReviewTag.add(new g1.e_2.c_2("ReviewCategory", "CASCADE", "NO ACTION", Arrays.asList("reviewCategoryId"), Arrays.asList("id")));
        final HashSet<g1.e_2.e_3> _indicesReviewTag = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoReviewTag = new g1.e_2("ReviewTag", _columnsReviewTag, _foreignKeysReviewTag, _indicesReviewTag);
        final g1.e_2 _existingReviewTag = g1.e_2.a(db, "ReviewTag");
        if (!_infoReviewTag.equals(_existingReviewTag)) {
          return new e1.y_2.c_2(false, "ReviewTag(tech.renlerex.shopx.data.database.models.ReviewTag).\n"
                  + " Expected:\n" + _infoReviewTag + "\n"
                  + " Found:\n" + _existingReviewTag);
        }
        final HashMap<String, g1.e_2.a_2> _columnsReviewCategory = new HashMap<String, g1.e_2.a_2>(8);
        _columnsReviewCategory.put("id", new g1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsReviewCategory.put("createdAt", new g1.e_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsReviewCategory.put("updatedAt", new g1.e_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsReviewCategory.put("enName", new g1.e_2.a_2("enName", "TEXT", false, 0, null, 1));
        _columnsReviewCategory.put("arName", new g1.e_2.a_2("arName", "TEXT", false, 0, null, 1));
        _columnsReviewCategory.put("image", new g1.e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsReviewCategory.put("categoryOrder", new g1.e_2.a_2("categoryOrder", "INTEGER", true, 0, null, 1));
        _columnsReviewCategory.put("type", new g1.e_2.a_2("type", "TEXT", false, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysReviewCategory = new HashSet<g1.e_2.c_2>(0);
        final HashSet<g1.e_2.e_3> _indicesReviewCategory = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoReviewCategory = new g1.e_2("ReviewCategory", _columnsReviewCategory, _foreignKeysReviewCategory, _indicesReviewCategory);
        final g1.e_2 _existingReviewCategory = g1.e_2.a(db, "ReviewCategory");
        if (!_infoReviewCategory.equals(_existingReviewCategory)) {
          return new e1.y_2.c_2(false, "ReviewCategory(tech.renlerex.shopx.data.database.models.ReviewCategory).\n"
                  + " Expected:\n" + _infoReviewCategory + "\n"
                  + " Found:\n" + _existingReviewCategory);
        }
        final HashMap<String, g1.e_2.a_2> _columnsLeaderboardPopupOperation = new HashMap<String, g1.e_2.a_2>(4);
        _columnsLeaderboardPopupOperation.put("id", new g1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLeaderboardPopupOperation.put("createdAt", new g1.e_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsLeaderboardPopupOperation.put("seen", new g1.e_2.a_2("seen", "INTEGER", true, 0, null, 1));
        // Unlike the other tables that point to Store, storeId here is NOT NULL. Every leaderboard
        // row must name an existing store once foreign keys are on.
        _columnsLeaderboardPopupOperation.put("storeId", new g1.e_2.a_2("storeId", "TEXT", true, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysLeaderboardPopupOperation = new HashSet<g1.e_2.c_2>(1);
        _foreignKeysLeaderboardPopupOperation.add(new g1.e_2.c_2("Store", "CASCADE", "NO ACTION", Arrays.asList("storeId"), Arrays.asList("id")));
        final HashSet<g1.e_2.e_3> _indicesLeaderboardPopupOperation = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoLeaderboardPopupOperation = new g1.e_2("LeaderboardPopupOperation", _columnsLeaderboardPopupOperation, _foreignKeysLeaderboardPopupOperation, _indicesLeaderboardPopupOperation);
        final g1.e_2 _existingLeaderboardPopupOperation = g1.e_2.a(db, "LeaderboardPopupOperation");
        if (!_infoLeaderboardPopupOperation.equals(_existingLeaderboardPopupOperation)) {
          return new e1.y_2.c_2(false, "LeaderboardPopupOperation(tech.renlerex.shopx.data.database.models.LeaderboardPopupOperation).\n"
                  + " Expected:\n" + _infoLeaderboardPopupOperation + "\n"
                  + " Found:\n" + _existingLeaderboardPopupOperation);
        }
        // In Announcement, every column except additionalData is NOT NULL. An insert that leaves
        // type, image or value empty fails at the SQLite level.
        final HashMap<String, g1.e_2.a_2> _columnsAnnouncement = new HashMap<String, g1.e_2.a_2>(6);
        _columnsAnnouncement.put("id", new g1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsAnnouncement.put("type", new g1.e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsAnnouncement.put("announcementOrder", new g1.e_2.a_2("announcementOrder", "INTEGER", true, 0, null, 1));
        _columnsAnnouncement.put("image", new g1.e_2.a_2("image", "TEXT", true, 0, null, 1));
        _columnsAnnouncement.put("value", new g1.e_2.a_2("value", "TEXT", true, 0, null, 1));
        _columnsAnnouncement.put("additionalData", new g1.e_2.a_2("additionalData", "TEXT", false, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysAnnouncement = new HashSet<g1.e_2.c_2>(0);
        final HashSet<g1.e_2.e_3> _indicesAnnouncement = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoAnnouncement = new g1.e_2("Announcement", _columnsAnnouncement, _foreignKeysAnnouncement, _indicesAnnouncement);
        final g1.e_2 _existingAnnouncement = g1.e_2.a(db, "Announcement");
        if (!_infoAnnouncement.equals(_existingAnnouncement)) {
          return new e1.y_2.c_2(false, "Announcement(tech.renlerex.shopx.data.database.models.Announcement).\n"
                  + " Expected:\n" + _infoAnnouncement + "\n"
                  + " Found:\n" + _existingAnnouncement);
        }
        final HashMap<String, g1.e_2.a_2> _columnsStoreTag = new HashMap<String, g1.e_2.a_2>(3);
        _columnsStoreTag.put("tag_id", new g1.e_2.a_2("tag_id", "TEXT", true, 1, null, 1));
        _columnsStoreTag.put("nameAr", new g1.e_2.a_2("nameAr", "TEXT", false, 0, null, 1));
        _columnsStoreTag.put("nameEn", new g1.e_2.a_2("nameEn", "TEXT", false, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysStoreTag = new HashSet<g1.e_2.c_2>(0);
        final HashSet<g1.e_2.e_3> _indicesStoreTag = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoStoreTag = new g1.e_2("StoreTag", _columnsStoreTag, _foreignKeysStoreTag, _indicesStoreTag);
        final g1.e_2 _existingStoreTag = g1.e_2.a(db, "StoreTag");
        if (!_infoStoreTag.equals(_existingStoreTag)) {
          return new e1.y_2.c_2(false, "StoreTag(tech.renlerex.shopx.data.models.StoreTag).\n"
                  + " Expected:\n" + _infoStoreTag + "\n"
                  + " Found:\n" + _existingStoreTag);
        }
        // This is a composite key with id at position 1 and tag_id at position 2, matching the
        // order in PRIMARY KEY(`id`, `tag_id`). Swapping the positions makes the check fail. No
        // foreign keys are declared, so rows here are not removed when a Store or StoreTag is
        // deleted.
        final HashMap<String, g1.e_2.a_2> _columnsStoreWithTags = new HashMap<String, g1.e_2.a_2>(2);
        _columnsStoreWithTags.put("id", new g1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsStoreWithTags.put("tag_id", new g1.e_2.a_2("tag_id", "TEXT", true, 2, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysStoreWithTags = new HashSet<g1.e_2.c_2>(0);
        final HashSet<g1.e_2.e_3> _indicesStoreWithTags = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoStoreWithTags = new g1.e_2("StoreWithTags", _columnsStoreWithTags, _foreignKeysStoreWithTags, _indicesStoreWithTags);
        final g1.e_2 _existingStoreWithTags = g1.e_2.a(db, "StoreWithTags");
        if (!_infoStoreWithTags.equals(_existingStoreWithTags)) {
          return new e1.y_2.c_2(false, "StoreWithTags(tech.renlerex.shopx.data.database.models.StoreWithTags).\n"
                  + " Expected:\n" + _infoStoreWithTags + "\n"
                  + " Found:\n" + _existingStoreWithTags);
        }
        // The key is word, so the table keeps one row per distinct word value. wordPreserveCase is
        // a separate NOT NULL column that is not part of the key.
        final HashMap<String, g1.e_2.a_2> _columnsRecentSearchTable = new HashMap<String, g1.e_2.a_2>(3);
        _columnsRecentSearchTable.put("updatedAt", new g1.e_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsRecentSearchTable.put("word", new g1.e_2.a_2("word", "TEXT", true, 1, null, 1));
        _columnsRecentSearchTable.put("wordPreserveCase", new g1.e_2.a_2("wordPreserveCase", "TEXT", true, 0, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysRecentSearchTable = new HashSet<g1.e_2.c_2>(0);
        final HashSet<g1.e_2.e_3> _indicesRecentSearchTable = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoRecentSearchTable = new g1.e_2("recent_search_table", _columnsRecentSearchTable, _foreignKeysRecentSearchTable, _indicesRecentSearchTable);
        final g1.e_2 _existingRecentSearchTable = g1.e_2.a(db, "recent_search_table");
        if (!_infoRecentSearchTable.equals(_existingRecentSearchTable)) {
          return new e1.y_2.c_2(false, "recent_search_table(tech.renlerex.shopx.data.models.RecentSearch).\n"
                  + " Expected:\n" + _infoRecentSearchTable + "\n"
                  + " Found:\n" + _existingRecentSearchTable);
        }
        // The key is fullAddress, so two places with the same full address text share one row,
        // even if their lat and lng differ.
        final HashMap<String, g1.e_2.a_2> _columnsLocationPlaces = new HashMap<String, g1.e_2.a_2>(6);
        _columnsLocationPlaces.put("timeStamp", new g1.e_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsLocationPlaces.put("lat", new g1.e_2.a_2("lat", "REAL", true, 0, null, 1));
        _columnsLocationPlaces.put("lng", new g1.e_2.a_2("lng", "REAL", true, 0, null, 1));
        _columnsLocationPlaces.put("primaryAddress", new g1.e_2.a_2("primaryAddress", "TEXT", true, 0, null, 1));
        _columnsLocationPlaces.put("secondaryAddress", new g1.e_2.a_2("secondaryAddress", "TEXT", true, 0, null, 1));
        _columnsLocationPlaces.put("fullAddress", new g1.e_2.a_2("fullAddress", "TEXT", true, 1, null, 1));
        final HashSet<g1.e_2.c_2> _foreignKeysLocationPlaces = new HashSet<g1.e_2.c_2>(0);
        final HashSet<g1.e_2.e_3> _indicesLocationPlaces = new HashSet<g1.e_2.e_3>(0);
        final g1.e_2 _infoLocationPlaces = new g1.e_2("LocationPlaces", _columnsLocationPlaces, _foreignKeysLocationPlaces, _indicesLocationPlaces);
        final g1.e_2 _existingLocationPlaces = g1.e_2.a(db, "LocationPlaces");
        if (!_infoLocationPlaces.equals(_existingLocationPlaces)) {
          return new e1.y_2.c_2(false, "LocationPlaces(tech.renlerex.shopx.data.database.models.RecentLocationPlace).\n"
                  + " Expected:\n" + _infoLocationPlaces + "\n"
                  + " Found:\n" + _existingLocationPlaces);
        }
        // Reached only when all 17 tables matched their expected descriptions.
        return new e1.y_2.c_2(true, null);
      }
    }, "254e6aeae951a47d8840a171b4da8f15", "c688d5fd3c53291facca242a901ac9a5");
    // The helper config is built from two values taken from the given config plus the callback
    // above. The helper itself then comes from the factory held in that same config.
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final i1.k_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns a single automatic migration, RecentSearchMigration, whatever spec map is passed in.
   * Arrays.asList gives a fixed-size list, so callers can replace elements but cannot add or
   * remove any.
   */
  @Override
  public List<f1.b_2> k(Map<Class<? extends f1.a_2>, f1.a_2> autoMigrationSpecs) {
    final List<f1.b_2> _autoMigrations = Arrays.asList(new f1.b_2[]{new RecentSearchMigration()});
    return _autoMigrations;
  }

  /**
   * A new empty set is returned on each call. No spec classes are listed for the automatic
   * migration above.
   */
  @Override
  public Set<Class<? extends f1.a_2>> q() {
    final HashSet<Class<? extends f1.a_2>> _specs = new HashSet<Class<? extends f1.a_2>>();
    return _specs;
  }

  /**
   * Maps each DAO interface to the converter classes named by its implementation, with one entry
   * per DAO field, 17 in all. Some pairs have different names, for example AddPointsDao with
   * AddPointsOperationDaoImpl and LeaderboardPopupDao with LeaderboardPopupOperationDaoImpl.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> r() {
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
    _typeConvertersMap.put(StoreWithTagsDao.class, StoreWithTagsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AnnouncementDao.class, AnnouncementDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecentLocationDao.class, RecentLocationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No shadow tables or views are declared. The 17 table names passed here must match the ones
   * created in a(db), including recent_search_table and LocationPlaces, whose names differ from
   * their DAO names.
   */
  @Override
  protected e1.q_2 h() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new e1.q_2(this, _shadowTablesMap, _viewTables, "AddPointsOperation","Branch","Category","Customer","Item","LoyaltyItem","RedeemRewardOperation","Store","Statistics","ReviewTag","ReviewCategory","LeaderboardPopupOperation","Announcement","StoreTag","StoreWithTags","recent_search_table","LocationPlaces");
  }

  /**
   * Creates the DAO at most once per database instance. The unlocked read handles the common case;
   * the second null check inside the lock stops two threads that both saw null from each building
   * an instance.
   */
  @Override
  public AddPointsDao getAddPointsDao() {
    if (addPointsOperationDao != null) {
      return addPointsOperationDao;
    } else {
      // All getters lock on this same object. Creating one DAO for the first time briefly blocks
      // the first creation of any other DAO, but never a read of one that already exists.
      synchronized(this) {
        if(addPointsOperationDao == null) {
          addPointsOperationDao = new AddPointsOperationDaoImpl(this);
        }
        // The return stays inside the lock so the value returned is the one this lock either found
        // or just wrote.
        return addPointsOperationDao;
      }
    }
  }

  @Override
  public AnnouncementDao getAnnouncementDao() {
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

  @Override
  public BranchDao getBranchDao() {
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

  @Override
  public CategoryDao getCategoryDao() {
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

  @Override
  public CustomerDao getCustomerDao() {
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

  @Override
  public ItemDao getItemDao() {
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

  @Override
  public LeaderboardPopupDao getLeaderboardPopupDao() {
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

  @Override
  public RecentLocationDao getRecentLocationDao() {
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

  @Override
  public RecentSearchDao getRecentSearchDao() {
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

  @Override
  public RedeemRewardDao getRedeemRewardDao() {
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

  @Override
  public ReviewCategoryDao getReviewCategoryDao() {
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

  @Override
  public ReviewTagDao getReviewTagDao() {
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

  @Override
  public StatisticsDao getStatisticsDao() {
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

  @Override
  public StoreDao getStoreDao() {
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

  @Override
  public StoreTagDao getStoreTagDao() {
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

  @Override
  public StoreWithTagsDao getStoreWithTagsDao() {
    if (storeWithTagsDao != null) {
      return storeWithTagsDao;
    } else {
      synchronized(this) {
        if(storeWithTagsDao == null) {
          storeWithTagsDao = new StoreWithTagsDaoImpl(this);
        }
        return storeWithTagsDao;
      }
    }
  }
}
