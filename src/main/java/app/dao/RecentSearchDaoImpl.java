package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import e1.f0_2;
import e1.f_2;
import e1.j_2;
import e1.k_2;
import e1.w_2;
import e1.z_2;
import g1.a_2;
import g1.b_2;
import i1.n_2;
import li.v_2;
import qi.d_2;
import tech.renlerex.shopx.data.models.RecentSearch;

/**
 * One insert statement, one delete-by-word statement and one delete-all statement are built once
 * per DAO, all against the same database object.
 */
public final class RecentSearchDaoImpl implements RecentSearchDao {
  private final w_2 __db;

  private final k_2<RecentSearch> __insertionAdapterOfRecentSearch;

  private final j_2<RecentSearch> __deletionAdapterOfRecentSearch;

  private final f0_2 __preparedStmtOfClearAll;

  public RecentSearchDaoImpl(w_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearch = new k_2<RecentSearch>(__db) {
      @Override
      public String e() {
        // OR REPLACE means a row that collides on a unique or primary key is replaced rather than
        // raising a constraint error.
        return "INSERT OR REPLACE INTO `recent_search_table` (`updatedAt`,`word`,`wordPreserveCase`) VALUES (?,?,?)";
      }

      @Override
      public void i(n_2 statement, RecentSearch value) {
        // Bind positions 1 to 3 follow the column list in the INSERT above; reordering one without
        // the other writes values into the wrong columns.
        statement.l(1, value.getUpdatedAt());
        if (value.getWord() == null) {
          statement.y0(2);
        } else {
          statement.a(2, value.getWord());
        }
        if (value.getWordPreserveCase() == null) {
          statement.y0(3);
        } else {
          statement.a(3, value.getWordPreserveCase());
        }
      }
    };
    this.__deletionAdapterOfRecentSearch = new j_2<RecentSearch>(__db) {
      @Override
      public String e() {
        // Rows whose word is NULL never satisfy `word = ?`, so this statement cannot remove them.
        return "DELETE FROM `recent_search_table` WHERE `word` = ?";
      }

      @Override
      public void i(n_2 statement, RecentSearch value) {
        if (value.getWord() == null) {
          statement.y0(1);
        } else {
          statement.a(1, value.getWord());
        }
      }
    };
    this.__preparedStmtOfClearAll = new f0_2(__db) {
      @Override
      public String e() {
        // No WHERE clause, so every recent search is removed.
        return "DELETE FROM recent_search_table";
      }
    };
  }

  @Override
  public long insertSearch(RecentSearch search) {
    __db.d();
    __db.e();
    try {
      long _result = __insertionAdapterOfRecentSearch.k(search);
      __db.D();
      return _result;
    } finally {
      __db.j();
    }
  }

  @Override
  public List<RecentSearch> getAllSearches() {
    // The largest updatedAt comes first; rows with equal updatedAt come back in no defined order.
    final String _sql = "SELECT * FROM recent_search_table ORDER BY updatedAt DESC";
    final z_2 _statement = z_2.f(_sql, 0);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order produced by SELECT * does not matter.
      final int _cursorIndexOfUpdatedAt = a_2.e(_cursor, "updatedAt");
      final int _cursorIndexOfWord = a_2.e(_cursor, "word");
      final int _cursorIndexOfWordPreserveCase = a_2.e(_cursor, "wordPreserveCase");
      // getCount only sizes the list; an empty table yields an empty list, never null.
      final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentSearch _item;
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        final String _tmpWordPreserveCase;
        if (_cursor.isNull(_cursorIndexOfWordPreserveCase)) {
          _tmpWordPreserveCase = null;
        } else {
          _tmpWordPreserveCase = _cursor.getString(_cursorIndexOfWordPreserveCase);
        }
        _item = new RecentSearch(_tmpUpdatedAt,_tmpWord,_tmpWordPreserveCase);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.r();
    }
  }

  @Override
  public Object clearAll(final d_2<? super v_2> $completion) {
    return f_2.b(__db, true, new Callable<v_2>() {
      @Override
      public v_2 call() throws Exception {
        final n_2 _stmt = __preparedStmtOfClearAll.b();
        __db.e();
        try {
          _stmt.H();
          __db.D();
          return v_2.a;
        } finally {
          __db.j();
          __preparedStmtOfClearAll.h(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Every stored field is a string or a long, so no converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
