/*
 * Maps rows of the LoyaltyItem table to LoyaltyItem objects for the abstract LoyaltyItemDao. Three
 * statement adapters are built once in the constructor and bind an item's nine fields for insert,
 * update and delete. Each query method binds its arguments to a pooled RoomSQLiteQuery, runs it on
 * the shared RoomDatabase, and copies each cursor row into a new LoyaltyItem through the same
 * nine-argument constructor. Blocking methods first check that they are not inside a suspending
 * transaction, and close their cursor and release their query in a finally block. getAllFlow
 * instead returns a Flow that re-runs its query when Store or LoyaltyItem changes, so its pooled
 * query lives until the callable is finalized.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import tech.renlerex.shopx.data.database.models.LoyaltyItem;

/**
 * Holds no mutable state of its own: every field is final and assigned once in the constructor,
 * and per-call state lives only in local cursors and pooled queries.
 */
public final class LoyaltyItemDaoImpl extends LoyaltyItemDao {
    /**
     * The database that every adapter was built with and that every query and transaction here
     * runs on.
     */
    private final RoomDatabase database;

    /**
     * Reused for each insert. Its SQL uses OR IGNORE, so a row whose key collides with a stored
     * one is skipped rather than replaced or reported as an error.
     */
    private final EntityInsertionAdapter<LoyaltyItem> insertAdapter;

    /**
     * Deletes by id alone; of the item passed in, only its id is bound.
     */
    private final EntityDeletionOrUpdateAdapter<LoyaltyItem> deleteAdapter;

    /**
     * Rewrites all nine columns of the row whose id equals the item's id.
     */
    private final EntityDeletionOrUpdateAdapter<LoyaltyItem> updateAdapter;

