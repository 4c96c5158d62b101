/*
 * Reads and writes the link table that pairs store ids with tag ids, and loads stores together
 * with their tags. Writes go through three statement adapters that are built once in the
 * constructor and bind an entity's id and tag_id. The two store readers run the same two-step read
 * inside one transaction. First they scan the store rows to collect the store ids, then one shared
 * helper fills a list of tags per id through a join on the link table. After that they rescan the
 * rows, build each Store, and attach the matching tag list.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import tech.renlerex.shopx.data.database.models.Store;
import tech.renlerex.shopx.data.database.models.StoreTagsPair;
import tech.renlerex.shopx.data.database.models.StoreWithTags;
import tech.renlerex.shopx.data.models.StoreTag;

/**
 * Extends StoreWithTagsDao and carries out its abstract operations against the Room database
 * passed to the constructor; all state is final and set once, so an instance holds no per-call
 * data between calls.
 */
public final class StoreTagsDaoImpl extends StoreWithTagsDao {
  /**
   * The database that every method checks, opens transactions on and queries; the adapters below
   * are built against the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertIgnore, so both skip a conflicting pair in the same way; they
   * differ only in whether the new row id is returned.
   */
  private final EntityInsertionAdapter<StoreWithTags> __insertionAdapterOfStoreWithTags;

  /**
   * Matches a row on both id and tag_id, so deleting removes only that exact store/tag pair and
   * leaves the store's other tags alone.
   */
  private final EntityDeletionOrUpdateAdapter<StoreWithTags> __deletionAdapterOfStoreWithTags;

  /**
   * Locates the row by id and tag_id and rewrites both columns with values taken from the same
   * entity.
   */
  private final EntityDeletionOrUpdateAdapter<StoreWithTags> __updateAdapterOfStoreWithTags;

