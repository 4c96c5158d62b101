/*
 * Stores and reads rows of recent_search_table through a Room database, using statements that the
 * constructor builds once. insertSearch writes one row with INSERT OR REPLACE inside a blocking
 * transaction. getAllSearches turns every row into a RecentSearch, ordered by updatedAt. clearAll
 * empties the table through a coroutine call. All of them share the one RoomDatabase, and the
 * blocking methods must not run while a suspending transaction is open on the calling thread.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import tech.renlerex.shopx.data.models.RecentSearch;

public final class RecentSearchDaoImpl implements RecentSearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;

  private final EntityDeletionOrUpdateAdapter<RecentSearch> __deletionAdapterOfRecentSearch;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public RecentSearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE swaps out a stored row that clashes with a uniqueness constraint instead of
        // failing, so saving a clashing search again overwrites its stored values.
        return "INSERT OR REPLACE INTO `recent_search_table` (`updatedAt`,`word`,`wordPreserveCase`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentSearch value) {
        // Placeholders are bound by 1-based position in the column list above (updatedAt, word,
        // wordPreserveCase), and either string goes in as SQL NULL when absent.
        statement.bindLong(1, value.getUpdatedAt());
        if (value.getWord() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getWord());
        }
        if (value.getWordPreserveCase() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getWordPreserveCase());
        }
      }
    };
    this.__deletionAdapterOfRecentSearch = new EntityDeletionOrUpdateAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `recent_search_table` WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentSearch value) {
        if (value.getWord() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getWord());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM recent_search_table";
      }
    };
  }

  @Override
  public long insertSearch(RecentSearch search) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. The commit happens only if this line does
      // not throw; otherwise endTransaction rolls the write back.
      long _result = __insertionAdapterOfRecentSearch.insertAndReturnId(search);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecentSearch> getAllSearches() {
    // The largest updatedAt comes first, so rows stamped 5, 9 and 7 come back as 9, 7, 5.
    final String _sql = "SELECT * FROM recent_search_table ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled query are both given back in the finally block, even when a column
    // lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name once, before the loop, and a missing column throws
      // instead of reading the wrong slot.
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfWordPreserveCase = CursorUtil.getColumnIndexOrThrow(_cursor, "wordPreserveCase");
      // Sized to the row count. An empty table yields an empty list, not null.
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
      _statement.release();
    }
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a transaction, and the caller suspends instead of
    // blocking. The returned Object is either the result or the suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The compiled DELETE is shared across calls, so this acquire and the release in finally
        // must pair up for the next caller to reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empty, since every column maps to a long or a String and needs no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
