/*
 * Keeps ReviewCategory rows in a Room database and reads them back filtered by type. The
 * constructor builds three adapters: insert-or-ignore, delete by id and update by id. insert,
 * insertIgnore, delete and update each run one adapter inside a blocking transaction that commits
 * only when the statement succeeds. getByType binds the requested type into a pooled query and
 * rebuilds one ReviewCategory per row, in categoryOrder order. insert goes through insertIgnore,
 * so it never overwrites a row already stored under a conflicting key.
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
import tech.renlerex.shopx.data.database.models.ReviewCategory;

public final class ReviewCategoryDaoImpl extends ReviewCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReviewCategory> __insertionAdapterOfReviewCategory;

  private final EntityDeletionOrUpdateAdapter<ReviewCategory> __deletionAdapterOfReviewCategory;

  private final EntityDeletionOrUpdateAdapter<ReviewCategory> __updateAdapterOfReviewCategory;

  public ReviewCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReviewCategory = new EntityInsertionAdapter<ReviewCategory>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders in column order. A row that breaks a uniqueness constraint is
        // skipped, and the stored one stays unchanged.
        return "INSERT OR IGNORE INTO `ReviewCategory` (`id`,`createdAt`,`updatedAt`,`enName`,`arName`,`image`,`categoryOrder`,`type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReviewCategory value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // Both timestamps and categoryOrder are bound as integers, while enName, arName, image and
        // type become NULL when absent.
        statement.bindLong(2, value.createdAt);
        statement.bindLong(3, value.getUpdatedAt());
        if (value.getEnName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEnName());
        }
        if (value.getArName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getArName());
        }
        if (value.getImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getImage());
        }
        statement.bindLong(7, value.getCategoryOrder());
        if (value.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getType());
        }
      }
    };
    this.__deletionAdapterOfReviewCategory = new EntityDeletionOrUpdateAdapter<ReviewCategory>(__db) {
      @Override
      public String createQuery() {
        // Rows match by id only, and the entity's other fields play no part.
        return "DELETE FROM `ReviewCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReviewCategory value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfReviewCategory = new EntityDeletionOrUpdateAdapter<ReviewCategory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT undoes only this statement and throws on a constraint failure. The ninth
        // placeholder is the id again, and it selects the row to rewrite.
        return "UPDATE OR ABORT `ReviewCategory` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`enName` = ?,`arName` = ?,`image` = ?,`categoryOrder` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReviewCategory value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.createdAt);
        statement.bindLong(3, value.getUpdatedAt());
        if (value.getEnName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEnName());
        }
        if (value.getArName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getArName());
        }
        if (value.getImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getImage());
        }
        statement.bindLong(7, value.getCategoryOrder());
        if (value.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getType());
        }
        // Position 9 repeats the id for the WHERE clause. A null id matches no row, because id =
        // NULL is never true.
        if (value.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getId());
        }
      }
    };
  }

  @Override
  public List<ReviewCategory> getByType(String type) {
    // Sorted by categoryOrder ascending, so orders 3, 1, 2 come back as 1, 2, 3. Rows with equal
    // order have no set order between them.
    final String _sql = "SELECT * FROM  reviewCategory Where type = ? Order by categoryOrder asc";
    // Acquired with one argument slot for the type, and released in the finally block below so the
    // pooled object can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null type binds NULL, and type = NULL is never true in SQL, so the result is then an empty
    // list.
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name once per query, so a renamed column throws here instead of
      // reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
      final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOrder");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Capacity is the row count. No matching rows give an empty list, not null.
      final List<ReviewCategory> _result = new ArrayList<ReviewCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReviewCategory _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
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
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpCategoryOrder;
        // categoryOrder comes back as an int, the same value the adapters bound as a long.
        _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item = new ReviewCategory(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpEnName,_tmpArName,_tmpImage,_tmpCategoryOrder,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertIgnore(ReviewCategory reviewCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row id of the new row, or -1 when OR IGNORE skipped it because a conflicting row already
      // exists.
      long _result = __insertionAdapterOfReviewCategory.insertAndReturnId(reviewCategory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If an exception skipped setTransactionSuccessful, this rolls the insert back.
      __db.endTransaction();
    }
  }

  public void delete(ReviewCategory reviewCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the DELETE statement.
      __deletionAdapterOfReviewCategory.handle(reviewCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty, since every column maps to a String, int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ReviewCategory entity) {
    // The only insertion adapter here ignores a row whose id is already stored.
    insertIgnore(entity);
  }

  @Override
  public void update(final ReviewCategory entity) {
    // Blocking call, so it is refused while a suspending transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites every column of the row whose id equals the entity's id, including id itself,
      // which receives the same value.
      __updateAdapterOfReviewCategory.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