  public StoreTagsDaoImpl(final RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfStoreWithTags = new EntityInsertionAdapter<StoreWithTags>(database) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a unique or primary-key constraint is skipped
        // quietly instead of raising an exception.
        return "INSERT OR IGNORE INTO `StoreWithTags` (`id`,`tag_id`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final StoreWithTags entity) {
        // Index 1 is id and index 2 is tag_id, in the placeholder order of the SQL above; a null
        // field binds SQL NULL rather than throwing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTag_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTag_id());
        }
      }
    };
    this.__deletionAdapterOfStoreWithTags = new EntityDeletionOrUpdateAdapter<StoreWithTags>(database) {
      @Override
      public String createQuery() {
        // Plain "=" never matches NULL, so an entity whose id or tag_id is null deletes no rows.
        return "DELETE FROM `StoreWithTags` WHERE `id` = ? AND `tag_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final StoreWithTags entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTag_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTag_id());
        }
      }
    };
    this.__updateAdapterOfStoreWithTags = new EntityDeletionOrUpdateAdapter<StoreWithTags>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and undo its changes, raising
        // an exception; positions 1–2 feed SET and positions 3–4 feed WHERE.
        return "UPDATE OR ABORT `StoreWithTags` SET `id` = ?,`tag_id` = ? WHERE `id` = ? AND `tag_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final StoreWithTags entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTag_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTag_id());
        }
        // The WHERE keys (positions 3 and 4) come from the same getters as the SET values, so the
        // row is found by the entity's current id and tag_id.
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
        if (entity.getTag_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTag_id());
        }
      }
    };
  }

  /**
   * Fills each list in the map, in place, with the StoreTag rows linked to the list's key (a store
   * id) through the link table. The caller keeps references to these same lists, so it sees the
   * results once this returns. Nothing is returned, and keys with no linked tags keep whatever
   * list they already had, usually empty.
   */
  private void __fetchRelationshipStoreTagAsisvcshopxdatamodelsStoreTag(
      final ArrayMap<String, ArrayList<StoreTag>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query is run and the map is left untouched.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bound variables, so large maps are queried in chunks of 999
    if (_map.size() > 999) {
      // Each chunk map holds at most 999 entries, so every recursive call below takes the direct
      // query path and does not split again.
      ArrayMap<String, ArrayList<StoreTag>> __tmpInnerMap = new ArrayMap<String, ArrayList<StoreTag>>(999);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      // Worked example: 2500 keys are sent as two full chunks of 999, flushed inside the loop when
      // __tmpIndex reaches 999, and then a last chunk of 502 after the loop ends.
      while (__mapIndex < _map.size()) {
        // The same list object is placed in the chunk map, so tags found by the recursive call
        // land in the caller's lists without any copying back.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == 999) {
          __fetchRelationshipStoreTagAsisvcshopxdatamodelsStoreTag(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<StoreTag>>(999);
          // Resetting the counter together with the fresh map keeps the 999-per-chunk count
          // aligned with what the chunk actually holds.
          __tmpIndex = 0;
        }
      }
      // Sends the final partial chunk; when the key count is an exact multiple of 999 the counter
      // is 0 here and no extra empty query is made.
      if (__tmpIndex > 0) {
        __fetchRelationshipStoreTagAsisvcshopxdatamodelsStoreTag(__tmpInnerMap);
      }
      // Returns right after the chunked calls so the single-query path below never runs for a map
      // of more than 999 keys.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The link table's id is selected as the fourth column so that each result row can be routed
    // back to the list of the store it belongs to.
    _stringBuilder.append("SELECT `StoreTag`.`tag_id` AS `tag_id`,`StoreTag`.`nameAr` AS `nameAr`,`StoreTag`.`nameEn` AS `nameEn`,_junction.`id` FROM `StoreWithTags` AS _junction INNER JOIN `StoreTag` ON (_junction.`tag_id` = `StoreTag`.`tag_id`) WHERE _junction.`id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one "?" per key, comma-separated; for 3 keys the clause becomes "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key and none besides, matching the number of placeholders appended
    // above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order; since IN ignores order, any order gives the
    // same rows.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.id
      final int _itemKeyIndex = 3;
      // StoreTag.tag_id
      final int _cursorIndexOfTagId = 0;
      // StoreTag.nameAr
      final int _cursorIndexOfNameAr = 1;
      // StoreTag.nameEn
      final int _cursorIndexOfNameEn = 2;
      // A tag linked to several requested stores comes back once per store, and each of those rows
      // becomes a separate StoreTag object in that store's list.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // A junction id that is not a key of the map yields null, and that row is skipped instead
        // of creating a new list.
        final ArrayList<StoreTag> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final StoreTag _item_1;
          final String _tmpTag_id;
          if (_cursor.isNull(_cursorIndexOfTagId)) {
            _tmpTag_id = null;
          } else {
            _tmpTag_id = _cursor.getString(_cursorIndexOfTagId);
          }
          final String _tmpNameAr;
          if (_cursor.isNull(_cursorIndexOfNameAr)) {
            _tmpNameAr = null;
          } else {
            _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
          }
          final String _tmpNameEn;
          if (_cursor.isNull(_cursorIndexOfNameEn)) {
            _tmpNameEn = null;
          } else {
            _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
          }
          // Constructor arguments go in the order tag_id, nameAr, nameEn; reordering them would
          // silently swap the stored names.
          _item_1 = new StoreTag(_tmpTag_id,_tmpNameAr,_tmpNameEn);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing in finally frees the cursor even when reading a row throws partway through.
      _cursor.close();
    }
  }

  /**
   * Returns the new row id; when OR IGNORE skips a conflicting pair, Android's insert reports -1
   * instead of an id.
   */
  @Override
  public long insertIgnore(final StoreWithTags storeWithTags) {
    // Room raises an error here if the calling thread is inside a suspending transaction; this
    // must run before any database access.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfStoreWithTags.insertAndReturnId(storeWithTags);
      // Marking success before endTransaction commits the insert; if the adapter throws, this line
      // is skipped and the transaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StoreWithTags storeWithTags) {
    // Uses the one insertion adapter this DAO has, so a pair already stored is skipped.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the same OR IGNORE statement as insertIgnore but throws away the resulting
      // row id.
      __insertionAdapterOfStoreWithTags.insert(storeWithTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one pair in a transaction; if no row matches the entity's id and tag_id, nothing
   * changes, and the affected-row count from handle is not returned.
   */
  @Override
  public void update(final StoreWithTags storeWithTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStoreWithTags.handle(storeWithTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StoreTagsPair> getAllWithTags() {
    // Selects every row of the store table; with no ORDER BY, the result order is whatever SQLite
    // produces.
    final String _sql = "SELECT * FROM  store";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Both the store scan and the tag join run inside this one transaction, so the tags are read
    // within the same transaction as the stores they belong to.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // getColumnIndexOrThrow throws if a column is missing from the result, so a schema rename
        // fails here loudly instead of later; note that column "name" feeds the English name.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
        final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
        final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfIsVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisited");
        final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locationsCount");
        final int _cursorIndexOfUnLockedGiftCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "unLockedGiftCounter");
        final int _cursorIndexOfNextGiftRemainderState = CursorUtil.getColumnIndexOrThrow(_cursor, "nextGiftRemainderState");
        final int _cursorIndexOfVisitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitsCount");
        final int _cursorIndexOfExpirationPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationPoints");
        final int _cursorIndexOfRemainderExpirationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remainderExpirationDays");
        final int _cursorIndexOfStoreImage = CursorUtil.getColumnIndexOrThrow(_cursor, "storeImage");
        final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
        final int _cursorIndexOfFacebookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookLink");
        final int _cursorIndexOfTwitterLink = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterLink");
        final int _cursorIndexOfInstagramLink = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramLink");
        final int _cursorIndexOfSnapchatLink = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchatLink");
        final int _cursorIndexOfCountryIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIsoCode");
        final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
        final int _cursorIndexOfPointsExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsExchangeRate");
        final int _cursorIndexOfConvertingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertingRatio");
        final int _cursorIndexOfFollowerConvertingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "followerConvertingRatio");
        final int _cursorIndexOfPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupStatus");
        final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
        final int _cursorIndexOfActiveLeaderboard = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLeaderboard");
        final int _cursorIndexOfLastVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitTime");
        final int _cursorIndexOfEnablePickupTimeConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "enablePickupTimeConfirmation");
        final int _cursorIndexOfOnlineRedemptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineRedemptionStatus");
        final int _cursorIndexOfJoinedFollowExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedFollowExperience");
        // Maps each store id to the list that will hold its tags; the helper fills these lists,
        // and the second pass attaches them to the pairs.
        final ArrayMap<String, ArrayList<StoreTag>> _collectionStoreTags = new ArrayMap<String, ArrayList<StoreTag>>();
        while (_cursor.moveToNext()) {
          // A row with a NULL id gets no map entry, so the tag query never asks for it.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            // Looks up before putting, so a repeated id reuses one list and both rows end up
            // sharing the same tag list object.
            ArrayList<StoreTag> _tmpStoreTagsCollection = _collectionStoreTags.get(_tmpKey);
            if (_tmpStoreTagsCollection == null) {
              _tmpStoreTagsCollection = new ArrayList<StoreTag>();
              _collectionStoreTags.put(_tmpKey, _tmpStoreTagsCollection);
            }
          }
        }
        // Rewinds to before the first row; without this, the second moveToNext loop would start
        // past the end and the method would return an empty list.
        _cursor.moveToPosition(-1);
        // Must run after every key has been collected and before the pairs are built, because the
        // lists attached below are only filled here.
        __fetchRelationshipStoreTagAsisvcshopxdatamodelsStoreTag(_collectionStoreTags);
        // Sized to the row count because exactly one pair is added per store row.
        final List<StoreTagsPair> _result = new ArrayList<StoreTagsPair>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final StoreTagsPair _item;
          _item = new StoreTagsPair();
          final Store _tmpStore;
          // Store is set to null only when every mapped column of the row is NULL; a single
          // non-null column is enough to build a Store.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEnName) && _cursor.isNull(_cursorIndexOfArName) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfFollowersCount) && _cursor.isNull(_cursorIndexOfFollowed) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfIsVisited) && _cursor.isNull(_cursorIndexOfLocationsCount) && _cursor.isNull(_cursorIndexOfUnLockedGiftCounter) && _cursor.isNull(_cursorIndexOfNextGiftRemainderState) && _cursor.isNull(_cursorIndexOfVisitsCount) && _cursor.isNull(_cursorIndexOfExpirationPoints) && _cursor.isNull(_cursorIndexOfRemainderExpirationDays) && _cursor.isNull(_cursorIndexOfStoreImage) && _cursor.isNull(_cursorIndexOfCoverImage) && _cursor.isNull(_cursorIndexOfFacebookLink) && _cursor.isNull(_cursorIndexOfTwitterLink) && _cursor.isNull(_cursorIndexOfInstagramLink) && _cursor.isNull(_cursorIndexOfSnapchatLink) && _cursor.isNull(_cursorIndexOfCountryIsoCode) && _cursor.isNull(_cursorIndexOfBackgroundColor) && _cursor.isNull(_cursorIndexOfPointsExchangeRate) && _cursor.isNull(_cursorIndexOfConvertingRatio) && _cursor.isNull(_cursorIndexOfFollowerConvertingRatio) && _cursor.isNull(_cursorIndexOfPickupStatus) && _cursor.isNull(_cursorIndexOfDeliveryStatus) && _cursor.isNull(_cursorIndexOfActiveLeaderboard) && _cursor.isNull(_cursorIndexOfLastVisitTime) && _cursor.isNull(_cursorIndexOfEnablePickupTimeConfirmation) && _cursor.isNull(_cursorIndexOfOnlineRedemptionStatus) && _cursor.isNull(_cursorIndexOfJoinedFollowExperience))) {
            _tmpStore = new Store();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _tmpStore.setId(_tmpId);
            final String _tmpEnName;
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEnName = null;
            } else {
              _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
            }
            _tmpStore.setEnName(_tmpEnName);
            final String _tmpArName;
            if (_cursor.isNull(_cursorIndexOfArName)) {
              _tmpArName = null;
            } else {
              _tmpArName = _cursor.getString(_cursorIndexOfArName);
            }
            _tmpStore.setArName(_tmpArName);
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            _tmpStore.setBio(_tmpBio);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _tmpStore.setLocation(_tmpLocation);
            // getInt returns 0 for a NULL column on SQLite cursors, so a NULL count here becomes 0
            // rather than an error.
            _tmpStore.setFollowersCount(_cursor.getInt(_cursorIndexOfFollowersCount));
            final boolean _tmpFollowed;
            // Any nonzero stored value becomes true; 0, and NULL read as 0, become false.
            _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed) != 0;
            _tmpStore.setFollowed(_tmpFollowed);
            _tmpStore.setPoints(_cursor.getInt(_cursorIndexOfPoints));
            _tmpStore.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            // isVisited is read and passed on as an int, unlike isFollowed, which is turned into a
            // boolean.
            _tmpStore.setVisited(_cursor.getInt(_cursorIndexOfIsVisited));
            _tmpStore.setLocationsCount(_cursor.getInt(_cursorIndexOfLocationsCount));
            _tmpStore.setUnLockedGiftCounter(_cursor.getInt(_cursorIndexOfUnLockedGiftCounter));
            _tmpStore.setNextGiftRemainderState(_cursor.getInt(_cursorIndexOfNextGiftRemainderState));
            _tmpStore.setVisitsCount(_cursor.getInt(_cursorIndexOfVisitsCount));
            _tmpStore.setExpirationPoints(_cursor.getInt(_cursorIndexOfExpirationPoints));
            _tmpStore.setRemainderExpirationDays(_cursor.getInt(_cursorIndexOfRemainderExpirationDays));
            final String _tmpStoreImage;
            if (_cursor.isNull(_cursorIndexOfStoreImage)) {
              _tmpStoreImage = null;
            } else {
              _tmpStoreImage = _cursor.getString(_cursorIndexOfStoreImage);
            }
            _tmpStore.setStoreImage(_tmpStoreImage);
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            _tmpStore.setCoverImage(_tmpCoverImage);
            final String _tmpFacebookLink;
            if (_cursor.isNull(_cursorIndexOfFacebookLink)) {
              _tmpFacebookLink = null;
            } else {
              _tmpFacebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
            }
            _tmpStore.setFacebookLink(_tmpFacebookLink);
            final String _tmpTwitterLink;
            if (_cursor.isNull(_cursorIndexOfTwitterLink)) {
              _tmpTwitterLink = null;
            } else {
              _tmpTwitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
            }
            _tmpStore.setTwitterLink(_tmpTwitterLink);
            final String _tmpInstagramLink;
            if (_cursor.isNull(_cursorIndexOfInstagramLink)) {
              _tmpInstagramLink = null;
            } else {
              _tmpInstagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
            }
            _tmpStore.setInstagramLink(_tmpInstagramLink);
            final String _tmpSnapchatLink;
            if (_cursor.isNull(_cursorIndexOfSnapchatLink)) {
              _tmpSnapchatLink = null;
            } else {
              _tmpSnapchatLink = _cursor.getString(_cursorIndexOfSnapchatLink);
            }
            _tmpStore.setSnapchatLink(_tmpSnapchatLink);
            final String _tmpCountryIsoCode;
            if (_cursor.isNull(_cursorIndexOfCountryIsoCode)) {
              _tmpCountryIsoCode = null;
            } else {
              _tmpCountryIsoCode = _cursor.getString(_cursorIndexOfCountryIsoCode);
            }
            _tmpStore.setCountryIsoCode(_tmpCountryIsoCode);
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            _tmpStore.setBackgroundColor(_tmpBackgroundColor);
            final String _tmpPointsExchangeRate;
            if (_cursor.isNull(_cursorIndexOfPointsExchangeRate)) {
              _tmpPointsExchangeRate = null;
            } else {
              _tmpPointsExchangeRate = _cursor.getString(_cursorIndexOfPointsExchangeRate);
            }
            _tmpStore.setPointsExchangeRate(_tmpPointsExchangeRate);
            final String _tmpConvertingRatio;
            if (_cursor.isNull(_cursorIndexOfConvertingRatio)) {
              _tmpConvertingRatio = null;
            } else {
              _tmpConvertingRatio = _cursor.getString(_cursorIndexOfConvertingRatio);
            }
            _tmpStore.setConvertingRatio(_tmpConvertingRatio);
            final String _tmpFollowerConvertingRatio;
            if (_cursor.isNull(_cursorIndexOfFollowerConvertingRatio)) {
              _tmpFollowerConvertingRatio = null;
            } else {
              _tmpFollowerConvertingRatio = _cursor.getString(_cursorIndexOfFollowerConvertingRatio);
            }
            _tmpStore.setFollowerConvertingRatio(_tmpFollowerConvertingRatio);
            final String _tmpPickupStatus;
            if (_cursor.isNull(_cursorIndexOfPickupStatus)) {
              _tmpPickupStatus = null;
            } else {
              _tmpPickupStatus = _cursor.getString(_cursorIndexOfPickupStatus);
            }
            _tmpStore.setPickupStatus(_tmpPickupStatus);
            final String _tmpDeliveryStatus;
            if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
              _tmpDeliveryStatus = null;
            } else {
              _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
            }
            _tmpStore.setDeliveryStatus(_tmpDeliveryStatus);
            _tmpStore.setActiveLeaderboard(_cursor.getInt(_cursorIndexOfActiveLeaderboard));
            // Read with getLong, so values beyond the int range keep their full width.
            _tmpStore.setLastVisitTime(_cursor.getLong(_cursorIndexOfLastVisitTime));
            final boolean _tmpEnablePickupTimeConfirmation;
            _tmpEnablePickupTimeConfirmation = _cursor.getInt(_cursorIndexOfEnablePickupTimeConfirmation) != 0;
            _tmpStore.setEnablePickupTimeConfirmation(_tmpEnablePickupTimeConfirmation);
            final String _tmpOnlineRedemptionStatus;
            if (_cursor.isNull(_cursorIndexOfOnlineRedemptionStatus)) {
              _tmpOnlineRedemptionStatus = null;
            } else {
              _tmpOnlineRedemptionStatus = _cursor.getString(_cursorIndexOfOnlineRedemptionStatus);
            }
            _tmpStore.setOnlineRedemptionStatus(_tmpOnlineRedemptionStatus);
            _tmpStore.setJoinedFollowExperience(_cursor.getInt(_cursorIndexOfJoinedFollowExperience));
          } else {
            _tmpStore = null;
          }
          _item.setStore(_tmpStore);
          final ArrayList<StoreTag> _tmpStoreTagsCollection_1;
          // The id is read again to find the list filled earlier; a NULL id has no entry in the
          // map.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpStoreTagsCollection_1 = _collectionStoreTags.get(_tmpKey_1);
          } else  {
            _tmpStoreTagsCollection_1 = null;
          }
          ArrayList<StoreTag> _tmpStoreTagsCollection_2 = _tmpStoreTagsCollection_1;
          // Falls back to a fresh empty list, so a pair never carries null tags, even when the
          // store row's id is NULL.
          if (_tmpStoreTagsCollection_2 == null) {
            _tmpStoreTagsCollection_2 = new ArrayList<StoreTag>();
          }
          _item.setStoreTags(_tmpStoreTagsCollection_2);
          _result.add(_item);
        }
        // Set only after every row is built, so an exception during mapping ends the transaction
        // without marking it successful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Releases the pooled query object after the cursor is closed, returning it for reuse by
        // later acquire calls.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a single read with no transaction and returns the tag ids linked to one store id.
   */
  @Override
  public String[] getTagIds(final String storeId) {
    // SQLite accepts "==" as equality; because NULL never compares equal, a null storeId matches
    // no rows and the method returns an empty array.
    final String _sql = "SELECT tag_id FROM storewithtags WHERE id== ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The array is sized from the row count, so each row fills exactly one slot and an empty
      // result gives a zero-length array.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL tag_id is stored as a null element instead of being dropped, so the array length
        // always equals the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one store by id together with its tags, using the same two-pass method as getAllWithTags
   * but keeping only the first row.
   */
  @Override
  public StoreTagsPair getPairById(final String storeId) {
    // Selects the same columns as getAllWithTags, filtered by id; a null storeId binds NULL and so
    // finds no row.
    final String _sql = "SELECT * FROM  store WHERE id== ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
        final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
        final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
        final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfIsVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisited");
        final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locationsCount");
        final int _cursorIndexOfUnLockedGiftCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "unLockedGiftCounter");
        final int _cursorIndexOfNextGiftRemainderState = CursorUtil.getColumnIndexOrThrow(_cursor, "nextGiftRemainderState");
        final int _cursorIndexOfVisitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitsCount");
        final int _cursorIndexOfExpirationPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationPoints");
        final int _cursorIndexOfRemainderExpirationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remainderExpirationDays");
        final int _cursorIndexOfStoreImage = CursorUtil.getColumnIndexOrThrow(_cursor, "storeImage");
        final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
        final int _cursorIndexOfFacebookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookLink");
        final int _cursorIndexOfTwitterLink = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterLink");
        final int _cursorIndexOfInstagramLink = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramLink");
        final int _cursorIndexOfSnapchatLink = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchatLink");
        final int _cursorIndexOfCountryIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryIsoCode");
        final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
        final int _cursorIndexOfPointsExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsExchangeRate");
        final int _cursorIndexOfConvertingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "convertingRatio");
        final int _cursorIndexOfFollowerConvertingRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "followerConvertingRatio");
        final int _cursorIndexOfPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupStatus");
        final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
        final int _cursorIndexOfActiveLeaderboard = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLeaderboard");
        final int _cursorIndexOfLastVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitTime");
        final int _cursorIndexOfEnablePickupTimeConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "enablePickupTimeConfirmation");
        final int _cursorIndexOfOnlineRedemptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineRedemptionStatus");
        final int _cursorIndexOfJoinedFollowExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "joinedFollowExperience");
        final ArrayMap<String, ArrayList<StoreTag>> _collectionStoreTags = new ArrayMap<String, ArrayList<StoreTag>>();
        // The key pass covers every returned row, although only the first row becomes the result.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<StoreTag> _tmpStoreTagsCollection = _collectionStoreTags.get(_tmpKey);
            if (_tmpStoreTagsCollection == null) {
              _tmpStoreTagsCollection = new ArrayList<StoreTag>();
              _collectionStoreTags.put(_tmpKey, _tmpStoreTagsCollection);
            }
          }
        }
        // Rewinds after the key pass; moveToFirst below would also reposition the cursor, but the
        // rewind keeps both readers doing the same steps.
        _cursor.moveToPosition(-1);
        __fetchRelationshipStoreTagAsisvcshopxdatamodelsStoreTag(_collectionStoreTags);
        final StoreTagsPair _result;
        // When the query returns no rows, moveToFirst fails and the method returns null instead of
        // a pair.
        if(_cursor.moveToFirst()) {
          final Store _tmpStore;
          // As in getAllWithTags, the Store stays null only when every mapped column of the first
          // row is NULL.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEnName) && _cursor.isNull(_cursorIndexOfArName) && _cursor.isNull(_cursorIndexOfBio) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfFollowersCount) && _cursor.isNull(_cursorIndexOfFollowed) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfIsVisited) && _cursor.isNull(_cursorIndexOfLocationsCount) && _cursor.isNull(_cursorIndexOfUnLockedGiftCounter) && _cursor.isNull(_cursorIndexOfNextGiftRemainderState) && _cursor.isNull(_cursorIndexOfVisitsCount) && _cursor.isNull(_cursorIndexOfExpirationPoints) && _cursor.isNull(_cursorIndexOfRemainderExpirationDays) && _cursor.isNull(_cursorIndexOfStoreImage) && _cursor.isNull(_cursorIndexOfCoverImage) && _cursor.isNull(_cursorIndexOfFacebookLink) && _cursor.isNull(_cursorIndexOfTwitterLink) && _cursor.isNull(_cursorIndexOfInstagramLink) && _cursor.isNull(_cursorIndexOfSnapchatLink) && _cursor.isNull(_cursorIndexOfCountryIsoCode) && _cursor.isNull(_cursorIndexOfBackgroundColor) && _cursor.isNull(_cursorIndexOfPointsExchangeRate) && _cursor.isNull(_cursorIndexOfConvertingRatio) && _cursor.isNull(_cursorIndexOfFollowerConvertingRatio) && _cursor.isNull(_cursorIndexOfPickupStatus) && _cursor.isNull(_cursorIndexOfDeliveryStatus) && _cursor.isNull(_cursorIndexOfActiveLeaderboard) && _cursor.isNull(_cursorIndexOfLastVisitTime) && _cursor.isNull(_cursorIndexOfEnablePickupTimeConfirmation) && _cursor.isNull(_cursorIndexOfOnlineRedemptionStatus) && _cursor.isNull(_cursorIndexOfJoinedFollowExperience))) {
            _tmpStore = new Store();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _tmpStore.setId(_tmpId);
            final String _tmpEnName;
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEnName = null;
            } else {
              _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
            }
            _tmpStore.setEnName(_tmpEnName);
            final String _tmpArName;
            if (_cursor.isNull(_cursorIndexOfArName)) {
              _tmpArName = null;
            } else {
              _tmpArName = _cursor.getString(_cursorIndexOfArName);
            }
            _tmpStore.setArName(_tmpArName);
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            _tmpStore.setBio(_tmpBio);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _tmpStore.setLocation(_tmpLocation);
            _tmpStore.setFollowersCount(_cursor.getInt(_cursorIndexOfFollowersCount));
            final boolean _tmpFollowed;
            _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed) != 0;
            _tmpStore.setFollowed(_tmpFollowed);
            _tmpStore.setPoints(_cursor.getInt(_cursorIndexOfPoints));
            _tmpStore.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _tmpStore.setVisited(_cursor.getInt(_cursorIndexOfIsVisited));
            _tmpStore.setLocationsCount(_cursor.getInt(_cursorIndexOfLocationsCount));
            _tmpStore.setUnLockedGiftCounter(_cursor.getInt(_cursorIndexOfUnLockedGiftCounter));
            _tmpStore.setNextGiftRemainderState(_cursor.getInt(_cursorIndexOfNextGiftRemainderState));
            _tmpStore.setVisitsCount(_cursor.getInt(_cursorIndexOfVisitsCount));
            _tmpStore.setExpirationPoints(_cursor.getInt(_cursorIndexOfExpirationPoints));
            _tmpStore.setRemainderExpirationDays(_cursor.getInt(_cursorIndexOfRemainderExpirationDays));
            final String _tmpStoreImage;
            if (_cursor.isNull(_cursorIndexOfStoreImage)) {
              _tmpStoreImage = null;
            } else {
              _tmpStoreImage = _cursor.getString(_cursorIndexOfStoreImage);
            }
            _tmpStore.setStoreImage(_tmpStoreImage);
            final String _tmpCoverImage;
            if (_cursor.isNull(_cursorIndexOfCoverImage)) {
              _tmpCoverImage = null;
            } else {
              _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
            }
            _tmpStore.setCoverImage(_tmpCoverImage);
            final String _tmpFacebookLink;
            if (_cursor.isNull(_cursorIndexOfFacebookLink)) {
              _tmpFacebookLink = null;
            } else {
              _tmpFacebookLink = _cursor.getString(_cursorIndexOfFacebookLink);
            }
            _tmpStore.setFacebookLink(_tmpFacebookLink);
            final String _tmpTwitterLink;
            if (_cursor.isNull(_cursorIndexOfTwitterLink)) {
              _tmpTwitterLink = null;
            } else {
              _tmpTwitterLink = _cursor.getString(_cursorIndexOfTwitterLink);
            }
            _tmpStore.setTwitterLink(_tmpTwitterLink);
            final String _tmpInstagramLink;
            if (_cursor.isNull(_cursorIndexOfInstagramLink)) {
              _tmpInstagramLink = null;
            } else {
              _tmpInstagramLink = _cursor.getString(_cursorIndexOfInstagramLink);
            }
            _tmpStore.setInstagramLink(_tmpInstagramLink);
            final String _tmpSnapchatLink;
            if (_cursor.isNull(_cursorIndexOfSnapchatLink)) {
              _tmpSnapchatLink = null;
            } else {
              _tmpSnapchatLink = _cursor.getString(_cursorIndexOfSnapchatLink);
            }
            _tmpStore.setSnapchatLink(_tmpSnapchatLink);
            final String _tmpCountryIsoCode;
            if (_cursor.isNull(_cursorIndexOfCountryIsoCode)) {
              _tmpCountryIsoCode = null;
            } else {
              _tmpCountryIsoCode = _cursor.getString(_cursorIndexOfCountryIsoCode);
            }
            _tmpStore.setCountryIsoCode(_tmpCountryIsoCode);
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            _tmpStore.setBackgroundColor(_tmpBackgroundColor);
            final String _tmpPointsExchangeRate;
            if (_cursor.isNull(_cursorIndexOfPointsExchangeRate)) {
              _tmpPointsExchangeRate = null;
            } else {
              _tmpPointsExchangeRate = _cursor.getString(_cursorIndexOfPointsExchangeRate);
            }
            _tmpStore.setPointsExchangeRate(_tmpPointsExchangeRate);
            final String _tmpConvertingRatio;
            if (_cursor.isNull(_cursorIndexOfConvertingRatio)) {
              _tmpConvertingRatio = null;
            } else {
              _tmpConvertingRatio = _cursor.getString(_cursorIndexOfConvertingRatio);
            }
            _tmpStore.setConvertingRatio(_tmpConvertingRatio);
            final String _tmpFollowerConvertingRatio;
            if (_cursor.isNull(_cursorIndexOfFollowerConvertingRatio)) {
              _tmpFollowerConvertingRatio = null;
            } else {
              _tmpFollowerConvertingRatio = _cursor.getString(_cursorIndexOfFollowerConvertingRatio);
            }
            _tmpStore.setFollowerConvertingRatio(_tmpFollowerConvertingRatio);
            final String _tmpPickupStatus;
            if (_cursor.isNull(_cursorIndexOfPickupStatus)) {
              _tmpPickupStatus = null;
            } else {
              _tmpPickupStatus = _cursor.getString(_cursorIndexOfPickupStatus);
            }
            _tmpStore.setPickupStatus(_tmpPickupStatus);
            final String _tmpDeliveryStatus;
            if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
              _tmpDeliveryStatus = null;
            } else {
              _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
            }
            _tmpStore.setDeliveryStatus(_tmpDeliveryStatus);
            _tmpStore.setActiveLeaderboard(_cursor.getInt(_cursorIndexOfActiveLeaderboard));
            _tmpStore.setLastVisitTime(_cursor.getLong(_cursorIndexOfLastVisitTime));
            final boolean _tmpEnablePickupTimeConfirmation;
            _tmpEnablePickupTimeConfirmation = _cursor.getInt(_cursorIndexOfEnablePickupTimeConfirmation) != 0;
            _tmpStore.setEnablePickupTimeConfirmation(_tmpEnablePickupTimeConfirmation);
            final String _tmpOnlineRedemptionStatus;
            if (_cursor.isNull(_cursorIndexOfOnlineRedemptionStatus)) {
              _tmpOnlineRedemptionStatus = null;
            } else {
              _tmpOnlineRedemptionStatus = _cursor.getString(_cursorIndexOfOnlineRedemptionStatus);
            }
            _tmpStore.setOnlineRedemptionStatus(_tmpOnlineRedemptionStatus);
            _tmpStore.setJoinedFollowExperience(_cursor.getInt(_cursorIndexOfJoinedFollowExperience));
          } else {
            _tmpStore = null;
          }
          final ArrayList<StoreTag> _tmpStoreTagsCollection_1;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpStoreTagsCollection_1 = _collectionStoreTags.get(_tmpKey_1);
          } else  {
            _tmpStoreTagsCollection_1 = null;
          }
          ArrayList<StoreTag> _tmpStoreTagsCollection_2 = _tmpStoreTagsCollection_1;
          if (_tmpStoreTagsCollection_2 == null) {
            // Guarantees a non-null tag list on the returned pair, even when the store has no
            // tags.
            _tmpStoreTagsCollection_2 = new ArrayList<StoreTag>();
          }
          _result = new StoreTagsPair();
          _result.setStore(_tmpStore);
          _result.setStoreTags(_tmpStoreTagsCollection_2);
        } else {
          _result = null;
        }
        // Commits only after the result is fully built; a throw before this point leaves the
        // transaction unmarked so it is rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns Collections.emptyList(), an immutable empty list, so callers that try to add to it get
   * UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

}
