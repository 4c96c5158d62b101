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
import tech.renlerex.shopx.data.database.models.ReviewCategory;

/**
 * Holds one insert, one delete-by-id and one update-by-id statement, all built once against the
 * same database object.
 */
public final class ReviewCategoryDaoImpl extends ReviewCategoryDao {
  private final w_2 __db;

  private final k_2<ReviewCategory> __insertionAdapterOfReviewCategory;

  private final j_2<ReviewCategory> __deletionAdapterOfReviewCategory;

  private final j_2<ReviewCategory> __updateAdapterOfReviewCategory;

  public ReviewCategoryDaoImpl(w_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfReviewCategory = new k_2<ReviewCategory>(__db) {
      @Override
      public String e() {
        // OR IGNORE keeps an existing row unchanged on a key or unique conflict and raises no
        // error, so re-inserting a known id does not update its names, image or order.
        return "INSERT OR IGNORE INTO `ReviewCategory` (`id`,`createdAt`,`updatedAt`,`enName`,`arName`,`image`,`categoryOrder`,`type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(n_2 statement, ReviewCategory value) {
        // Positions 1 to 8 follow the column list in the INSERT above; the two must change
        // together, and the update binding below repeats the same order.
        if (value.getId() == null) {
          statement.y0(1);
        } else {
          statement.a(1, value.getId());
        }
        // createdAt is read from the field while the other values use getters; the update binding
        // at position 2 does the same.
        statement.l(2, value.createdAt);
        statement.l(3, value.getUpdatedAt());
        if (value.getEnName() == null) {
          statement.y0(4);
        } else {
          statement.a(4, value.getEnName());
        }
        if (value.getArName() == null) {
          statement.y0(5);
        } else {
          statement.a(5, value.getArName());
        }
        if (value.getImage() == null) {
          statement.y0(6);
        } else {
          statement.a(6, value.getImage());
        }
        statement.l(7, value.getCategoryOrder());
        if (value.getType() == null) {
          statement.y0(8);
        } else {
          statement.a(8, value.getType());
        }
      }
    };
    this.__deletionAdapterOfReviewCategory = new j_2<ReviewCategory>(__db) {
      @Override
      public String e() {
        return "DELETE FROM `ReviewCategory` WHERE `id` = ?";
      }

      @Override
      public void i(n_2 statement, ReviewCategory value) {
        if (value.getId() == null) {
          statement.y0(1);
        } else {
          statement.a(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfReviewCategory = new j_2<ReviewCategory>(__db) {
      @Override
      public String e() {
        // OR ABORT makes a constraint violation back out this statement's changes and raise an
        // error.
        return "UPDATE OR ABORT `ReviewCategory` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`enName` = ?,`arName` = ?,`image` = ?,`categoryOrder` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void i(n_2 statement, ReviewCategory value) {
        if (value.getId() == null) {
          statement.y0(1);
        } else {
          statement.a(1, value.getId());
        }
        statement.l(2, value.createdAt);
        statement.l(3, value.getUpdatedAt());
        if (value.getEnName() == null) {
          statement.y0(4);
        } else {
          statement.a(4, value.getEnName());
        }
        if (value.getArName() == null) {
          statement.y0(5);
        } else {
          statement.a(5, value.getArName());
        }
        if (value.getImage() == null) {
          statement.y0(6);
        } else {
          statement.a(6, value.getImage());
        }
        statement.l(7, value.getCategoryOrder());
        if (value.getType() == null) {
          statement.y0(8);
        } else {
          statement.a(8, value.getType());
        }
        // Position 9 is the WHERE id and takes the same id as position 1, so the row is matched by
        // its current id and the id never changes through this statement.
        if (value.getId() == null) {
          statement.y0(9);
        } else {
          statement.a(9, value.getId());
        }
      }
    };
  }

  @Override
  public List<ReviewCategory> getByType(String type) {
    // SQLite table names are case-insensitive, so this reads `ReviewCategory`. Rows with a NULL
    // type never satisfy `type = ?`. Rows with equal categoryOrder come back in no defined order.
    final String _sql = "SELECT * FROM  reviewCategory Where type = ? Order by categoryOrder asc";
    final z_2 _statement = z_2.f(_sql, 1);
    if (type == null) {
      _statement.y0(1);
    } else {
      _statement.a(1, type);
    }
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order produced by SELECT * does not matter.
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfCreatedAt = a_2.e(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = a_2.e(_cursor, "updatedAt");
      final int _cursorIndexOfEnName = a_2.e(_cursor, "enName");
      final int _cursorIndexOfArName = a_2.e(_cursor, "arName");
      final int _cursorIndexOfImage = a_2.e(_cursor, "image");
      final int _cursorIndexOfCategoryOrder = a_2.e(_cursor, "categoryOrder");
      final int _cursorIndexOfType = a_2.e(_cursor, "type");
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
      // No matching rows yields an empty list, never null.
      return _result;
    } finally {
      // Runs even if reading a row throws, so the cursor is always closed.
      _cursor.close();
      _statement.r();
    }
  }

  @Override
  public long insert(ReviewCategory reviewCategory) {
    __db.d();
    __db.e();
    try {
      long _result = __insertionAdapterOfReviewCategory.k(reviewCategory);
      __db.D();
      return _result;
    } finally {
      __db.j();
    }
  }

  @Override
  public void delete(ReviewCategory reviewCategory) {
    __db.d();
    __db.e();
    try {
      // Goes through the UPDATE statement, not the DELETE one.
      __updateAdapterOfReviewCategory.j(reviewCategory);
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