    /**
     * Returns an empty list because every column here maps to a String or a primitive, so Room
     * needs no type converter for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Builds the three adapters once so that each write reuses their SQL text and bind code
     * instead of rebuilding them per call.
     */
    public LoyaltyItemDaoImpl(final RoomDatabase _database) {
        this.database = _database;
        this.insertAdapter = new EntityInsertionAdapter<LoyaltyItem>(_database) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indices used in bind() below: id is 1 and
                // storeId is 9. Adding a column means changing this list and every bind index
                // after it in step.
                return "INSERT OR IGNORE INTO `LoyaltyItem` (`id`,`name`,`price`,`image`,`points`,`locked`,`deleted`,`followerVisibility`,`storeId`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Nullable String fields bind SQL NULL explicitly because bindString does not accept a
            // null value. Price, points, locked and deleted are primitives and are bound directly.
            @Override
            public void bind(final SupportSQLiteStatement statement, final LoyaltyItem entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                // Price is bound as a double but read back with getFloat in the queries below, so
                // any precision beyond a float is lost on the way out.
                statement.bindDouble(3, entity.getPrice());
                if (entity.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImage());
                }
                statement.bindLong(5, entity.getPoints());
                // locked and deleted are stored as ints. getAllFlow keeps rows with deleted != 1
                // while the store-scoped queries keep deleted == 0, so the two filters agree only
                // when deleted is 0 or 1.
                statement.bindLong(6, entity.getLocked());
                statement.bindLong(7, entity.getDeleted());
                if (entity.getFollowerVisibility() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFollowerVisibility());
                }
                if (entity.getStoreId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStoreId());
                }
            }
        };
        // Deletes the single row whose id equals the item's id. With a null id the WHERE clause
        // becomes id = NULL, which SQL never treats as true, so nothing is deleted.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<LoyaltyItem>(_database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `LoyaltyItem` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final LoyaltyItem entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LoyaltyItem>(_database) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT means a constraint violation stops this statement and throws, so
                // update() never marks its transaction successful. Because id is both set and
                // matched to the same value, this adapter cannot change an item's key, and an item
                // whose id is not stored changes nothing and raises no error.
                return "UPDATE OR ABORT `LoyaltyItem` SET `id` = ?,`name` = ?,`price` = ?,`image` = ?,`points` = ?,`locked` = ?,`deleted` = ?,`followerVisibility` = ?,`storeId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final LoyaltyItem entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                // Same nine bindings as the insert adapter, in the same order, so slots 1 to 9
                // line up with the SET list.
                statement.bindDouble(3, entity.getPrice());
                if (entity.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImage());
                }
                statement.bindLong(5, entity.getPoints());
                statement.bindLong(6, entity.getLocked());
                statement.bindLong(7, entity.getDeleted());
                if (entity.getFollowerVisibility() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFollowerVisibility());
                }
                if (entity.getStoreId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStoreId());
                }
                // The primary key is bound again for the WHERE clause.
                if (entity.getId() == null) {
                    // With a null id the WHERE clause matches no row, so the update leaves the
                    // table unchanged.
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getId());
                }
            }
        };
    }

    @Override
    public List<LoyaltyItem> getAll() {
        // Reads every row, deleted or not, with no ORDER BY, so the order is whatever SQLite
        // returns. SQLite table names are case-insensitive, so loyaltyItem here names the same
        // table as `LoyaltyItem` in the adapters.
        final String _sql = "SELECT * FROM  loyaltyItem";
        // Zero bind arguments. The query comes from a shared pool and must be released after use,
        // which the finally block does.
        final RoomSQLiteQuery _statement =  RoomSQLiteQuery.acquire(_sql, 0);
        // Room throws here rather than running this blocking query inside a suspending transaction
        // on this database.
        this.database.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory first, and null passes no
        // cancellation signal, so the query runs to completion once started.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indices are looked up once by name, before the loop. A missing column throws
            // IllegalArgumentException instead of yielding -1.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfFollowerVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "followerVisibility");
            final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
            // Sized from the row count so that the list does not grow while rows are added. An
            // empty table gives an empty list, never null.
            final List<LoyaltyItem> _result = new ArrayList<LoyaltyItem>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop ends after the last row.
            while (_cursor.moveToNext()) {
                final LoyaltyItem _item;
                final String _tmpId;
                // Each String column is checked with isNull first, so a stored NULL becomes a null
                // field rather than depending on how getString treats NULL.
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
                // Price, points, locked and deleted are read without an isNull check, matching the
                // primitive parameters they fill.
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
                // The argument order must match LoyaltyItem's constructor. Several arguments are
                // Strings, so swapping two of them would still compile and silently mix fields.
                _item = new LoyaltyItem(_tmpId, _tmpName, _tmpPrice, _tmpImage, _tmpPoints, _tmpLocked, _tmpDeleted, _tmpFollowerVisibility, _tmpStoreId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both lines run even when mapping throws, so the cursor is closed and the pooled
            // query goes back to the pool on every path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LoyaltyItem> getAvailable(final String storeId, final int storePoints) {
        // Selects the store's non-deleted items whose points storePoints already covers, cheapest
        // first. Example: with storePoints 150 and items at 100, 150 and 200 points, the result is
        // the 100 item then the 150 item. Items with equal points have no tie-break here, unlike
        // getFirstAvailable.
        final String _sql = "SELECT loyaltyItem.* FROM loyaltyItem WHERE loyaltyItem.storeId = ? AND ? >= loyaltyItem.points AND deleted == 0  ORDER BY loyaltyItem.points ASC;";
        // Two bind slots, in the order the ? marks appear: 1 is storeId and 2 is storePoints.
        final RoomSQLiteQuery _statement =  RoomSQLiteQuery.acquire(_sql, 2);
        // A null storeId binds NULL, and storeId = NULL is never true in SQL, so the method then
        // returns an empty list.
        if (storeId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, storeId);
        }
        // storePoints is widened to long for binding. A negative value matches only items whose
        // own points are at or below it.
        _statement.bindLong(2, storePoints);
        this.database.assertNotSuspendingTransaction();
        // Same query options as getAll: no in-memory copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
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
            // Capacity comes from the cursor's row count, which is 0 when the store has no
            // qualifying item.
            final List<LoyaltyItem> _result = new ArrayList<LoyaltyItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LoyaltyItem _item;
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
                // Same column-to-constructor mapping as getAll. A change to LoyaltyItem's fields
                // must be repeated in every copy of this mapping in this class.
                _item = new LoyaltyItem(_tmpId, _tmpName, _tmpPrice, _tmpImage, _tmpPoints, _tmpLocked, _tmpDeleted, _tmpFollowerVisibility, _tmpStoreId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releases the pooled query even if the cursor mapping threw.
            _statement.release();
        }
    }

    // Emits the highest redeemable item across stores, else the one closest to being reached.
    @Override
    public Flow<LoyaltyItem> getAllFlow() {
        // The first branch (FQ) joins each non-deleted item to its store and keeps the items the
        // store's points already cover, with the highest item points first and then the most
        // recently visited store. The second branch (SQ) keeps items still out of reach, one row
        // per item id, with the smallest gap l.points - s.points first. LIMIT 1 applies to the
        // whole UNION ALL, which has no outer ORDER BY. Example: a store with 80 points and items
        // at 100 and 120 has an empty FQ, and SQ ranks the 100 item (gap 20) before the 120 item
        // (gap 40).
        final String _sql = "SELECT *\nfrom (SELECT l.*, s.name, s.arName, s.points\nFrom Store s, LoyaltyItem l\nwhere l.storeId = s.id\nand s.points >= l.points\nand l.deleted != 1\nOrder by l.points DESC, s.lastVisitTime DESC) as FQ\nUNION ALL\nSELECT *\nfrom (SELECT l.*, s.name, s.arName, s.points\nFrom Store s, LoyaltyItem l\nwhere l.storeId = s.id\nand s.points < l.points\nand l.deleted != 1\nGROUP BY l.id\nOrder by Min(l.points-s.points) , s.lastVisitTime DESC) as SQ\nLIMIT 1";
        // There are no bind arguments. The query is acquired once per getAllFlow call and then
        // reused by every re-run of the Flow.
        final RoomSQLiteQuery _statement =  RoomSQLiteQuery.acquire(_sql, 0);
        // createFlow runs the callable again when Store or LoyaltyItem is written and emits the
        // new result. Both tables are listed because the query reads store points and visit times
        // as well as items. false means the query is not wrapped in a transaction.
        return  CoroutinesRoom.createFlow(this.database, false, new String[]{"Store","LoyaltyItem"}, new Callable<LoyaltyItem>() {
            @Override
            public LoyaltyItem call() throws Exception {
                final Cursor _cursor = DBUtil.query(LoyaltyItemDaoImpl.this.database, _statement, false, null);
                try {
                    // The name and points lookups see the joined result, whose projection adds
                    // store columns after l.*.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
                    final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfFollowerVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "followerVisibility");
                    final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
                    final LoyaltyItem _result;
                    // Only the first row is read. An empty result sets _result to null, and that
                    // null is what the Flow emits.
                    if (_cursor.moveToFirst()) {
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
                        // Builds one item from the first row only; any further rows in the cursor
                        // are ignored.
                        _result = new LoyaltyItem(_tmpId, _tmpName, _tmpPrice, _tmpImage, _tmpPoints, _tmpLocked, _tmpDeleted, _tmpFollowerVisibility, _tmpStoreId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The query must stay alive because the
                    // Flow may call this callable again.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the garbage collector finalizes this
                // callable, after the Flow no longer holds it.
                _statement.release();
            }
        });
    }

    @Override
    public LoyaltyItem getFirstAvailable(final String storeId, final int storePoints) {
        // Picks the store's cheapest non-deleted item that storePoints has not yet reached
        // (strictly more points), with the smallest id winning a tie. Example: with storePoints
        // 150 and items at 100, 150, 200 and 250, it returns the 200 item; at 250 or more nothing
        // matches and the method returns null.
        final String _sql = "SELECT loyaltyItem.* FROM loyaltyItem WHERE loyaltyItem.storeId = ? AND deleted == 0  AND ? < loyaltyItem.points ORDER BY loyaltyItem.points ASC ,loyaltyItem.id ASC LIMIT 1;";
        final RoomSQLiteQuery _statement =  RoomSQLiteQuery.acquire(_sql, 2);
        if (storeId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, storeId);
        }
        // storePoints fills the second ?, which sits on the left of < in the SQL.
        _statement.bindLong(2, storePoints);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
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
            final LoyaltyItem _result;
            // moveToFirst returns false on an empty result, and that is what selects the null
            // return below.
            if (_cursor.moveToFirst()) {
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
                _result = new LoyaltyItem(_tmpId, _tmpName, _tmpPrice, _tmpImage, _tmpPoints, _tmpLocked, _tmpDeleted, _tmpFollowerVisibility, _tmpStoreId);
            } else {
                _result = null;
            }
            // Returns either one item or null, never an empty placeholder.
            return _result;
        } finally {
            _cursor.close();
            // Released in finally, as in the list queries, so an exception during mapping does not
            // keep the pooled query.
            _statement.release();
        }
    }

    @Override
    public LoyaltyItem getTopByStore(final String storeId) {
        // Returns the store's cheapest non-deleted item whatever the store's points, with the
        // smallest id winning a tie. The result is null when the store has no such item or storeId
        // is null. Example: items at 100, 150 and 200 return the 100 item.
        final String _sql = "SELECT loyaltyItem.* FROM  loyaltyItem WHERE loyaltyItem.storeId = ?  AND deleted == 0  ORDER BY loyaltyItem.points ASC, loyaltyItem.id ASC LIMIT 1;";
        // One bind slot, for the store id.
        final RoomSQLiteQuery _statement =  RoomSQLiteQuery.acquire(_sql, 1);
        if (storeId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, storeId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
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
            final LoyaltyItem _result;
            // Reads only the first row, which the ORDER BY and LIMIT 1 make the cheapest item.
            if (_cursor.moveToFirst()) {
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
                _result = new LoyaltyItem(_tmpId, _tmpName, _tmpPrice, _tmpImage, _tmpPoints, _tmpLocked, _tmpDeleted, _tmpFollowerVisibility, _tmpStoreId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LoyaltyItem getLockedForPoints(final String storeId, final int storePoints) {
        // Returns the most expensive non-deleted item that storePoints already covers, with the
        // largest id winning a tie. Example: with storePoints 150 and items at 100, 150 and 200,
        // it returns the 150 item; with storePoints 90 it returns null. For the same storePoints
        // this gives the highest reached item, while getFirstAvailable gives the lowest unreached
        // one.
        final String _sql = "SELECT loyaltyItem.* FROM loyaltyItem WHERE loyaltyItem.storeId = ? AND deleted == 0  AND ? >= loyaltyItem.points ORDER BY loyaltyItem.points DESC ,loyaltyItem.id DESC LIMIT 1;";
        final RoomSQLiteQuery _statement =  RoomSQLiteQuery.acquire(_sql, 2);
        if (storeId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, storeId);
        }
        // storePoints fills the second ?, on the left of >= in the SQL.
        _statement.bindLong(2, storePoints);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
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
            final LoyaltyItem _result;
            // With the descending order, the first row is the highest reached item.
            if (_cursor.moveToFirst()) {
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
                _result = new LoyaltyItem(_tmpId, _tmpName, _tmpPrice, _tmpImage, _tmpPoints, _tmpLocked, _tmpDeleted, _tmpFollowerVisibility, _tmpStoreId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Items of all stores the user has visited.
    @Override
    public List<LoyaltyItem> getAllDeleted() {
        // The inner join on store.id = loyaltyItem.storeId drops items with no matching store. The
        // deleted column is not filtered, so both live and deleted items of those stores come
        // back. Only loyaltyItem.* is projected, so the cursor carries just the item columns
        // looked up below.
        final String _sql = "SELECT loyaltyItem.* FROM  loyaltyItem, store WHERE store.id=loyaltyItem.storeId AND store.isVisited == 1";
        final RoomSQLiteQuery _statement =  RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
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
            // An empty list results when no store has isVisited equal to exactly 1.
            final List<LoyaltyItem> _result = new ArrayList<LoyaltyItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LoyaltyItem _item;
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
                _item = new LoyaltyItem(_tmpId, _tmpName, _tmpPrice, _tmpImage, _tmpPoints, _tmpLocked, _tmpDeleted, _tmpFollowerVisibility, _tmpStoreId);
                // Rows are added in whatever order the join produces, since the SQL has no ORDER
                // BY.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insertIgnore(final LoyaltyItem items) {
        // Returns the new row's id, or -1 when OR IGNORE skipped the row because its key was
        // already stored.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Ignore semantics come from the adapter SQL. setTransactionSuccessful() follows the write, so it is skipped
            // if the write throws.
            final long _result = this.insertAdapter.insertAndReturnId(items);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            // Commits if setTransactionSuccessful() ran and rolls back otherwise.
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final LoyaltyItem items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle() runs the UPDATE OR ABORT adapter. The affected-row count it returns is not
            // passed on, so a caller cannot tell whether any row matched.
            this.updateAdapter.handle(items);
            this.database.setTransactionSuccessful();
        } finally {
            // Rolls back when handle() threw, since setTransactionSuccessful() was then skipped.
            this.database.endTransaction();
        }
    }

  /**
   * The row id from insertIgnore is not returned, so callers of insert cannot tell whether the row
   * was skipped.
   */
  @Override
  public void insert(final LoyaltyItem entity) {
    // The only insertion adapter here ignores a row whose id is already stored.
    insertIgnore(entity);
  }
}
