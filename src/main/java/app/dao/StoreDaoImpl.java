/*
 * Maps Store rows to Store objects and back for a Room-backed SQLite database, and also reads
 * Branch, Category and LoyaltyItem rows that share a storeId. The constructor builds three entity
 * adapters and one reusable UPDATE statement around the single RoomDatabase held in __db, and
 * every public method goes through that same database. Writes open a transaction, run one adapter
 * or statement, mark the transaction successful and end it in a finally block, so a throw rolls
 * the change back. Reads acquire a pooled query, walk a Cursor, copy each column into a new model
 * object and then close the cursor and release the query. getAllFlow differs: it hands a Callable
 * to CoroutinesRoom so the same query runs again each time the store table changes.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.converters.JalrotiaDataJson;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;
import tech.renlerex.shopx.data.database.models.Branch;
import tech.renlerex.shopx.data.database.models.Category;
import tech.renlerex.shopx.data.database.models.LoyaltyItem;
import tech.renlerex.shopx.data.database.models.Store;

/**
 * Concrete StoreDao whose methods all share the adapters and statements built once in the
 * constructor. Nothing here is static except getRequiredConverters, so each instance is tied to
 * the RoomDatabase it was built with. A column added to the Store table has to be added in several
 * places at once: the insert SQL and its bind positions, the update SQL and its bind positions
 * (which also shifts the WHERE id placeholder), and each of the five Store readers below.
 */
public final class StoreDaoImpl extends StoreDao {
  /**
   * Shared by all adapters and queries. Every operation calls assertNotSuspendingTransaction() on it before doing anything
   * else.
   */
  private final RoomDatabase __db;

  /**
   * Writes one Store per call with INSERT OR IGNORE. insertStore and insertIgnore both use it and
   * return the row id it reports.
   */
  private final EntityInsertionAdapter<Store> __insertionAdapterOfstore;

  /**
   * Deletes by primary key only; the other fields of the Store passed in are not looked at.
   * deleteStore is its only user.
   */
  private final EntityDeletionOrUpdateAdapter<Store> __deletionAdapterOfstore;

  /**
   * Rewrites every column of the row whose id matches the Store's id. update is its only user.
   */
  private final EntityDeletionOrUpdateAdapter<Store> __updateAdapterOfstore;

