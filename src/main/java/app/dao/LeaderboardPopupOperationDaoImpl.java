/*
 * Stores leaderboard popup records per store and finds the newest record for a store that has not
 * been seen yet. Inserts let SQLite assign the id when the entity's id is 0. Updates rewrite all
 * four columns of the row that has the entity's id. Both writes run as single-call transactions
 * that are marked successful only when the adapter returns. getForStore reads at most one row and
 * builds the entity through its constructor, returning null when nothing matches.
 */
package app.dao;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import tech.renlerex.shopx.data.database.models.LeaderboardPopupOperation;

public final class LeaderboardPopupOperationDaoImpl extends LeaderboardPopupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LeaderboardPopupOperation> __insertionAdapterOfLeaderboardPopupOperation;

  private final EntityDeletionOrUpdateAdapter<LeaderboardPopupOperation> __deletionAdapterOfLeaderboardPopupOperation;

  private final EntityDeletionOrUpdateAdapter<LeaderboardPopupOperation> __updateAdapterOfLeaderboardPopupOperation;

  public LeaderboardPopupOperationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLeaderboardPopupOperation = new EntityInsertionAdapter<LeaderboardPopupOperation>(__db) {
      // an id of 0 is turned into NULL so that SQLite assigns a new one
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `LeaderboardPopupOperation` (`id`,`createdAt`,`seen`,`storeId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LeaderboardPopupOperation entity) {
        // id is bound as a plain long, so 0 reaches nullif and becomes NULL. Any other value is
        // stored as given, and if it clashes with an existing id, OR IGNORE drops the row.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreatedAt());
        // seen is stored as an integer; getForStore treats 0 as unseen.
        statement.bindLong(3, entity.getSeen());
        if (entity.getStoreId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStoreId());
        }
      }
    };
    this.__deletionAdapterOfLeaderboardPopupOperation = new EntityDeletionOrUpdateAdapter<LeaderboardPopupOperation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LeaderboardPopupOperation` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LeaderboardPopupOperation entity) {
        // The id is used as given, without nullif, so an id of 0 matches only a row actually
        // stored with id 0.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfLeaderboardPopupOperation = new EntityDeletionOrUpdateAdapter<LeaderboardPopupOperation>(__db) {
      @Override
      public String createQuery() {
        // The same id fills positions 1 and 5, so the row keeps its key. An entity whose id is
        // still 0 updates nothing unless a row was stored with id 0.
        return "UPDATE OR ABORT `LeaderboardPopupOperation` SET `id` = ?,`createdAt` = ?,`seen` = ?,`storeId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LeaderboardPopupOperation entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreatedAt());
        statement.bindLong(3, entity.getSeen());
        if (entity.getStoreId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStoreId());
        }
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public long insertIgnore(final LeaderboardPopupOperation operation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When the id was 0, the result is the id that SQLite assigned, or -1 if the row was
      // ignored; the entity object is not given this id here.
      final long _result = __insertionAdapterOfLeaderboardPopupOperation.insertAndReturnId(operation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LeaderboardPopupOperation operation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so an unmatched id is not reported.
      __updateAdapterOfLeaderboardPopupOperation.handle(operation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LeaderboardPopupOperation getForStore(final String storeId) {
    // seen = 0 keeps only unseen rows, and the ordering plus limit 1 picks the newest of them. For
    // example, with unseen rows created at 100 and 150 and a seen row at 200 for the same store,
    // the row created at 150 is returned.
    final String _sql = "SELECT * FROM  leaderboardPopupOperation WHERE seen = 0 AND (storeId = ?) order by createdAt desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null storeId binds NULL, and `storeId = NULL` is never true, so the result is null even
    // when rows with a NULL storeId exist.
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final LeaderboardPopupOperation _result;
      // The entity is built only after all four values are read; id, createdAt and seen are read
      // without null checks.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final int _tmpSeen;
        _tmpSeen = _cursor.getInt(_cursorIndexOfSeen);
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        _result = new LeaderboardPopupOperation(_tmpId,_tmpCreatedAt,_tmpSeen,_tmpStoreId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool after the cursor is closed, on every path.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No column of this entity needs a type converter.
    return Collections.emptyList();
  }

  @Override
  public void insert(final LeaderboardPopupOperation entity) {
    // The only insertion adapter here ignores a row whose id is already stored.
    insertIgnore(entity);
  }
}
