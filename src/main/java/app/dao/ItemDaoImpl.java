package app.dao;

import java.util.Collections;
import java.util.List;

import e1.j_2;
import e1.k_2;
import e1.w_2;
import i1.n_2;
import tech.renlerex.shopx.data.database.models.Item;

/**
 * Writes Item rows. It has insert and update only, with the same statement shapes as the Customer
 * DAO.
 */
public final class ItemDaoImpl extends ItemDao {
  private final w_2 __db;

  private final k_2<Item> __insertionAdapterOfItem;

  private final j_2<Item> __deletionAdapterOfItem;

  private final j_2<Item> __updateAdapterOfItem;

  public ItemDaoImpl(final w_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new k_2<Item>(__db) {
      @Override
      public String e() {
        // OR IGNORE keeps a stored row whose unique key clashes with the new one, so re-inserting
        // an Item with an existing id changes nothing.
        return "INSERT OR IGNORE INTO `Item` (`id`,`name`,`price`,`image`,`categoryId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void i(final n_2 statement, final Item entity) {
        if (entity.getId() == null) {
          statement.y0(1);
        } else {
          statement.a(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.y0(2);
        } else {
          statement.a(2, entity.getName());
        }
        // price is the only column bound without a null check, and through its own binder call.
        statement.g(3, entity.getPrice());
        if (entity.getImage() == null) {
          statement.y0(4);
        } else {
          statement.a(4, entity.getImage());
        }
        if (entity.getCategoryId() == null) {
          statement.y0(5);
        } else {
          statement.a(5, entity.getCategoryId());
        }
      }
    };
    this.__deletionAdapterOfItem = new j_2<Item>(__db) {
      @Override
      public String e() {
        return "DELETE FROM `Item` WHERE `id` = ?";
      }

      @Override
      public void i(final n_2 statement, final Item entity) {
        if (entity.getId() == null) {
          statement.y0(1);
        } else {
          statement.a(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfItem = new j_2<Item>(__db) {
      @Override
      public String e() {
        return "UPDATE OR ABORT `Item` SET `id` = ?,`name` = ?,`price` = ?,`image` = ?,`categoryId` = ? WHERE `id` = ?";
      }

      // Six positions: 1 to 5 set every column and 6 fills the WHERE id. Both come from getId, so
      // update cannot change an item's id.
      @Override
      public void i(final n_2 statement, final Item entity) {
        if (entity.getId() == null) {
          statement.y0(1);
        } else {
          statement.a(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.y0(2);
        } else {
          statement.a(2, entity.getName());
        }
        statement.g(3, entity.getPrice());
        if (entity.getImage() == null) {
          statement.y0(4);
        } else {
          statement.a(4, entity.getImage());
        }
        if (entity.getCategoryId() == null) {
          statement.y0(5);
        } else {
          statement.a(5, entity.getCategoryId());
        }
        if (entity.getId() == null) {
          statement.y0(6);
        } else {
          statement.a(6, entity.getId());
        }
      }
    };
  }

  /**
   * D() follows a successful write only; j() runs on every path.
   */
  @Override
  public long insert(final Item item) {
    __db.d();
    __db.e();
    try {
      final long _result = __insertionAdapterOfItem.k(item);
      __db.D();
      return _result;
    } finally {
      __db.j();
    }
  }

  @Override
  public void update(final Item item) {
    __db.d();
    __db.e();
    try {
      __updateAdapterOfItem.j(item);
      __db.D();
    } finally {
      __db.j();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
