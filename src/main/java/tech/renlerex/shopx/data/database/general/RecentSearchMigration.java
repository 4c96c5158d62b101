/*
 * Room migration from schema version 23 to 24 that adds the recent search table with one row per
 * word.
 */
package tech.renlerex.shopx.data.database.general;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class RecentSearchMigration extends Migration {

  public RecentSearchMigration() {
    super(23, 24);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // IF NOT EXISTS leaves an already present table untouched; word as primary key rejects a
    // second row for the same word.
    database.execSQL("CREATE TABLE IF NOT EXISTS `recent_search_table` (`updatedAt` INTEGER NOT NULL, `word` TEXT NOT NULL, `wordPreserveCase` TEXT NOT NULL, PRIMARY KEY(`word`))");
  }
}
