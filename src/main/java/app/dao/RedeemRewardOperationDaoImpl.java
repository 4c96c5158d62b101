/*
 * Persists RedeemRewardOperation rows through a Room database; deletes and updates pick their row
 * by the id column. The constructor builds three statement adapters: insert-or-ignore, delete and
 * update. Each write method wraps one adapter call in a blocking transaction that commits only if
 * the statement completes. insert forwards to insertIgnore, so a repeated id leaves the stored row
 * as it was. getAllRewards reads the whole table back into objects, keeping absent strings as
 * null.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import tech.renlerex.shopx.data.database.models.RedeemRewardOperation;

public final class RedeemRewardOperationDaoImpl extends RedeemRewardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RedeemRewardOperation> __insertionAdapterOfRedeemRewardOperation;

  private final EntityDeletionOrUpdateAdapter<RedeemRewardOperation> __deletionAdapterOfRedeemRewardOperation;

  private final EntityDeletionOrUpdateAdapter<RedeemRewardOperation> __updateAdapterOfRedeemRewardOperation;

  public RedeemRewardOperationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRedeemRewardOperation = new EntityInsertionAdapter<RedeemRewardOperation>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would break a uniqueness constraint: the stored row keeps its
        // old values and no error is raised.
        return "INSERT OR IGNORE INTO `RedeemRewardOperation` (`id`,`points`,`createdAt`,`updatedAt`,`loyaltyItemId`,`storeId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RedeemRewardOperation value) {
        // Bind positions follow the column list (id, points, createdAt, updatedAt, loyaltyItemId,
        // storeId), and only the three string columns can become NULL.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.getPoints());
        statement.bindLong(3, value.getCreatedAt());
        statement.bindLong(4, value.getUpdatedAt());
        if (value.getLoyaltyItemId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLoyaltyItemId());
        }
        if (value.getStoreId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getStoreId());
        }
      }
    };
    this.__deletionAdapterOfRedeemRewardOperation = new EntityDeletionOrUpdateAdapter<RedeemRewardOperation>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and id = NULL is never true in SQL, so such an entity deletes
        // nothing.
        return "DELETE FROM `RedeemRewardOperation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RedeemRewardOperation value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRedeemRewardOperation = new EntityDeletionOrUpdateAdapter<RedeemRewardOperation>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice. Position 1 rewrites the column and position 7 picks the row, so
        // an entity whose id is not stored changes nothing. OR ABORT undoes this statement and
        // throws if a constraint breaks.
        return "UPDATE OR ABORT `RedeemRewardOperation` SET `id` = ?,`points` = ?,`createdAt` = ?,`updatedAt` = ?,`loyaltyItemId` = ?,`storeId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RedeemRewardOperation value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.getPoints());
        statement.bindLong(3, value.getCreatedAt());
        statement.bindLong(4, value.getUpdatedAt());
        if (value.getLoyaltyItemId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLoyaltyItemId());
        }
        if (value.getStoreId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getStoreId());
        }
        // Same id as position 1, this time feeding the WHERE clause.
        if (value.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getId());
        }
      }
    };
  }

  @Override
  public List<RedeemRewardOperation> getAllRewards() {
    // With no ORDER BY, rows come in whatever order SQLite returns them. The lower-case table name
    // still matches, because SQLite identifiers ignore case.
    final String _sql = "SELECT * FROM  redeemRewardOperation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLoyaltyItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyItemId");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      // An empty table gives an empty list, not null.
      final List<RedeemRewardOperation> _result = new ArrayList<RedeemRewardOperation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RedeemRewardOperation _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpPoints;
        // points is read as an int and both timestamps as longs, matching how the adapters bind
        // them.
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final String _tmpLoyaltyItemId;
        if (_cursor.isNull(_cursorIndexOfLoyaltyItemId)) {
          _tmpLoyaltyItemId = null;
        } else {
          _tmpLoyaltyItemId = _cursor.getString(_cursorIndexOfLoyaltyItemId);
        }
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        _item = new RedeemRewardOperation(_tmpId,_tmpPoints,_tmpCreatedAt,_tmpUpdatedAt,_tmpLoyaltyItemId,_tmpStoreId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertIgnore(RedeemRewardOperation redeemRewardOperation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row. Inserting the same id twice
      // gives a row id first and -1 second.
      long _result = __insertionAdapterOfRedeemRewardOperation.insertAndReturnId(redeemRewardOperation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If an exception skipped setTransactionSuccessful, ending the transaction here rolls the
      // insert back.
      __db.endTransaction();
    }
  }

  public void delete(RedeemRewardOperation redeemRewardOperation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the DELETE statement.
      __deletionAdapterOfRedeemRewardOperation.handle(redeemRewardOperation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty, since every column is a String, int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final RedeemRewardOperation entity) {
    // The only insertion adapter here ignores a row whose id is already stored.
    insertIgnore(entity);
  }

  @Override
  public void update(final RedeemRewardOperation entity) {
    // Blocking call, so it is refused while a suspending transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE with this entity's bindings. The affected row count is not passed back to
      // the caller, so an unmatched id goes unnoticed here.
      __updateAdapterOfRedeemRewardOperation.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
