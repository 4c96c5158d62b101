/*
 * Persists recently used places in the LocationPlaces table for the abstract RecentLocationDao.
 * Adapters built once in the constructor bind a place's six fields for two insert modes, an update
 * and a delete; the delete and the update match rows by fullAddress. insertPlace replaces a
 * conflicting row, while insertIgnore keeps the stored one. getAll reads places back with the
 * largest timeStamp first, and deleteAll empties the table through a reused shared statement. Each
 * blocking method checks that it is not inside a suspending transaction, and each write runs in
 * its own transaction that is marked successful only after the statement returns.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tech.renlerex.shopx.data.database.models.RecentLocationPlace;

public final class RecentLocationDaoImpl extends RecentLocationDao {
    private final RoomDatabase database;

    /**
     * Used by insertIgnore and insert. On a key conflict it keeps the stored row and skips the new
     * one.
     */
    private final EntityInsertionAdapter<RecentLocationPlace> insertIgnoreAdapter;

    /**
     * Used by insertPlace. On a key conflict it replaces the stored row with the new one.
     */
    private final EntityInsertionAdapter<RecentLocationPlace> insertReplaceAdapter;

    /**
     * Matches by fullAddress only; the other five fields of the place are not bound.
     */
    private final EntityDeletionOrUpdateAdapter<RecentLocationPlace> deleteAdapter;

    /**
     * Rewrites all six columns of the row whose fullAddress equals the place's fullAddress.
     */
    private final EntityDeletionOrUpdateAdapter<RecentLocationPlace> updateAdapter;

    /**
     * A compiled DELETE without arguments, shared across deleteAll calls through acquire and
     * release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Returns an empty list because the columns are a long, two doubles and three Strings, none of
     * which need a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public RecentLocationDaoImpl(final RoomDatabase _database) {
        this.database = _database;
        this.insertIgnoreAdapter = new EntityInsertionAdapter<RecentLocationPlace>(_database) {
            @Override
            public String createQuery() {
                // The column order fixes the bind indices: timeStamp is 1, lat 2 and lng 3, then
                // the three address strings 4 to 6.
                return "INSERT OR IGNORE INTO `LocationPlaces` (`timeStamp`,`lat`,`lng`,`primaryAddress`,`secondaryAddress`,`fullAddress`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final RecentLocationPlace entity) {
                // timeStamp, lat and lng are primitives and are bound without null checks; only
                // the address strings can become NULL.
                statement.bindLong(1, entity.getTimeStamp());
                statement.bindDouble(2, entity.getLat());
                statement.bindDouble(3, entity.getLng());
                if (entity.getPrimaryAddress() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPrimaryAddress());
                }
                if (entity.getSecondaryAddress() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSecondaryAddress());
                }
                if (entity.getFullAddress() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getFullAddress());
                }
            }
        };
        this.insertReplaceAdapter = new EntityInsertionAdapter<RecentLocationPlace>(_database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, SQLite deletes the conflicting stored row and inserts this one,
                // so the new timeStamp and coordinates take its place.
                return "INSERT OR REPLACE INTO `LocationPlaces` (`timeStamp`,`lat`,`lng`,`primaryAddress`,`secondaryAddress`,`fullAddress`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final RecentLocationPlace entity) {
                statement.bindLong(1, entity.getTimeStamp());
                statement.bindDouble(2, entity.getLat());
                statement.bindDouble(3, entity.getLng());
                if (entity.getPrimaryAddress() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPrimaryAddress());
                }
                if (entity.getSecondaryAddress() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSecondaryAddress());
                }
                if (entity.getFullAddress() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getFullAddress());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<RecentLocationPlace>(_database) {
            @Override
            public String createQuery() {
                // A null fullAddress binds NULL, which no row equals in SQL, so nothing is
                // deleted.
                return "DELETE FROM `LocationPlaces` WHERE `fullAddress` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final RecentLocationPlace entity) {
                if (entity.getFullAddress() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFullAddress());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RecentLocationPlace>(_database) {
            @Override
            public String createQuery() {
                // fullAddress is both set and matched to the same value, so update() cannot change
                // a place's address. A place whose address is not stored changes nothing.
                return "UPDATE OR ABORT `LocationPlaces` SET `timeStamp` = ?,`lat` = ?,`lng` = ?,`primaryAddress` = ?,`secondaryAddress` = ?,`fullAddress` = ? WHERE `fullAddress` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final RecentLocationPlace entity) {
                statement.bindLong(1, entity.getTimeStamp());
                statement.bindDouble(2, entity.getLat());
                statement.bindDouble(3, entity.getLng());
                if (entity.getPrimaryAddress() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPrimaryAddress());
                }
                if (entity.getSecondaryAddress() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSecondaryAddress());
                }
                if (entity.getFullAddress() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getFullAddress());
                }
                // The primary key is bound again for the WHERE clause.
                if (entity.getFullAddress() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getFullAddress());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row is removed.
                String _query = "DELETE FROM LocationPlaces";
                return _query;
            }
        };
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Takes the shared compiled statement before the transaction begins. The release in the
        // finally block hands it back for the next call.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // This runs whether or not executeUpdateDelete() threw. setTransactionSuccessful() comes only after executeUpdateDelete() returns, so a failure
            // skips it, and _stmt is still handed back on the line below.
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<RecentLocationPlace> getAll() {
        // Largest timeStamp first. The list is empty, never null, when no places are stored.
        final String _sql = "SELECT * FROM LocationPlaces ORDER BY timeStamp DESC";
        final RoomSQLiteQuery _statement =  RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfPrimaryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAddress");
            final int _cursorIndexOfSecondaryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAddress");
            final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fullAddress");
            final List<RecentLocationPlace> _result = new ArrayList<RecentLocationPlace>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpTimeStamp;
                // timeStamp, lat and lng are read without isNull checks, matching the primitive
                // constructor parameters they fill.
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                final String _tmpPrimaryAddress;
                if (_cursor.isNull(_cursorIndexOfPrimaryAddress)) {
                    _tmpPrimaryAddress = null;
                } else {
                    _tmpPrimaryAddress = _cursor.getString(_cursorIndexOfPrimaryAddress);
                }
                final String _tmpSecondaryAddress;
                if (_cursor.isNull(_cursorIndexOfSecondaryAddress)) {
                    _tmpSecondaryAddress = null;
                } else {
                    _tmpSecondaryAddress = _cursor.getString(_cursorIndexOfSecondaryAddress);
                }
                final String _tmpFullAddress;
                if (_cursor.isNull(_cursorIndexOfFullAddress)) {
                    _tmpFullAddress = null;
                } else {
                    _tmpFullAddress = _cursor.getString(_cursorIndexOfFullAddress);
                }
                // The argument order must match RecentLocationPlace's constructor. lat and lng are
                // both doubles, so swapping them would still compile.
                _result.add(new RecentLocationPlace(_tmpTimeStamp, _tmpLat, _tmpLng, _tmpPrimaryAddress, _tmpSecondaryAddress, _tmpFullAddress));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insertPlace(final RecentLocationPlace locationPlace) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the inserted row's id. Under OR REPLACE a conflict still inserts a row, so a
            // row id comes back rather than -1.
            final long _result = this.insertReplaceAdapter.insertAndReturnId(locationPlace);
            // setTransactionSuccessful() sits after the write and before the return, so it runs only when the write did
            // not throw. The finally call runs either way.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insertIgnore(final RecentLocationPlace places) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns -1 when OR IGNORE skipped the row because an equal key was already stored.
            final long _result = this.insertIgnoreAdapter.insertAndReturnId(places);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final RecentLocationPlace places) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Under UPDATE OR ABORT, a constraint failure throws out of handle(), and
            // endTransaction() then rolls back.
            this.updateAdapter.handle(places);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

  /**
   * Delegates to insertIgnore, so a stored place with the same key is kept rather than refreshed,
   * and the returned row id is dropped.
   */
  @Override
  public void insert(final RecentLocationPlace entity) {
    // The only insertion adapter here ignores a row whose id is already stored.
    insertIgnore(entity);
  }
}
