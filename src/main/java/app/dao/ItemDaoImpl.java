/*
 * Writes Item rows through Room. Inserts skip any row that conflicts with a stored one. Updates
 * rewrite all five columns of the row that matches the item's id. The constructor fixes each
 * statement's SQL and bind order. Each write method wraps a single adapter call in a transaction
 * that is marked successful only if the call returns. insert forwards to insertIgnore.
 */
package app.dao;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import tech.renlerex.shopx.data.database.models.Item;

public final class ItemDaoImpl extends ItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

  private final EntityDeletionOrUpdateAdapter<Item> __deletionAdapterOfItem;

  private final EntityDeletionOrUpdateAdapter<Item> __updateAdapterOfItem;

  public ItemDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // The five placeholders are filled by bind below in this column order; the list, the count
        // and the indexes must change together.
        return "INSERT OR IGNORE INTO `Item` (`id`,`name`,`price`,`image`,`categoryId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Item entity) {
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
        // price is bound with bindDouble and has no null branch, so every Item write stores a
        // number in that column.
        statement.bindDouble(3, entity.getPrice());
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategoryId());
        }
      }
    };
    this.__deletionAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and `id = NULL` matches no row, so such an Item deletes nothing.
        return "DELETE FROM `Item` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Item entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // id is bound from the same getter at positions 1 and 6, so a row keeps its key. With OR
        // ABORT a constraint violation throws, and the transaction in update is left unmarked and
        // rolls back.
        return "UPDATE OR ABORT `Item` SET `id` = ?,`name` = ?,`price` = ?,`image` = ?,`categoryId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Item entity) {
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
        statement.bindDouble(3, entity.getPrice());
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategoryId());
        }
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getId());
        }
      }
    };
  }

  /**
   * setTransactionSuccessful() follows a successful write only; endTransaction() runs on every path.
   */
  @Override
  public long insertIgnore(final Item item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When OR IGNORE skips a conflicting row, Android reports -1 instead of a new row id.
      final long _result = __insertionAdapterOfItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Item item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count from handle is discarded, so an Item whose id is not stored is a
      // silent no-op.
      __updateAdapterOfItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No Item column needs a type converter.
    return Collections.emptyList();
  }

  @Override
  public void insert(final Item entity) {
    // The only insertion adapter here ignores a row whose id is already stored.
    insertIgnore(entity);
  }
}
