/*
 * Stores one kind of customer record in a Room table and reads back the first row of that table.
 * The constructor builds three statement adapters over the shared RoomDatabase, and each maps
 * Customer getters to positional SQL parameters in a fixed column order. Writes go through
 * insertIgnore or update, and each wraps a single adapter call in a transaction that is marked
 * successful only after the call returns. insert simply forwards to insertIgnore. The three
 * readers run the same unfiltered select and map only the first row into a Customer, or null.
 * getLive and getFlow re-run it after the customer table changes, while getCurrent runs it once on
 * the calling thread.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;
import tech.renlerex.shopx.data.database.models.Customer;

/**
 * Implements CustomerDao over one RoomDatabase: the adapters are built once in the constructor and
 * reused by every write, while each read method prepares its own query.
 */
public final class CustomerDaoImpl extends CustomerDao {
  /**
   * Shared by all adapters and queries; every transaction opened on it here is begun and ended
   * within a single method call.
   */
  private final RoomDatabase __db;

  /**
   * Its SQL uses OR IGNORE, so a row that breaks a unique or primary-key constraint is dropped
   * without an exception instead of replacing the stored row.
   */
  private final EntityInsertionAdapter<Customer> __insertionAdapterOfCustomer;

  /**
   * Deletes by id alone; a Customer with a null id binds NULL, and because `id = NULL` is never
   * true in SQL, no row would be removed.
   */
  private final EntityDeletionOrUpdateAdapter<Customer> __deletionAdapterOfCustomer;

  /**
   * Rewrites every column of the row found by the entity's id; the conflict and missing-row rules
   * are noted at its SQL and at update below.
   */
  private final EntityDeletionOrUpdateAdapter<Customer> __updateAdapterOfCustomer;