  /**
   * One compiled UPDATE that setStoreFlag borrows with acquire and returns with release, so the
   * SQL is not rebuilt on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFollowed;

  /**
   * The adapters only keep the database and the SQL text from createQuery. Nothing touches the
   * database until a method below runs, so building this object does no I/O.
   */
  public StoreDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfstore = new EntityInsertionAdapter<Store>(__db) {
      @Override
      public String createQuery() {
        // 34 columns and 34 placeholders, in matching order. bind below fills them by position, so
        // position 1 is id, 7 is isFollowed and 34 is joinedFollowExperience. OR IGNORE means a
        // conflicting row, such as one with an id already stored, is skipped without an exception.
        // In that case the insert reports -1 instead of a row id.
        return "INSERT OR IGNORE INTO `Store` (`id`,`name`,`arName`,`bio`,`location`,`followersCount`,`isFollowed`,`points`,`status`,`isVisited`,`locationsCount`,`unLockedGiftCounter`,`nextGiftRemainderState`,`visitsCount`,`expirationPoints`,`remainderExpirationDays`,`storeImage`,`coverImage`,`facebookLink`,`twitterLink`,`instagramLink`,`snapchatLink`,`countryIsoCode`,`backgroundColor`,`pointsExchangeRate`,`convertingRatio`,`followerConvertingRatio`,`pickupStatus`,`deliveryStatus`,`activeLeaderboard`,`lastVisitTime`,`enablePickupTimeConfirmation`,`onlineRedemptionStatus`,`joinedFollowExperience`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the 34 placeholders from getters in column order. Each nullable String gets bindNull
      // when null. Numbers and flags are bound as longs. This body and the update adapter's bind
      // must keep the same order for positions 1 to 34.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Store value) {
        // A null id is bound as SQL NULL rather than a string. Whether that row is then stored
        // depends on the table's own constraints.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEnName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEnName());
        }
        if (value.getArName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArName());
        }
        if (value.getBio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBio());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        // Numeric fields have no null branch because their getters return primitives. Each int
        // widens to a long for bindLong, so a count of 12 is stored as 12.
        stmt.bindLong(6, value.getFollowersCount());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers turn any
        // nonzero value back into true.
        _tmp = value.isFollowed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getPoints());
        stmt.bindLong(9, value.getStatus());
        // getVisited is bound as a plain number, not through a boolean conversion. The readers'
        // filter isVisited == 1 therefore matches only the exact value 1; a stored 2 would not
        // match.
        stmt.bindLong(10, value.getVisited());
        stmt.bindLong(11, value.getLocationsCount());
        stmt.bindLong(12, value.getUnLockedGiftCounter());
        stmt.bindLong(13, value.getNextGiftRemainderState());
        stmt.bindLong(14, value.getVisitsCount());
        stmt.bindLong(15, value.getExpirationPoints());
        stmt.bindLong(16, value.getRemainderExpirationDays());
        // Positions 17 to 29 are all nullable Strings and follow the same pattern: null becomes
        // SQL NULL, anything else is bound as text.
        if (value.getStoreImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStoreImage());
        }
        if (value.getCoverImage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCoverImage());
        }
        if (value.getFacebookLink() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFacebookLink());
        }
        if (value.getTwitterLink() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTwitterLink());
        }
        if (value.getInstagramLink() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInstagramLink());
        }
        if (value.getSnapchatLink() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSnapchatLink());
        }
        if (value.getCountryIsoCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCountryIsoCode());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBackgroundColor());
        }
        if (value.getPointsExchangeRate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPointsExchangeRate());
        }
        if (value.getConvertingRatio() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getConvertingRatio());
        }
        if (value.getFollowerConvertingRatio() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFollowerConvertingRatio());
        }
        if (value.getPickupStatus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPickupStatus());
        }
        if (value.getDeliveryStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDeliveryStatus());
        }
        stmt.bindLong(30, value.getActiveLeaderboard());
        // lastVisitTime is the one numeric field the readers fetch with getLong, so values past
        // the int range survive the round trip. getAllSorted orders by this column.
        stmt.bindLong(31, value.getLastVisitTime());
        final int _tmp_1;
        // Same 1/0 mapping as isFollowed. Position 32 must stay between the two leaderboard/time
        // longs and the redemption-status string.
        _tmp_1 = value.getEnablePickupTimeConfirmation() ? 1 : 0;
        stmt.bindLong(32, _tmp_1);
        if (value.getOnlineRedemptionStatus() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOnlineRedemptionStatus());
        }
        // Position 34 is the last placeholder; the insert SQL lists exactly 34 values.
        stmt.bindLong(34, value.getJoinedFollowExperience());
      }
    };
    // Built on the same base class as the update adapter; handle runs the DELETE once per entity
    // and counts the affected rows.
    this.__deletionAdapterOfstore = new EntityDeletionOrUpdateAdapter<Store>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. A Store whose id is not stored deletes nothing and raises no error.
        return "DELETE FROM `Store` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Store value) {
        // Binding NULL here makes the WHERE clause `id` = NULL, which SQL never treats as true, so
        // a Store with a null id deletes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Rewrites all 34 columns of the row whose id equals the Store's id. Placeholders 1 to 34
    // carry the new values and placeholder 35 carries the id used to find the row.
    this.__updateAdapterOfstore = new EntityDeletionOrUpdateAdapter<Store>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement and throws on a constraint failure; update then leaves the
        // transaction unmarked, so endTransaction rolls it back. `id` is set to the same value it
        // is matched by, so the key never changes through this path.
        return "UPDATE OR ABORT `Store` SET `id` = ?,`name` = ?,`arName` = ?,`bio` = ?,`location` = ?,`followersCount` = ?,`isFollowed` = ?,`points` = ?,`status` = ?,`isVisited` = ?,`locationsCount` = ?,`unLockedGiftCounter` = ?,`nextGiftRemainderState` = ?,`visitsCount` = ?,`expirationPoints` = ?,`remainderExpirationDays` = ?,`storeImage` = ?,`coverImage` = ?,`facebookLink` = ?,`twitterLink` = ?,`instagramLink` = ?,`snapchatLink` = ?,`countryIsoCode` = ?,`backgroundColor` = ?,`pointsExchangeRate` = ?,`convertingRatio` = ?,`followerConvertingRatio` = ?,`pickupStatus` = ?,`deliveryStatus` = ?,`activeLeaderboard` = ?,`lastVisitTime` = ?,`enablePickupTimeConfirmation` = ?,`onlineRedemptionStatus` = ?,`joinedFollowExperience` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Store value) {
        // Positions 1 to 34 repeat the insertion adapter's binding exactly. Keep both in step when
        // a column changes.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEnName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEnName());
        }
        if (value.getArName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArName());
        }
        if (value.getBio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBio());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        stmt.bindLong(6, value.getFollowersCount());
        final int _tmp;
        _tmp = value.isFollowed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getPoints());
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getVisited());
        stmt.bindLong(11, value.getLocationsCount());
        stmt.bindLong(12, value.getUnLockedGiftCounter());
        stmt.bindLong(13, value.getNextGiftRemainderState());
        stmt.bindLong(14, value.getVisitsCount());
        stmt.bindLong(15, value.getExpirationPoints());
        stmt.bindLong(16, value.getRemainderExpirationDays());
        if (value.getStoreImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStoreImage());
        }
        if (value.getCoverImage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCoverImage());
        }
        if (value.getFacebookLink() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFacebookLink());
        }
        if (value.getTwitterLink() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTwitterLink());
        }
        if (value.getInstagramLink() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInstagramLink());
        }
        if (value.getSnapchatLink() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSnapchatLink());
        }
        if (value.getCountryIsoCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCountryIsoCode());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBackgroundColor());
        }
        if (value.getPointsExchangeRate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPointsExchangeRate());
        }
        if (value.getConvertingRatio() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getConvertingRatio());
        }
        if (value.getFollowerConvertingRatio() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFollowerConvertingRatio());
        }
        if (value.getPickupStatus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPickupStatus());
        }
        if (value.getDeliveryStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDeliveryStatus());
        }
        stmt.bindLong(30, value.getActiveLeaderboard());
        stmt.bindLong(31, value.getLastVisitTime());
        final int _tmp_1;
        _tmp_1 = value.getEnablePickupTimeConfirmation() ? 1 : 0;
        stmt.bindLong(32, _tmp_1);
        if (value.getOnlineRedemptionStatus() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOnlineRedemptionStatus());
        }
        stmt.bindLong(34, value.getJoinedFollowExperience());
        // Position 35 feeds the WHERE clause. With a null id it binds NULL, the comparison is
        // never true, and no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getId());
        }
      }
    };
    // acquire hands out this statement when it is free. setStoreFlag must release it afterwards,
    // which its finally block does.
    this.__preparedStmtOfUpdateFollowed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only isFollowed changes; every other column of the row keeps its value. Placeholder 1 is
        // the flag and placeholder 2 is the store id.
        final String _query = "UPDATE store SET isFollowed = ? WHERE id== ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside its own transaction. Same SQL and same result as insertIgnore.
   */
  public long insertStore(final Store store) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row. Example: inserting a Store
      // whose id already exists returns -1 and leaves the stored row as it was.
      final long _result = __insertionAdapterOfstore.insertAndReturnId(store);
      // Marked successful only after the insert returns. If the insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, so the transaction is never left open; it commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with this Store's id in one transaction. The number of deleted rows is not
   * passed back to the caller.
   */
  public void deleteStore(final Store store) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id, so a Store object with just its id filled in is enough to remove
      // the row.
      __deletionAdapterOfstore.handle(store);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with every field of the given Store, in one transaction. Fields left
   * at defaults in the object are written as those defaults, not kept from the old row.
   */
  @Override
  public void update(final Store store) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Store whose id matches no row updates zero rows and does not throw; the count is not
      // returned.
      __updateAdapterOfstore.handle(store);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets only the isFollowed column for one store id, without loading or rewriting the rest of the
   * row. true is stored as 1 and false as 0.
   */
  @Override
  public void setStoreFlag(final String storeId, final boolean followed) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before beginTransaction; a throw during binding skips the try block and so
    // never reaches release below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFollowed.acquire();
    int _argIndex = 1;
    // Same 1/0 mapping the adapters use, so the readers see this flag the same way as one written
    // by insert or update.
    final int _tmp = followed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null storeId binds NULL; the WHERE id== NULL test is never true, so nothing is updated.
    if (storeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeId);
    }
    // Starting the transaction after binding keeps the transaction window to the single
    // executeUpdateDelete call.
    __db.beginTransaction();
    try {
      // executeUpdateDelete() runs between beginTransaction() and endTransaction(). setTransactionSuccessful() follows only when executeUpdateDelete() returns.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back through release after endTransaction() on every path, so a throw from executeUpdateDelete() does not
      // keep it out.
      __preparedStmtOfUpdateFollowed.release(_stmt);
    }
  }

  /**
   * Returns a Flow that emits a fresh list of stores with isVisited == 1 and points > 0, and emits
   * again each time the store table is invalidated by a write. The RoomSQLiteQuery is shared by
   * every run of the Callable, so it cannot be released after a single run.
   */
  @Override
  public Flow<List<Store>> getAllFlow() {
    // Both conditions must hold. Example: a row with isVisited 1 and points 0 is left out, a row
    // with isVisited 1 and points 5 is kept, and a row with isVisited 0 is left out whatever its
    // points.
    final String _sql = "SELECT * FROM  store WHERE isVisited == 1 AND points > 0";
    // Zero bind arguments; the SQL has no placeholders, so the same query object can be reused on
    // each emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the Callable is not wrapped in a transaction. The String array names the tables
    // whose changes trigger a new emission; only "store" is listed, so writes to other tables do
    // not re-emit.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"store"}, new Callable<List<Store>>() {
      @Override
      public List<Store> call() throws Exception {
        // No cancellation signal is passed, so a running read completes before the Flow sees
        // cancellation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, not by position, so the order SELECT * returns them in
          // does not matter. A missing column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisited");
          final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locationsCount");
          final int _cursorIndexOfUnLockedGiftCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "unLockedGiftCounter");
          final int _cursorIndexOfNextGiftRemainderState = CursorUtil.getColumnIndexOrThrow(_cursor, "nextGiftRemainderState");
          final int _cursorIndexOfVisitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitsCount");
          final int _cursorIndexOfExpirationPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationPoints");
          final int _cursorIndexOfRemainderExpirationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remainderExpirationDays");
          final int _cursorIndexOfStoreImage = CursorUtil.getColumnIndexOrThrow(_cursor, "storeImage");
          final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          final int _cursorIndexOfFacebookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookLink");
          final int _cursorIndexOfTwitterLink = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterLink");
          final int _cursorIndexOfInstagramLink = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramLink");
          final int _cursorIndexOfSnapchatLink = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchatLink");
          final int _cursorIndexOfCountryIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIsoCode");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfPointsExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsExchangeRate");
          final int _cursorIndexOfConvertingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertingRatio");
          final int _cursorIndexOfFollowerConvertingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "followerConvertingRatio");
          final int _cursorIndexOfPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupStatus");
          final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
          final int _cursorIndexOfActiveLeaderboard = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLeaderboard");
          final int _cursorIndexOfLastVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitTime");
          final int _cursorIndexOfEnablePickupTimeConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "enablePickupTimeConfirmation");
          final int _cursorIndexOfOnlineRedemptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineRedemptionStatus");
          final int _cursorIndexOfJoinedFollowExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedFollowExperience");
          // Sized to the row count up front; an empty result yields an empty list, never null.
          final List<Store> _result = new ArrayList<Store>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once and ends
          // without error on an empty cursor.
          while(_cursor.moveToNext()) {
            final Store _item;
            _item = new Store();
            final String _tmpId;
            // Each nullable String column keeps SQL NULL as Java null instead of turning it into
            // an empty string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpEnName;
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEnName = null;
            } else {
              _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
            }
            _item.setEnName(_tmpEnName);
            final String _tmpArName;
            if (_cursor.isNull(_cursorIndexOfArName)) {
              _tmpArName = null;
            } else {
              _tmpArName = _cursor.getString(_cursorIndexOfArName);
            }
            _item.setArName(_tmpArName);
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            _item.setBio(_tmpBio);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmpLocation);
            // Integer columns go straight into the setters with no null check; these fields are
            // primitives on Store.
            _item.setFollowersCount(_cursor.getInt(_cursorIndexOfFollowersCount));
            final boolean _tmpFollowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            // Any nonzero value reads as true. Example: a stored 1 gives true, 0 gives false, and
            // a stored 2 would also give true.
            _tmpFollowed = _tmp != 0;
            _item.setFollowed(_tmpFollowed);
            _item.setPoints(_cursor.getInt(_cursorIndexOfPoints));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setVisited(_cursor.getInt(_cursorIndexOfVisited));
            _item.setLocationsCount(_cursor.getInt(_cursorIndexOfLocationsCount));
            _item.setUnLockedGiftCounter(_cursor.getInt(_cursorIndexOfUnLockedGiftCounter));
            _item.setNextGiftRemainderState(_cursor.getInt(_cursorIndexOfNextGiftRemainderState));
            _item.setVisitsCount(_cursor.getInt(_cursorIndexOfVisitsCount));
            _item.setExpirationPoints(_cursor.getInt(_cursorIndexOfExpirationPoints));
            _item.setRemainderExpirationDays(_cursor.getInt(_cursorIndexOfRemainderExpirationDays));
            final String _tmpStoreImage;
            if (_cursor.isNull(_cursorIndexOfStoreImage)) {
              _tmpStoreImage = null;
            } else {
              _tmpStoreImage = _cursor.getString(_cursorIndexOfStoreImage);
            }
            _item.setStoreImage(_tmpStoreImage);
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            _item.setCoverImage(_tmpCoverImage);
            final String _tmpFacebookLink;
            if (_cursor.isNull(_cursorIndexOfFacebookLink)) {
              _tmpFacebookLink = null;
            } else {
              _tmpFacebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
            }
            _item.setFacebookLink(_tmpFacebookLink);
            final String _tmpTwitterLink;
            if (_cursor.isNull(_cursorIndexOfTwitterLink)) {
              _tmpTwitterLink = null;
            } else {
              _tmpTwitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
            }
            _item.setTwitterLink(_tmpTwitterLink);
            final String _tmpInstagramLink;
            if (_cursor.isNull(_cursorIndexOfInstagramLink)) {
              _tmpInstagramLink = null;
            } else {
              _tmpInstagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
            }
            _item.setInstagramLink(_tmpInstagramLink);
            final String _tmpSnapchatLink;
            if (_cursor.isNull(_cursorIndexOfSnapchatLink)) {
              _tmpSnapchatLink = null;
            } else {
              _tmpSnapchatLink = _cursor.getString(_cursorIndexOfSnapchatLink);
            }
            _item.setSnapchatLink(_tmpSnapchatLink);
            final String _tmpCountryIsoCode;
            if (_cursor.isNull(_cursorIndexOfCountryIsoCode)) {
              _tmpCountryIsoCode = null;
            } else {
              _tmpCountryIsoCode = _cursor.getString(_cursorIndexOfCountryIsoCode);
            }
            _item.setCountryIsoCode(_tmpCountryIsoCode);
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            _item.setBackgroundColor(_tmpBackgroundColor);
            final String _tmpPointsExchangeRate;
            if (_cursor.isNull(_cursorIndexOfPointsExchangeRate)) {
              _tmpPointsExchangeRate = null;
            } else {
              _tmpPointsExchangeRate = _cursor.getString(_cursorIndexOfPointsExchangeRate);
            }
            _item.setPointsExchangeRate(_tmpPointsExchangeRate);
            final String _tmpConvertingRatio;
            if (_cursor.isNull(_cursorIndexOfConvertingRatio)) {
              _tmpConvertingRatio = null;
            } else {
              _tmpConvertingRatio = _cursor.getString(_cursorIndexOfConvertingRatio);
            }
            _item.setConvertingRatio(_tmpConvertingRatio);
            final String _tmpFollowerConvertingRatio;
            if (_cursor.isNull(_cursorIndexOfFollowerConvertingRatio)) {
              _tmpFollowerConvertingRatio = null;
            } else {
              _tmpFollowerConvertingRatio = _cursor.getString(_cursorIndexOfFollowerConvertingRatio);
            }
            _item.setFollowerConvertingRatio(_tmpFollowerConvertingRatio);
            final String _tmpPickupStatus;
            if (_cursor.isNull(_cursorIndexOfPickupStatus)) {
              _tmpPickupStatus = null;
            } else {
              _tmpPickupStatus = _cursor.getString(_cursorIndexOfPickupStatus);
            }
            _item.setPickupStatus(_tmpPickupStatus);
            final String _tmpDeliveryStatus;
            if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
              _tmpDeliveryStatus = null;
            } else {
              _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
            }
            _item.setDeliveryStatus(_tmpDeliveryStatus);
            _item.setActiveLeaderboard(_cursor.getInt(_cursorIndexOfActiveLeaderboard));
            // Read as long to match the bindLong used when writing; the other numeric columns are
            // read as int.
            _item.setLastVisitTime(_cursor.getLong(_cursorIndexOfLastVisitTime));
            final boolean _tmpEnablePickupTimeConfirmation;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnablePickupTimeConfirmation);
            _tmpEnablePickupTimeConfirmation = _tmp_1 != 0;
            _item.setEnablePickupTimeConfirmation(_tmpEnablePickupTimeConfirmation);
            final String _tmpOnlineRedemptionStatus;
            if (_cursor.isNull(_cursorIndexOfOnlineRedemptionStatus)) {
              _tmpOnlineRedemptionStatus = null;
            } else {
              _tmpOnlineRedemptionStatus = _cursor.getString(_cursorIndexOfOnlineRedemptionStatus);
            }
            _item.setOnlineRedemptionStatus(_tmpOnlineRedemptionStatus);
            _item.setJoinedFollowExperience(_cursor.getInt(_cursorIndexOfJoinedFollowExperience));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a throw while mapping a row does not leave the cursor open. The
          // query itself is not released here, because later emissions reuse it.
          _cursor.close();
        }
      }

      // The shared query goes back to the pool only when the Callable is garbage-collected, which
      // is when the Flow can no longer run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads every store with isVisited == 1 as a list, reading on the calling thread. The SQL has no
   * ORDER BY, so the list order is not fixed by the query.
   */
  @Override
  public List<Store> getAll() {
    // Unlike getAllFlow there is no points condition here, so visited stores with zero points are
    // included.
    final String _sql = "SELECT * FROM  store WHERE isVisited == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs immediately on the calling thread and blocks it until the cursor is returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisited");
      final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locationsCount");
      final int _cursorIndexOfUnLockedGiftCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "unLockedGiftCounter");
      final int _cursorIndexOfNextGiftRemainderState = CursorUtil.getColumnIndexOrThrow(_cursor, "nextGiftRemainderState");
      final int _cursorIndexOfVisitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitsCount");
      final int _cursorIndexOfExpirationPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationPoints");
      final int _cursorIndexOfRemainderExpirationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remainderExpirationDays");
      final int _cursorIndexOfStoreImage = CursorUtil.getColumnIndexOrThrow(_cursor, "storeImage");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfFacebookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookLink");
      final int _cursorIndexOfTwitterLink = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterLink");
      final int _cursorIndexOfInstagramLink = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramLink");
      final int _cursorIndexOfSnapchatLink = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchatLink");
      final int _cursorIndexOfCountryIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIsoCode");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfPointsExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsExchangeRate");
      final int _cursorIndexOfConvertingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertingRatio");
      final int _cursorIndexOfFollowerConvertingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "followerConvertingRatio");
      final int _cursorIndexOfPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupStatus");
      final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
      final int _cursorIndexOfActiveLeaderboard = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLeaderboard");
      final int _cursorIndexOfLastVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitTime");
      final int _cursorIndexOfEnablePickupTimeConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "enablePickupTimeConfirmation");
      final int _cursorIndexOfOnlineRedemptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineRedemptionStatus");
      final int _cursorIndexOfJoinedFollowExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedFollowExperience");
      // An empty table or no visited store gives an empty list rather than null.
      final List<Store> _result = new ArrayList<Store>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Store _item;
        _item = new Store();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpEnName;
        if (_cursor.isNull(_cursorIndexOfEnName)) {
          _tmpEnName = null;
        } else {
          _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        }
        _item.setEnName(_tmpEnName);
        final String _tmpArName;
        if (_cursor.isNull(_cursorIndexOfArName)) {
          _tmpArName = null;
        } else {
          _tmpArName = _cursor.getString(_cursorIndexOfArName);
        }
        _item.setArName(_tmpArName);
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        _item.setBio(_tmpBio);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        _item.setFollowersCount(_cursor.getInt(_cursorIndexOfFollowersCount));
        final boolean _tmpFollowed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp != 0;
        _item.setFollowed(_tmpFollowed);
        _item.setPoints(_cursor.getInt(_cursorIndexOfPoints));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setVisited(_cursor.getInt(_cursorIndexOfVisited));
        _item.setLocationsCount(_cursor.getInt(_cursorIndexOfLocationsCount));
        _item.setUnLockedGiftCounter(_cursor.getInt(_cursorIndexOfUnLockedGiftCounter));
        _item.setNextGiftRemainderState(_cursor.getInt(_cursorIndexOfNextGiftRemainderState));
        _item.setVisitsCount(_cursor.getInt(_cursorIndexOfVisitsCount));
        _item.setExpirationPoints(_cursor.getInt(_cursorIndexOfExpirationPoints));
        _item.setRemainderExpirationDays(_cursor.getInt(_cursorIndexOfRemainderExpirationDays));
        final String _tmpStoreImage;
        if (_cursor.isNull(_cursorIndexOfStoreImage)) {
          _tmpStoreImage = null;
        } else {
          _tmpStoreImage = _cursor.getString(_cursorIndexOfStoreImage);
        }
        _item.setStoreImage(_tmpStoreImage);
        final String _tmpCoverImage;
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _tmpCoverImage = null;
        } else {
          _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        _item.setCoverImage(_tmpCoverImage);
        final String _tmpFacebookLink;
        if (_cursor.isNull(_cursorIndexOfFacebookLink)) {
          _tmpFacebookLink = null;
        } else {
          _tmpFacebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
        }
        _item.setFacebookLink(_tmpFacebookLink);
        final String _tmpTwitterLink;
        if (_cursor.isNull(_cursorIndexOfTwitterLink)) {
          _tmpTwitterLink = null;
        } else {
          _tmpTwitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
        }
        _item.setTwitterLink(_tmpTwitterLink);
        final String _tmpInstagramLink;
        if (_cursor.isNull(_cursorIndexOfInstagramLink)) {
          _tmpInstagramLink = null;
        } else {
          _tmpInstagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
        }
        _item.setInstagramLink(_tmpInstagramLink);
        final String _tmpSnapchatLink;
        if (_cursor.isNull(_cursorIndexOfSnapchatLink)) {
          _tmpSnapchatLink = null;
        } else {
          _tmpSnapchatLink = _cursor.getString(_cursorIndexOfSnapchatLink);
        }
        _item.setSnapchatLink(_tmpSnapchatLink);
        final String _tmpCountryIsoCode;
        if (_cursor.isNull(_cursorIndexOfCountryIsoCode)) {
          _tmpCountryIsoCode = null;
        } else {
          _tmpCountryIsoCode = _cursor.getString(_cursorIndexOfCountryIsoCode);
        }
        _item.setCountryIsoCode(_tmpCountryIsoCode);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        _item.setBackgroundColor(_tmpBackgroundColor);
        final String _tmpPointsExchangeRate;
        if (_cursor.isNull(_cursorIndexOfPointsExchangeRate)) {
          _tmpPointsExchangeRate = null;
        } else {
          _tmpPointsExchangeRate = _cursor.getString(_cursorIndexOfPointsExchangeRate);
        }
        _item.setPointsExchangeRate(_tmpPointsExchangeRate);
        final String _tmpConvertingRatio;
        if (_cursor.isNull(_cursorIndexOfConvertingRatio)) {
          _tmpConvertingRatio = null;
        } else {
          _tmpConvertingRatio = _cursor.getString(_cursorIndexOfConvertingRatio);
        }
        _item.setConvertingRatio(_tmpConvertingRatio);
        final String _tmpFollowerConvertingRatio;
        if (_cursor.isNull(_cursorIndexOfFollowerConvertingRatio)) {
          _tmpFollowerConvertingRatio = null;
        } else {
          _tmpFollowerConvertingRatio = _cursor.getString(_cursorIndexOfFollowerConvertingRatio);
        }
        _item.setFollowerConvertingRatio(_tmpFollowerConvertingRatio);
        final String _tmpPickupStatus;
        if (_cursor.isNull(_cursorIndexOfPickupStatus)) {
          _tmpPickupStatus = null;
        } else {
          _tmpPickupStatus = _cursor.getString(_cursorIndexOfPickupStatus);
        }
        _item.setPickupStatus(_tmpPickupStatus);
        final String _tmpDeliveryStatus;
        if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
          _tmpDeliveryStatus = null;
        } else {
          _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
        }
        _item.setDeliveryStatus(_tmpDeliveryStatus);
        _item.setActiveLeaderboard(_cursor.getInt(_cursorIndexOfActiveLeaderboard));
        _item.setLastVisitTime(_cursor.getLong(_cursorIndexOfLastVisitTime));
        final boolean _tmpEnablePickupTimeConfirmation;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnablePickupTimeConfirmation);
        _tmpEnablePickupTimeConfirmation = _tmp_1 != 0;
        _item.setEnablePickupTimeConfirmation(_tmpEnablePickupTimeConfirmation);
        final String _tmpOnlineRedemptionStatus;
        if (_cursor.isNull(_cursorIndexOfOnlineRedemptionStatus)) {
          _tmpOnlineRedemptionStatus = null;
        } else {
          _tmpOnlineRedemptionStatus = _cursor.getString(_cursorIndexOfOnlineRedemptionStatus);
        }
        _item.setOnlineRedemptionStatus(_tmpOnlineRedemptionStatus);
        _item.setJoinedFollowExperience(_cursor.getInt(_cursorIndexOfJoinedFollowExperience));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then the pooled query; after release the statement must not be used again,
      // and the method does not touch it afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter and mapping as getAll, but the list comes back ordered by lastVisitTime, largest
   * first.
   */
  @Override
  public List<Store> getAllSorted() {
    // Descending order: stores with lastVisitTime 300, 100 and 200 come back as 300, 200, 100.
    // Rows with equal times have no defined order between them.
    final String _sql = "SELECT * FROM  store WHERE isVisited == 1 order by lastVisitTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisited");
      final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locationsCount");
      final int _cursorIndexOfUnLockedGiftCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "unLockedGiftCounter");
      final int _cursorIndexOfNextGiftRemainderState = CursorUtil.getColumnIndexOrThrow(_cursor, "nextGiftRemainderState");
      final int _cursorIndexOfVisitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitsCount");
      final int _cursorIndexOfExpirationPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationPoints");
      final int _cursorIndexOfRemainderExpirationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remainderExpirationDays");
      final int _cursorIndexOfStoreImage = CursorUtil.getColumnIndexOrThrow(_cursor, "storeImage");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfFacebookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookLink");
      final int _cursorIndexOfTwitterLink = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterLink");
      final int _cursorIndexOfInstagramLink = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramLink");
      final int _cursorIndexOfSnapchatLink = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchatLink");
      final int _cursorIndexOfCountryIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIsoCode");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfPointsExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsExchangeRate");
      final int _cursorIndexOfConvertingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertingRatio");
      final int _cursorIndexOfFollowerConvertingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "followerConvertingRatio");
      final int _cursorIndexOfPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupStatus");
      final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
      final int _cursorIndexOfActiveLeaderboard = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLeaderboard");
      final int _cursorIndexOfLastVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitTime");
      final int _cursorIndexOfEnablePickupTimeConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "enablePickupTimeConfirmation");
      final int _cursorIndexOfOnlineRedemptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineRedemptionStatus");
      final int _cursorIndexOfJoinedFollowExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedFollowExperience");
      final List<Store> _result = new ArrayList<Store>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Store _item;
        _item = new Store();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpEnName;
        if (_cursor.isNull(_cursorIndexOfEnName)) {
          _tmpEnName = null;
        } else {
          _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        }
        _item.setEnName(_tmpEnName);
        final String _tmpArName;
        if (_cursor.isNull(_cursorIndexOfArName)) {
          _tmpArName = null;
        } else {
          _tmpArName = _cursor.getString(_cursorIndexOfArName);
        }
        _item.setArName(_tmpArName);
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        _item.setBio(_tmpBio);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        _item.setFollowersCount(_cursor.getInt(_cursorIndexOfFollowersCount));
        final boolean _tmpFollowed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp != 0;
        _item.setFollowed(_tmpFollowed);
        _item.setPoints(_cursor.getInt(_cursorIndexOfPoints));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setVisited(_cursor.getInt(_cursorIndexOfVisited));
        _item.setLocationsCount(_cursor.getInt(_cursorIndexOfLocationsCount));
        _item.setUnLockedGiftCounter(_cursor.getInt(_cursorIndexOfUnLockedGiftCounter));
        _item.setNextGiftRemainderState(_cursor.getInt(_cursorIndexOfNextGiftRemainderState));
        _item.setVisitsCount(_cursor.getInt(_cursorIndexOfVisitsCount));
        _item.setExpirationPoints(_cursor.getInt(_cursorIndexOfExpirationPoints));
        _item.setRemainderExpirationDays(_cursor.getInt(_cursorIndexOfRemainderExpirationDays));
        final String _tmpStoreImage;
        if (_cursor.isNull(_cursorIndexOfStoreImage)) {
          _tmpStoreImage = null;
        } else {
          _tmpStoreImage = _cursor.getString(_cursorIndexOfStoreImage);
        }
        _item.setStoreImage(_tmpStoreImage);
        final String _tmpCoverImage;
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _tmpCoverImage = null;
        } else {
          _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        _item.setCoverImage(_tmpCoverImage);
        final String _tmpFacebookLink;
        if (_cursor.isNull(_cursorIndexOfFacebookLink)) {
          _tmpFacebookLink = null;
        } else {
          _tmpFacebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
        }
        _item.setFacebookLink(_tmpFacebookLink);
        final String _tmpTwitterLink;
        if (_cursor.isNull(_cursorIndexOfTwitterLink)) {
          _tmpTwitterLink = null;
        } else {
          _tmpTwitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
        }
        _item.setTwitterLink(_tmpTwitterLink);
        final String _tmpInstagramLink;
        if (_cursor.isNull(_cursorIndexOfInstagramLink)) {
          _tmpInstagramLink = null;
        } else {
          _tmpInstagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
        }
        _item.setInstagramLink(_tmpInstagramLink);
        final String _tmpSnapchatLink;
        if (_cursor.isNull(_cursorIndexOfSnapchatLink)) {
          _tmpSnapchatLink = null;
        } else {
          _tmpSnapchatLink = _cursor.getString(_cursorIndexOfSnapchatLink);
        }
        _item.setSnapchatLink(_tmpSnapchatLink);
        final String _tmpCountryIsoCode;
        if (_cursor.isNull(_cursorIndexOfCountryIsoCode)) {
          _tmpCountryIsoCode = null;
        } else {
          _tmpCountryIsoCode = _cursor.getString(_cursorIndexOfCountryIsoCode);
        }
        _item.setCountryIsoCode(_tmpCountryIsoCode);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        _item.setBackgroundColor(_tmpBackgroundColor);
        final String _tmpPointsExchangeRate;
        if (_cursor.isNull(_cursorIndexOfPointsExchangeRate)) {
          _tmpPointsExchangeRate = null;
        } else {
          _tmpPointsExchangeRate = _cursor.getString(_cursorIndexOfPointsExchangeRate);
        }
        _item.setPointsExchangeRate(_tmpPointsExchangeRate);
        final String _tmpConvertingRatio;
        if (_cursor.isNull(_cursorIndexOfConvertingRatio)) {
          _tmpConvertingRatio = null;
        } else {
          _tmpConvertingRatio = _cursor.getString(_cursorIndexOfConvertingRatio);
        }
        _item.setConvertingRatio(_tmpConvertingRatio);
        final String _tmpFollowerConvertingRatio;
        if (_cursor.isNull(_cursorIndexOfFollowerConvertingRatio)) {
          _tmpFollowerConvertingRatio = null;
        } else {
          _tmpFollowerConvertingRatio = _cursor.getString(_cursorIndexOfFollowerConvertingRatio);
        }
        _item.setFollowerConvertingRatio(_tmpFollowerConvertingRatio);
        final String _tmpPickupStatus;
        if (_cursor.isNull(_cursorIndexOfPickupStatus)) {
          _tmpPickupStatus = null;
        } else {
          _tmpPickupStatus = _cursor.getString(_cursorIndexOfPickupStatus);
        }
        _item.setPickupStatus(_tmpPickupStatus);
        final String _tmpDeliveryStatus;
        if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
          _tmpDeliveryStatus = null;
        } else {
          _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
        }
        _item.setDeliveryStatus(_tmpDeliveryStatus);
        _item.setActiveLeaderboard(_cursor.getInt(_cursorIndexOfActiveLeaderboard));
        _item.setLastVisitTime(_cursor.getLong(_cursorIndexOfLastVisitTime));
        final boolean _tmpEnablePickupTimeConfirmation;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnablePickupTimeConfirmation);
        _tmpEnablePickupTimeConfirmation = _tmp_1 != 0;
        _item.setEnablePickupTimeConfirmation(_tmpEnablePickupTimeConfirmation);
        final String _tmpOnlineRedemptionStatus;
        if (_cursor.isNull(_cursorIndexOfOnlineRedemptionStatus)) {
          _tmpOnlineRedemptionStatus = null;
        } else {
          _tmpOnlineRedemptionStatus = _cursor.getString(_cursorIndexOfOnlineRedemptionStatus);
        }
        _item.setOnlineRedemptionStatus(_tmpOnlineRedemptionStatus);
        _item.setJoinedFollowExperience(_cursor.getInt(_cursorIndexOfJoinedFollowExperience));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the one store with this id, or null when none matches. No isVisited filter applies
   * here, unlike the list readers.
   */
  @Override
  public Store getById(final String id) {
    final String _sql = "SELECT * FROM  store WHERE id== ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, the comparison id== NULL is never true, and the method returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisited");
      final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locationsCount");
      final int _cursorIndexOfUnLockedGiftCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "unLockedGiftCounter");
      final int _cursorIndexOfNextGiftRemainderState = CursorUtil.getColumnIndexOrThrow(_cursor, "nextGiftRemainderState");
      final int _cursorIndexOfVisitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitsCount");
      final int _cursorIndexOfExpirationPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationPoints");
      final int _cursorIndexOfRemainderExpirationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remainderExpirationDays");
      final int _cursorIndexOfStoreImage = CursorUtil.getColumnIndexOrThrow(_cursor, "storeImage");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfFacebookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookLink");
      final int _cursorIndexOfTwitterLink = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterLink");
      final int _cursorIndexOfInstagramLink = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramLink");
      final int _cursorIndexOfSnapchatLink = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchatLink");
      final int _cursorIndexOfCountryIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIsoCode");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfPointsExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsExchangeRate");
      final int _cursorIndexOfConvertingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertingRatio");
      final int _cursorIndexOfFollowerConvertingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "followerConvertingRatio");
      final int _cursorIndexOfPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupStatus");
      final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
      final int _cursorIndexOfActiveLeaderboard = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLeaderboard");
      final int _cursorIndexOfLastVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitTime");
      final int _cursorIndexOfEnablePickupTimeConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "enablePickupTimeConfirmation");
      final int _cursorIndexOfOnlineRedemptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineRedemptionStatus");
      final int _cursorIndexOfJoinedFollowExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedFollowExperience");
      final Store _result;
      // Only the first row is mapped; if more than one row shared the id, the others would be
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new Store();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpEnName;
        if (_cursor.isNull(_cursorIndexOfEnName)) {
          _tmpEnName = null;
        } else {
          _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        }
        _result.setEnName(_tmpEnName);
        final String _tmpArName;
        if (_cursor.isNull(_cursorIndexOfArName)) {
          _tmpArName = null;
        } else {
          _tmpArName = _cursor.getString(_cursorIndexOfArName);
        }
        _result.setArName(_tmpArName);
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        _result.setBio(_tmpBio);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        _result.setFollowersCount(_cursor.getInt(_cursorIndexOfFollowersCount));
        final boolean _tmpFollowed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp != 0;
        _result.setFollowed(_tmpFollowed);
        _result.setPoints(_cursor.getInt(_cursorIndexOfPoints));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setVisited(_cursor.getInt(_cursorIndexOfVisited));
        _result.setLocationsCount(_cursor.getInt(_cursorIndexOfLocationsCount));
        _result.setUnLockedGiftCounter(_cursor.getInt(_cursorIndexOfUnLockedGiftCounter));
        _result.setNextGiftRemainderState(_cursor.getInt(_cursorIndexOfNextGiftRemainderState));
        _result.setVisitsCount(_cursor.getInt(_cursorIndexOfVisitsCount));
        _result.setExpirationPoints(_cursor.getInt(_cursorIndexOfExpirationPoints));
        _result.setRemainderExpirationDays(_cursor.getInt(_cursorIndexOfRemainderExpirationDays));
        final String _tmpStoreImage;
        if (_cursor.isNull(_cursorIndexOfStoreImage)) {
          _tmpStoreImage = null;
        } else {
          _tmpStoreImage = _cursor.getString(_cursorIndexOfStoreImage);
        }
        _result.setStoreImage(_tmpStoreImage);
        final String _tmpCoverImage;
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _tmpCoverImage = null;
        } else {
          _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        _result.setCoverImage(_tmpCoverImage);
        final String _tmpFacebookLink;
        if (_cursor.isNull(_cursorIndexOfFacebookLink)) {
          _tmpFacebookLink = null;
        } else {
          _tmpFacebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
        }
        _result.setFacebookLink(_tmpFacebookLink);
        final String _tmpTwitterLink;
        if (_cursor.isNull(_cursorIndexOfTwitterLink)) {
          _tmpTwitterLink = null;
        } else {
          _tmpTwitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
        }
        _result.setTwitterLink(_tmpTwitterLink);
        final String _tmpInstagramLink;
        if (_cursor.isNull(_cursorIndexOfInstagramLink)) {
          _tmpInstagramLink = null;
        } else {
          _tmpInstagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
        }
        _result.setInstagramLink(_tmpInstagramLink);
        final String _tmpSnapchatLink;
        if (_cursor.isNull(_cursorIndexOfSnapchatLink)) {
          _tmpSnapchatLink = null;
        } else {
          _tmpSnapchatLink = _cursor.getString(_cursorIndexOfSnapchatLink);
        }
        _result.setSnapchatLink(_tmpSnapchatLink);
        final String _tmpCountryIsoCode;
        if (_cursor.isNull(_cursorIndexOfCountryIsoCode)) {
          _tmpCountryIsoCode = null;
        } else {
          _tmpCountryIsoCode = _cursor.getString(_cursorIndexOfCountryIsoCode);
        }
        _result.setCountryIsoCode(_tmpCountryIsoCode);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        _result.setBackgroundColor(_tmpBackgroundColor);
        final String _tmpPointsExchangeRate;
        if (_cursor.isNull(_cursorIndexOfPointsExchangeRate)) {
          _tmpPointsExchangeRate = null;
        } else {
          _tmpPointsExchangeRate = _cursor.getString(_cursorIndexOfPointsExchangeRate);
        }
        _result.setPointsExchangeRate(_tmpPointsExchangeRate);
        final String _tmpConvertingRatio;
        if (_cursor.isNull(_cursorIndexOfConvertingRatio)) {
          _tmpConvertingRatio = null;
        } else {
          _tmpConvertingRatio = _cursor.getString(_cursorIndexOfConvertingRatio);
        }
        _result.setConvertingRatio(_tmpConvertingRatio);
        final String _tmpFollowerConvertingRatio;
        if (_cursor.isNull(_cursorIndexOfFollowerConvertingRatio)) {
          _tmpFollowerConvertingRatio = null;
        } else {
          _tmpFollowerConvertingRatio = _cursor.getString(_cursorIndexOfFollowerConvertingRatio);
        }
        _result.setFollowerConvertingRatio(_tmpFollowerConvertingRatio);
        final String _tmpPickupStatus;
        if (_cursor.isNull(_cursorIndexOfPickupStatus)) {
          _tmpPickupStatus = null;
        } else {
          _tmpPickupStatus = _cursor.getString(_cursorIndexOfPickupStatus);
        }
        _result.setPickupStatus(_tmpPickupStatus);
        final String _tmpDeliveryStatus;
        if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
          _tmpDeliveryStatus = null;
        } else {
          _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
        }
        _result.setDeliveryStatus(_tmpDeliveryStatus);
        _result.setActiveLeaderboard(_cursor.getInt(_cursorIndexOfActiveLeaderboard));
        _result.setLastVisitTime(_cursor.getLong(_cursorIndexOfLastVisitTime));
        final boolean _tmpEnablePickupTimeConfirmation;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnablePickupTimeConfirmation);
        _tmpEnablePickupTimeConfirmation = _tmp_1 != 0;
        _result.setEnablePickupTimeConfirmation(_tmpEnablePickupTimeConfirmation);
        final String _tmpOnlineRedemptionStatus;
        if (_cursor.isNull(_cursorIndexOfOnlineRedemptionStatus)) {
          _tmpOnlineRedemptionStatus = null;
        } else {
          _tmpOnlineRedemptionStatus = _cursor.getString(_cursorIndexOfOnlineRedemptionStatus);
        }
        _result.setOnlineRedemptionStatus(_tmpOnlineRedemptionStatus);
        _result.setJoinedFollowExperience(_cursor.getInt(_cursorIndexOfJoinedFollowExperience));
      } else {
        // No matching row is reported as null, not as an exception, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the visited store with the most visits, or null when no store has isVisited == 1.
   */
  @Override
  public Store getFirstStore() {
    // Example: visited stores with visitsCount 4, 9 and 2 yield the one with 9. If two stores tie
    // for the top count, the query does not say which one comes back.
    final String _sql = "SELECT * FROM  store WHERE isVisited == 1 Order by visitsCount desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisited");
      final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locationsCount");
      final int _cursorIndexOfUnLockedGiftCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "unLockedGiftCounter");
      final int _cursorIndexOfNextGiftRemainderState = CursorUtil.getColumnIndexOrThrow(_cursor, "nextGiftRemainderState");
      final int _cursorIndexOfVisitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitsCount");
      final int _cursorIndexOfExpirationPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationPoints");
      final int _cursorIndexOfRemainderExpirationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remainderExpirationDays");
      final int _cursorIndexOfStoreImage = CursorUtil.getColumnIndexOrThrow(_cursor, "storeImage");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfFacebookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookLink");
      final int _cursorIndexOfTwitterLink = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterLink");
      final int _cursorIndexOfInstagramLink = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramLink");
      final int _cursorIndexOfSnapchatLink = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchatLink");
      final int _cursorIndexOfCountryIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIsoCode");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfPointsExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsExchangeRate");
      final int _cursorIndexOfConvertingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertingRatio");
      final int _cursorIndexOfFollowerConvertingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "followerConvertingRatio");
      final int _cursorIndexOfPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupStatus");
      final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
      final int _cursorIndexOfActiveLeaderboard = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLeaderboard");
      final int _cursorIndexOfLastVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitTime");
      final int _cursorIndexOfEnablePickupTimeConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "enablePickupTimeConfirmation");
      final int _cursorIndexOfOnlineRedemptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineRedemptionStatus");
      final int _cursorIndexOfJoinedFollowExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedFollowExperience");
      final Store _result;
      // LIMIT 1 leaves at most one row, so a single moveToFirst decides between a Store and null.
      if(_cursor.moveToFirst()) {
        _result = new Store();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpEnName;
        if (_cursor.isNull(_cursorIndexOfEnName)) {
          _tmpEnName = null;
        } else {
          _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        }
        _result.setEnName(_tmpEnName);
        final String _tmpArName;
        if (_cursor.isNull(_cursorIndexOfArName)) {
          _tmpArName = null;
        } else {
          _tmpArName = _cursor.getString(_cursorIndexOfArName);
        }
        _result.setArName(_tmpArName);
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        _result.setBio(_tmpBio);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        _result.setFollowersCount(_cursor.getInt(_cursorIndexOfFollowersCount));
        final boolean _tmpFollowed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp != 0;
        _result.setFollowed(_tmpFollowed);
        _result.setPoints(_cursor.getInt(_cursorIndexOfPoints));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setVisited(_cursor.getInt(_cursorIndexOfVisited));
        _result.setLocationsCount(_cursor.getInt(_cursorIndexOfLocationsCount));
        _result.setUnLockedGiftCounter(_cursor.getInt(_cursorIndexOfUnLockedGiftCounter));
        _result.setNextGiftRemainderState(_cursor.getInt(_cursorIndexOfNextGiftRemainderState));
        _result.setVisitsCount(_cursor.getInt(_cursorIndexOfVisitsCount));
        _result.setExpirationPoints(_cursor.getInt(_cursorIndexOfExpirationPoints));
        _result.setRemainderExpirationDays(_cursor.getInt(_cursorIndexOfRemainderExpirationDays));
        final String _tmpStoreImage;
        if (_cursor.isNull(_cursorIndexOfStoreImage)) {
          _tmpStoreImage = null;
        } else {
          _tmpStoreImage = _cursor.getString(_cursorIndexOfStoreImage);
        }
        _result.setStoreImage(_tmpStoreImage);
        final String _tmpCoverImage;
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _tmpCoverImage = null;
        } else {
          _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        _result.setCoverImage(_tmpCoverImage);
        final String _tmpFacebookLink;
        if (_cursor.isNull(_cursorIndexOfFacebookLink)) {
          _tmpFacebookLink = null;
        } else {
          _tmpFacebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
        }
        _result.setFacebookLink(_tmpFacebookLink);
        final String _tmpTwitterLink;
        if (_cursor.isNull(_cursorIndexOfTwitterLink)) {
          _tmpTwitterLink = null;
        } else {
          _tmpTwitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
        }
        _result.setTwitterLink(_tmpTwitterLink);
        final String _tmpInstagramLink;
        if (_cursor.isNull(_cursorIndexOfInstagramLink)) {
          _tmpInstagramLink = null;
        } else {
          _tmpInstagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
        }
        _result.setInstagramLink(_tmpInstagramLink);
        final String _tmpSnapchatLink;
        if (_cursor.isNull(_cursorIndexOfSnapchatLink)) {
          _tmpSnapchatLink = null;
        } else {
          _tmpSnapchatLink = _cursor.getString(_cursorIndexOfSnapchatLink);
        }
        _result.setSnapchatLink(_tmpSnapchatLink);
        final String _tmpCountryIsoCode;
        if (_cursor.isNull(_cursorIndexOfCountryIsoCode)) {
          _tmpCountryIsoCode = null;
        } else {
          _tmpCountryIsoCode = _cursor.getString(_cursorIndexOfCountryIsoCode);
        }
        _result.setCountryIsoCode(_tmpCountryIsoCode);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        _result.setBackgroundColor(_tmpBackgroundColor);
        final String _tmpPointsExchangeRate;
        if (_cursor.isNull(_cursorIndexOfPointsExchangeRate)) {
          _tmpPointsExchangeRate = null;
        } else {
          _tmpPointsExchangeRate = _cursor.getString(_cursorIndexOfPointsExchangeRate);
        }
        _result.setPointsExchangeRate(_tmpPointsExchangeRate);
        final String _tmpConvertingRatio;
        if (_cursor.isNull(_cursorIndexOfConvertingRatio)) {
          _tmpConvertingRatio = null;
        } else {
          _tmpConvertingRatio = _cursor.getString(_cursorIndexOfConvertingRatio);
        }
        _result.setConvertingRatio(_tmpConvertingRatio);
        final String _tmpFollowerConvertingRatio;
        if (_cursor.isNull(_cursorIndexOfFollowerConvertingRatio)) {
          _tmpFollowerConvertingRatio = null;
        } else {
          _tmpFollowerConvertingRatio = _cursor.getString(_cursorIndexOfFollowerConvertingRatio);
        }
        _result.setFollowerConvertingRatio(_tmpFollowerConvertingRatio);
        final String _tmpPickupStatus;
        if (_cursor.isNull(_cursorIndexOfPickupStatus)) {
          _tmpPickupStatus = null;
        } else {
          _tmpPickupStatus = _cursor.getString(_cursorIndexOfPickupStatus);
        }
        _result.setPickupStatus(_tmpPickupStatus);
        final String _tmpDeliveryStatus;
        if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
          _tmpDeliveryStatus = null;
        } else {
          _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
        }
        _result.setDeliveryStatus(_tmpDeliveryStatus);
        _result.setActiveLeaderboard(_cursor.getInt(_cursorIndexOfActiveLeaderboard));
        _result.setLastVisitTime(_cursor.getLong(_cursorIndexOfLastVisitTime));
        final boolean _tmpEnablePickupTimeConfirmation;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnablePickupTimeConfirmation);
        _tmpEnablePickupTimeConfirmation = _tmp_1 != 0;
        _result.setEnablePickupTimeConfirmation(_tmpEnablePickupTimeConfirmation);
        final String _tmpOnlineRedemptionStatus;
        if (_cursor.isNull(_cursorIndexOfOnlineRedemptionStatus)) {
          _tmpOnlineRedemptionStatus = null;
        } else {
          _tmpOnlineRedemptionStatus = _cursor.getString(_cursorIndexOfOnlineRedemptionStatus);
        }
        _result.setOnlineRedemptionStatus(_tmpOnlineRedemptionStatus);
        _result.setJoinedFollowExperience(_cursor.getInt(_cursorIndexOfJoinedFollowExperience));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the Branch rows whose storeId equals the argument, in no order set by the query. A null
   * storeId matches nothing and yields an empty list.
   */
  @Override
  public List<Branch> getBranches(final String storeId) {
    // Reads the branch table, not store; the store table itself is not consulted, so a storeId
    // with branches but no store row still returns them.
    final String _sql = "SELECT * FROM  branch WHERE storeId== ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (storeId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, storeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "numbers");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final List<Branch> _result = new ArrayList<Branch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Branch _item;
        _item = new Branch();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpEnName;
        if (_cursor.isNull(_cursorIndexOfEnName)) {
          _tmpEnName = null;
        } else {
          _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        }
        _item.setEnName(_tmpEnName);
        final String _tmpArName;
        if (_cursor.isNull(_cursorIndexOfArName)) {
          _tmpArName = null;
        } else {
          _tmpArName = _cursor.getString(_cursorIndexOfArName);
        }
        _item.setArName(_tmpArName);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final List<String> _tmpNumbers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNumbers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNumbers);
        }
        // The numbers column holds text that JalrotiaDataJson.parseStringList turns into the
        // branch's List<String>. The raw value is passed even when it is null.
        _tmpNumbers = JalrotiaDataJson.parseStringList(_tmp);
        _item.setNumbers(_tmpNumbers);
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        _item.setStoreId(_tmpStoreId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists Category rows for one storeId, built through the four-argument constructor instead of
   * setters. A null storeId yields an empty list.
   */
  @Override
  public List<Category> getCategories(final String storeId) {
    final String _sql = "SELECT * FROM  category WHERE storeId== ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (storeId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, storeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The third constructor argument is taken from the image column; the local variable carries
      // its name from the other readers.
      final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpEnName;
        if (_cursor.isNull(_cursorIndexOfEnName)) {
          _tmpEnName = null;
        } else {
          _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        }
        final String _tmpArName;
        if (_cursor.isNull(_cursorIndexOfArName)) {
          _tmpArName = null;
        } else {
          _tmpArName = _cursor.getString(_cursorIndexOfArName);
        }
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        // Arguments go in the order id, name column, image column, storeId; the Category
        // constructor decides how they are stored.
        _result.add(new Category(_tmpId,_tmpEnName,_tmpArName,_tmpStoreId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the LoyaltyItem rows for one storeId that are not marked deleted, built through the
   * nine-argument constructor. A null storeId yields an empty list.
   */
  @Override
  public List<LoyaltyItem> getLoyaltyItems(final String storeId) {
    // Only rows with deleted exactly 0 are kept. Ordering is by points, then by name to break
    // ties: items (10, "B"), (5, "Z") and (10, "A") come back as (5, "Z"), (10, "A"), (10, "B").
    final String _sql = "SELECT * FROM  loyaltyItem WHERE storeId== ? AND deleted == 0 ORDER BY points ASC, name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (storeId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, storeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfFollowerVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "followerVisibility");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final List<LoyaltyItem> _result = new ArrayList<LoyaltyItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final float _tmpPrice;
        // price is the one floating-point column read in this file; it has no null check because
        // the constructor takes a primitive float.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        final int _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        final String _tmpFollowerVisibility;
        if (_cursor.isNull(_cursorIndexOfFollowerVisibility)) {
          _tmpFollowerVisibility = null;
        } else {
          _tmpFollowerVisibility = _cursor.getString(_cursorIndexOfFollowerVisibility);
        }
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        // Constructor argument order must match LoyaltyItem's parameters: id, name, price, image,
        // points, locked, deleted, followerVisibility, storeId.
        _result.add(new LoyaltyItem(_tmpId,_tmpName,_tmpPrice,_tmpImage,_tmpPoints,_tmpLocked,_tmpDeleted,_tmpFollowerVisibility,_tmpStoreId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no type converters are needed for this DAO. Collections.emptyList returns an
   * immutable list, so callers cannot add to it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Same body and result as insertStore: one INSERT OR IGNORE in its own transaction, returning
   * the new row id or -1 when the row was skipped.
   */
  @Override
  public long insertIgnore(final Store entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction covers one row, so a failure here rolls back only this insert.
      final long _result = __insertionAdapterOfstore.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Drops the row id that insertIgnore returns, so callers of insert cannot tell whether the row
   * was stored or skipped.
   */
  @Override
  public void insert(final Store entity) {
    // The only insertion adapter here ignores a row whose id is already stored.
    insertIgnore(entity);
  }
}
