package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import e1.j_2;
import e1.k_2;
import e1.w_2;
import e1.z_2;
import g1.a_2;
import g1.b_2;
import i1.n_2;
import tech.renlerex.shopx.data.database.models.RedeemRewardOperation;

/**
 * Holds one insert, one delete-by-id and one update-by-id statement, all built once against the
 * same database object.
 */
public final class RedeemRewardOperationDaoImpl extends RedeemRewardDao {
  private final w_2 __db;

  private final k_2<RedeemRewardOperation> __insertionAdapterOfRedeemRewardOperation;

  private final j_2<RedeemRewardOperation> __deletionAdapterOfRedeemRewardOperation;

  private final j_2<RedeemRewardOperation> __updateAdapterOfRedeemRewardOperation;

  public RedeemRewardOperationDaoImpl(w_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfRedeemRewardOperation = new k_2<RedeemRewardOperation>(__db) {
      @Override
      public String e() {
        // OR IGNORE keeps an existing row unchanged on a key or unique conflict and raises no
        // error, so re-inserting a known id does not refresh its points or timestamps.
        return "INSERT OR IGNORE INTO `RedeemRewardOperation` (`id`,`points`,`createdAt`,`updatedAt`,`loyaltyItemId`,`storeId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void i(n_2 statement, RedeemRewardOperation value) {
        // Positions 1 to 6 follow the column list in the INSERT above; the two must change
        // together.
        if (value.getId() == null) {
          statement.y0(1);
        } else {
          statement.a(1, value.getId());
        }
        statement.l(2, value.getPoints());
        statement.l(3, value.getCreatedAt());
        statement.l(4, value.getUpdatedAt());
        if (value.getLoyaltyItemId() == null) {
          statement.y0(5);
        } else {
          statement.a(5, value.getLoyaltyItemId());
        }
        if (value.getStoreId() == null) {
          statement.y0(6);
        } else {
          statement.a(6, value.getStoreId());
        }
      }
    };
    this.__deletionAdapterOfRedeemRewardOperation = new j_2<RedeemRewardOperation>(__db) {
      @Override
      public String e() {
        return "DELETE FROM `RedeemRewardOperation` WHERE `id` = ?";
      }

      @Override
      public void i(n_2 statement, RedeemRewardOperation value) {
        if (value.getId() == null) {
          statement.y0(1);
        } else {
          statement.a(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRedeemRewardOperation = new j_2<RedeemRewardOperation>(__db) {
      @Override
      public String e() {
        // OR ABORT makes a constraint violation back out this statement's changes and raise an
        // error instead of skipping or replacing the row.
        return "UPDATE OR ABORT `RedeemRewardOperation` SET `id` = ?,`points` = ?,`createdAt` = ?,`updatedAt` = ?,`loyaltyItemId` = ?,`storeId` = ? WHERE `id` = ?";
      }

      @Override
      public void i(n_2 statement, RedeemRewardOperation value) {
        if (value.getId() == null) {
          statement.y0(1);
        } else {
          statement.a(1, value.getId());
        }
        statement.l(2, value.getPoints());
        statement.l(3, value.getCreatedAt());
        statement.l(4, value.getUpdatedAt());
        if (value.getLoyaltyItemId() == null) {
          statement.y0(5);
        } else {
          statement.a(5, value.getLoyaltyItemId());
        }
        if (value.getStoreId() == null) {
          statement.y0(6);
        } else {
          statement.a(6, value.getStoreId());
        }
        // Position 7 is the WHERE id and takes the same id as position 1, so the row is matched by
        // its current id and the id itself never changes through this statement.
        if (value.getId() == null) {
          statement.y0(7);
        } else {
          statement.a(7, value.getId());
        }
      }
    };
  }

  @Override
  public List<RedeemRewardOperation> getAllRewards() {
    // SQLite table names are case-insensitive, so this reads the `RedeemRewardOperation` table.
    // With no ORDER BY, the row order is not defined.
    final String _sql = "SELECT * FROM  redeemRewardOperation";
    final z_2 _statement = z_2.f(_sql, 0);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfPoints = a_2.e(_cursor, "points");
      final int _cursorIndexOfCreatedAt = a_2.e(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = a_2.e(_cursor, "updatedAt");
      final int _cursorIndexOfLoyaltyItemId = a_2.e(_cursor, "loyaltyItemId");
      final int _cursorIndexOfStoreId = a_2.e(_cursor, "storeId");
      // Columns are found by name, so the column order produced by SELECT * does not matter.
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
      // An empty table yields an empty list, never null.
      return _result;
    } finally {
      // Runs even if reading a row throws, so the cursor is always closed.
      _cursor.close();
      _statement.r();
    }
  }

  @Override
  public long insert(RedeemRewardOperation redeemRewardOperation) {
    __db.d();
    __db.e();
    try {
      long _result = __insertionAdapterOfRedeemRewardOperation.k(redeemRewardOperation);
      __db.D();
      return _result;
    } finally {
      __db.j();
    }
  }

  @Override
  public void delete(RedeemRewardOperation redeemRewardOperation) {
    __db.d();
    __db.e();
    try {
      // Goes through the UPDATE statement, not the DELETE one.
      __updateAdapterOfRedeemRewardOperation.j(redeemRewardOperation);
      __db.D();
    } finally {
      __db.j();
    }
  }

  /**
   * Every stored field is a string, int or long, so no converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