  public CustomerDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomer = new EntityInsertionAdapter<Customer>(__db) {
      @Override
      public String createQuery() {
        // The fourteen placeholders are filled positionally by bind below in exactly this column
        // order, so adding or reordering a column means changing the column list, the placeholder
        // count and the bind indexes together.
        return "INSERT OR IGNORE INTO `Customer` (`id`,`name`,`email`,`image`,`birthDate`,`phoneNumber`,`shopxId`,`governmentCode`,`districtCode`,`districtArName`,`districtEnName`,`gender`,`countryCode`,`timeStamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Customer entity) {
        // Null fields go to bindNull so the column stores SQL NULL; only non-null values reach
        // bindString or bindLong, and the same pattern repeats for each nullable column up to
        // index 13.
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
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        // birthDate is a boxed Long; it is unboxed into bindLong only after the null check, since
        // unboxing a null would throw a NullPointerException.
        if (entity.getBirthDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getBirthDate());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhoneNumber());
        }
        if (entity.getShopxId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getShopxId());
        }
        if (entity.getGovernmentCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGovernmentCode());
        }
        if (entity.getDistrictCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDistrictCode());
        }
        if (entity.getDistrictArName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDistrictArName());
        }
        if (entity.getDistrictEnName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDistrictEnName());
        }
        // gender is a boxed Integer widened to long for binding; the readers below turn it back
        // into an Integer with getInt.
        if (entity.getGender() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getGender());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCountryCode());
        }
        // timeStamp is the one column bound with no null branch, so a value is written on every
        // insert; the readers likewise take it without an isNull check.
        statement.bindLong(14, entity.getTimeStamp());
      }
    };
    this.__deletionAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Customer` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Customer entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE, and bind fills positions 1 and 15 from the same
        // getter, so the update never moves a row to a new key. With OR ABORT a constraint
        // violation throws from the statement, which leaves the surrounding transaction unmarked
        // so it rolls back.
        return "UPDATE OR ABORT `Customer` SET `id` = ?,`name` = ?,`email` = ?,`image` = ?,`birthDate` = ?,`phoneNumber` = ?,`shopxId` = ?,`governmentCode` = ?,`districtCode` = ?,`districtArName` = ?,`districtEnName` = ?,`gender` = ?,`countryCode` = ?,`timeStamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Customer entity) {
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
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        if (entity.getBirthDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getBirthDate());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhoneNumber());
        }
        if (entity.getShopxId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getShopxId());
        }
        if (entity.getGovernmentCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGovernmentCode());
        }
        if (entity.getDistrictCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDistrictCode());
        }
        if (entity.getDistrictArName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDistrictArName());
        }
        if (entity.getDistrictEnName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDistrictEnName());
        }
        if (entity.getGender() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getGender());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCountryCode());
        }
        statement.bindLong(14, entity.getTimeStamp());
        // Position 15 is the WHERE parameter; a null id binds NULL here, and the update matches no
        // row.
        if (entity.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getId());
        }
      }
    };
  }

  /**
   * setTransactionSuccessful() is reached only when the adapter call returns without throwing, while endTransaction() runs on every
   * path, including after a failed insert. The returned value is whatever the adapter call gives
   * back.
   */
  @Override
  public long insertIgnore(final Customer customer) {
    // Room rejects this blocking write when it is called from inside a suspending transaction,
    // before any transaction of its own is begun.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR IGNORE a conflicting row is skipped, and Android then reports -1 in place of a
      // row id, which lets a caller tell a skipped row from a new one.
      final long _result = __insertionAdapterOfCustomer.insertAndReturnId(customer);
      __db.setTransactionSuccessful();
      // The value is returned after the transaction is marked successful; the finally block still
      // runs and ends the transaction, which commits it.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same try/finally shape as insert: setTransactionSuccessful() follows a successful write only, and endTransaction() always runs. A
   * Customer whose id matches no row leaves the table unchanged.
   */
  @Override
  public void update(final Customer customer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of rows changed, but that count is dropped here, so the caller
      // gets no sign of whether any row was updated.
      __updateAdapterOfCustomer.handle(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The query has no WHERE or ORDER BY, so with several rows the value is whichever row SQLite
   * returns first, and with an empty table it is null. Observers get a new value after changes to
   * the customer table, for example after insertIgnore or update.
   */
  @Override
  public LiveData<Customer> getLive() {
    final String _sql = "SELECT * FROM customer";
    // No arguments are bound. The statement is acquired once per getLive call and reused by every
    // re-run of the callable below, not acquired once per query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing the customer table makes the invalidation tracker re-run call() after writes to it;
    // the false argument means each re-run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"customer"}, false, new Callable<Customer>() {
      // the pooled query is released only once the callable is garbage collected
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Customer call() throws Exception {
        // A fresh cursor is opened on every re-run; the finally below closes it even when mapping
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the result lacks a column, so a table missing any of
          // these fourteen names makes the query fail rather than return a partly filled Customer.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfShopxId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopxId");
          final int _cursorIndexOfGovernmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "governmentCode");
          final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "districtCode");
          final int _cursorIndexOfDistrictArName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtArName");
          final int _cursorIndexOfDistrictEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtEnName");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final Customer _result;
          // Only the first row is mapped; moveToFirst returns false on an empty result, which
          // yields null.
          if(_cursor.moveToFirst()) {
            _result = new Customer();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _result.setImage(_tmpImage);
            final Long _tmpBirthDate;
            // Checking isNull before getLong keeps a NULL birthDate as null; getLong alone would
            // return 0 for it.
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
            }
            _result.setBirthDate(_tmpBirthDate);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            _result.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpShopxId;
            if (_cursor.isNull(_cursorIndexOfShopxId)) {
              _tmpShopxId = null;
            } else {
              _tmpShopxId = _cursor.getString(_cursorIndexOfShopxId);
            }
            _result.setShopxId(_tmpShopxId);
            final String _tmpGovernmentCode;
            if (_cursor.isNull(_cursorIndexOfGovernmentCode)) {
              _tmpGovernmentCode = null;
            } else {
              _tmpGovernmentCode = _cursor.getString(_cursorIndexOfGovernmentCode);
            }
            _result.setGovernmentCode(_tmpGovernmentCode);
            final String _tmpDistrictCode;
            if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
              _tmpDistrictCode = null;
            } else {
              _tmpDistrictCode = _cursor.getString(_cursorIndexOfDistrictCode);
            }
            _result.setDistrictCode(_tmpDistrictCode);
            final String _tmpDistrictArName;
            if (_cursor.isNull(_cursorIndexOfDistrictArName)) {
              _tmpDistrictArName = null;
            } else {
              _tmpDistrictArName = _cursor.getString(_cursorIndexOfDistrictArName);
            }
            _result.setDistrictArName(_tmpDistrictArName);
            final String _tmpDistrictEnName;
            if (_cursor.isNull(_cursorIndexOfDistrictEnName)) {
              _tmpDistrictEnName = null;
            } else {
              _tmpDistrictEnName = _cursor.getString(_cursorIndexOfDistrictEnName);
            }
            _result.setDistrictEnName(_tmpDistrictEnName);
            final Integer _tmpGender;
            // The same guard applies to gender: getInt on a NULL column would return 0, which
            // could not be told apart from a stored 0.
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            }
            _result.setGender(_tmpGender);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            _result.setCountryCode(_tmpCountryCode);
            // There is no isNull check here, so a NULL timeStamp would come back as 0 from
            // getLong.
            _result.setTimeStamp(_cursor.getLong(_cursorIndexOfTimeStamp));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor after each run frees it, while the query object stays alive for the
          // next re-run.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Runs the same query and mapping as getLive but delivers them as a Kotlin Flow.
   * CoroutinesRoom.createFlow emits a result when the flow is collected and again after each
   * change to the customer table. Each query runs outside a transaction because of the false
   * argument. An empty table produces a null emission.
   */
  @Override
  public Flow<Customer> getFlow() {
    final String _sql = "SELECT * FROM customer";
    // The statement is acquired once per getFlow call and shared by every emission; it is released
    // only in finalize below, not when collection ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"customer"}, new Callable<Customer>() {
      // the pooled query is released only once the callable is garbage collected
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Customer call() throws Exception {
        // One cursor is opened per emission and closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This column mapping duplicates the ones in getLive and getCurrent. A column added to
          // Customer must be mapped in all three readers and in both binding adapters.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfShopxId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopxId");
          final int _cursorIndexOfGovernmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "governmentCode");
          final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "districtCode");
          final int _cursorIndexOfDistrictArName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtArName");
          final int _cursorIndexOfDistrictEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtEnName");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final Customer _result;
          // An empty table makes moveToFirst return false, and the flow emits null.
          if(_cursor.moveToFirst()) {
            _result = new Customer();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _result.setImage(_tmpImage);
            final Long _tmpBirthDate;
            // As in getLive, the isNull check keeps a missing birthDate from turning into 0.
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
            }
            _result.setBirthDate(_tmpBirthDate);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            _result.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpShopxId;
            if (_cursor.isNull(_cursorIndexOfShopxId)) {
              _tmpShopxId = null;
            } else {
              _tmpShopxId = _cursor.getString(_cursorIndexOfShopxId);
            }
            _result.setShopxId(_tmpShopxId);
            final String _tmpGovernmentCode;
            if (_cursor.isNull(_cursorIndexOfGovernmentCode)) {
              _tmpGovernmentCode = null;
            } else {
              _tmpGovernmentCode = _cursor.getString(_cursorIndexOfGovernmentCode);
            }
            _result.setGovernmentCode(_tmpGovernmentCode);
            final String _tmpDistrictCode;
            if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
              _tmpDistrictCode = null;
            } else {
              _tmpDistrictCode = _cursor.getString(_cursorIndexOfDistrictCode);
            }
            _result.setDistrictCode(_tmpDistrictCode);
            final String _tmpDistrictArName;
            if (_cursor.isNull(_cursorIndexOfDistrictArName)) {
              _tmpDistrictArName = null;
            } else {
              _tmpDistrictArName = _cursor.getString(_cursorIndexOfDistrictArName);
            }
            _result.setDistrictArName(_tmpDistrictArName);
            final String _tmpDistrictEnName;
            if (_cursor.isNull(_cursorIndexOfDistrictEnName)) {
              _tmpDistrictEnName = null;
            } else {
              _tmpDistrictEnName = _cursor.getString(_cursorIndexOfDistrictEnName);
            }
            _result.setDistrictEnName(_tmpDistrictEnName);
            final Integer _tmpGender;
            // The isNull check keeps a NULL gender as null rather than 0.
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            }
            _result.setGender(_tmpGender);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            _result.setCountryCode(_tmpCountryCode);
            // timeStamp is read straight through getLong, so a NULL there would read as 0.
            _result.setTimeStamp(_cursor.getLong(_cursorIndexOfTimeStamp));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Runs the query once, on the calling thread, and returns the first customer row, or null when
   * the table is empty; unlike getLive and getFlow, it does not follow later changes.
   */
  @Override
  public Customer getCurrent() {
    final String _sql = "SELECT * FROM customer";
    // This statement belongs to this call alone and is released in the finally below, so it goes
    // back to the pool on every path, including a failed query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects a blocking read from inside a suspending transaction before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfShopxId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopxId");
      final int _cursorIndexOfGovernmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "governmentCode");
      final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "districtCode");
      final int _cursorIndexOfDistrictArName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtArName");
      final int _cursorIndexOfDistrictEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtEnName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final Customer _result;
      // The same first-row rule as in the observable readers applies: an empty table gives null.
      if(_cursor.moveToFirst()) {
        _result = new Customer();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final Long _tmpBirthDate;
        // The isNull check before getLong keeps a NULL birthDate as null.
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
        }
        _result.setBirthDate(_tmpBirthDate);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpShopxId;
        if (_cursor.isNull(_cursorIndexOfShopxId)) {
          _tmpShopxId = null;
        } else {
          _tmpShopxId = _cursor.getString(_cursorIndexOfShopxId);
        }
        _result.setShopxId(_tmpShopxId);
        final String _tmpGovernmentCode;
        if (_cursor.isNull(_cursorIndexOfGovernmentCode)) {
          _tmpGovernmentCode = null;
        } else {
          _tmpGovernmentCode = _cursor.getString(_cursorIndexOfGovernmentCode);
        }
        _result.setGovernmentCode(_tmpGovernmentCode);
        final String _tmpDistrictCode;
        if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
          _tmpDistrictCode = null;
        } else {
          _tmpDistrictCode = _cursor.getString(_cursorIndexOfDistrictCode);
        }
        _result.setDistrictCode(_tmpDistrictCode);
        final String _tmpDistrictArName;
        if (_cursor.isNull(_cursorIndexOfDistrictArName)) {
          _tmpDistrictArName = null;
        } else {
          _tmpDistrictArName = _cursor.getString(_cursorIndexOfDistrictArName);
        }
        _result.setDistrictArName(_tmpDistrictArName);
        final String _tmpDistrictEnName;
        if (_cursor.isNull(_cursorIndexOfDistrictEnName)) {
          _tmpDistrictEnName = null;
        } else {
          _tmpDistrictEnName = _cursor.getString(_cursorIndexOfDistrictEnName);
        }
        _result.setDistrictEnName(_tmpDistrictEnName);
        final Integer _tmpGender;
        // getInt alone would turn a NULL gender into 0, so the isNull check keeps it null.
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountryCode(_tmpCountryCode);
        // timeStamp is taken without a null check, as in the other two readers.
        _result.setTimeStamp(_cursor.getLong(_cursorIndexOfTimeStamp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement it was produced from is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No Customer column needs a type converter, since each field is bound and read as a string, an
   * integer or a long, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Customer entity) {
    // The only insertion adapter here ignores a row whose id is already stored.
    insertIgnore(entity);
  }
}
