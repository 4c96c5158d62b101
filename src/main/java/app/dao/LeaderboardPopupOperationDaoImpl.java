package app.dao;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import e1.j_2;
import e1.k_2;
import e1.w_2;
import e1.z_2;
import g1.a_2;
import g1.b_2;
import i1.n_2;
import tech.renlerex.shopx.data.database.models.LeaderboardPopupOperation;

/**
 * Stores popup operations per store and returns the newest unseen one for a given store.
 */
public final class LeaderboardPopupOperationDaoImpl extends LeaderboardPopupDao {
  private final w_2 __db;

  private final k_2<LeaderboardPopupOperation> __insertionAdapterOfLeaderboardPopupOperation;

  private final j_2<LeaderboardPopupOperation> __deletionAdapterOfLeaderboardPopupOperation;

  private final j_2<LeaderboardPopupOperation> __updateAdapterOfLeaderboardPopupOperation;

  public LeaderboardPopupOperationDaoImpl(final w_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLeaderboardPopupOperation = new k_2<LeaderboardPopupOperation>(__db) {
      // an id of 0 is turned into NULL so that SQLite assigns a new one
      @Override
      public String e() {
        // For example, an operation with id 0 gets a fresh id. One with id 7 keeps 7, and is
        // skipped if 7 is already stored.
        return "INSERT OR IGNORE INTO `LeaderboardPopupOperation` (`id`,`createdAt`,`seen`,`storeId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void i(final n_2 statement,
          final LeaderboardPopupOperation entity) {
        // id, createdAt and seen are bound without null checks; only storeId may be null.
        statement.l(1, entity.getId());
        statement.l(2, entity.getCreatedAt());
        statement.l(3, entity.getSeen());
        if (entity.getStoreId() == null) {
          statement.y0(4);
        } else {
          statement.a(4, entity.getStoreId());
        }
      }
    };
    this.__deletionAdapterOfLeaderboardPopupOperation = new j_2<LeaderboardPopupOperation>(__db) {
      @Override
      public String e() {
        return "DELETE FROM `LeaderboardPopupOperation` WHERE `id` = ?";
      }

      @Override
      public void i(final n_2 statement,
          final LeaderboardPopupOperation entity) {
        statement.l(1, entity.getId());
      }
    };
    this.__updateAdapterOfLeaderboardPopupOperation = new j_2<LeaderboardPopupOperation>(__db) {
      @Override
      public String e() {
        return "UPDATE OR ABORT `LeaderboardPopupOperation` SET `id` = ?,`createdAt` = ?,`seen` = ?,`storeId` = ? WHERE `id` = ?";
      }

      @Override
      public void i(final n_2 statement,
          final LeaderboardPopupOperation entity) {
        statement.l(1, entity.getId());
        statement.l(2, entity.getCreatedAt());
        statement.l(3, entity.getSeen());
        if (entity.getStoreId() == null) {
          statement.y0(4);
        } else {
          statement.a(4, entity.getStoreId());
        }
        // Repeats the id from position 1, so update matches on the stored id and cannot change it.
        // Unlike insert, an id of 0 is not turned into NULL here, so an operation that was never
        // inserted matches nothing.
        statement.l(5, entity.getId());
      }
    };
  }

  @Override
  public long insert(final LeaderboardPopupOperation operation) {
    __db.d();
    __db.e();
    try {
      final long _result = __insertionAdapterOfLeaderboardPopupOperation.k(operation);
      __db.D();
      return _result;
    } finally {
      __db.j();
    }
  }

  @Override
  public void update(final LeaderboardPopupOperation operation) {
    __db.d();
    __db.e();
    try {
      __updateAdapterOfLeaderboardPopupOperation.j(operation);
      __db.D();
    } finally {
      __db.j();
    }
  }

  @Override
  public LeaderboardPopupOperation getForStore(final String storeId) {
    // Rows at createdAt 100 and 200, both unseen for the store, return the one at 200. Rows with
    // seen other than 0 are never returned, and no match gives null.
    final String _sql = "SELECT * FROM  leaderboardPopupOperation WHERE seen = 0 AND (storeId = ?) order by createdAt desc limit 1";
    // The second argument matches the single ? in the query; the Customer queries, which have no
    // placeholders, pass 0.
    final z_2 _statement = z_2.f(_sql, 1);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.a(_argIndex, storeId);
    }
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfCreatedAt = a_2.e(_cursor, "createdAt");
      final int _cursorIndexOfSeen = a_2.e(_cursor, "seen");
      final int _cursorIndexOfStoreId = a_2.e(_cursor, "storeId");
      final LeaderboardPopupOperation _result;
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
        // Arguments follow the column order id, createdAt, seen, storeId. Only storeId is read
        // with an isNull check.
        _result = new LeaderboardPopupOperation(_tmpId,_tmpCreatedAt,_tmpSeen,_tmpStoreId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This statement is used only once, so it is released here on both the normal and the
      // exception path.
      _cursor.close();
      _statement.r();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
