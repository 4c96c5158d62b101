/*
 * Room migrations that move the local SQLite schema forward one version at a time. Each object
 * pairs a start and end version with the SQL that turns the first schema into the second. Room
 * chains these objects from the installed version up to the current one, so each step expects the
 * tables and columns left by the steps before it. Most steps add nullable or defaulted columns,
 * create tables, or drop tables, and existing rows are kept wherever a table is only altered.
 */
package app.converters

import app.util.hasColumns
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Every step runs through execSQL, which throws on invalid SQL, such as adding a column that
 * already exists, so a failed statement aborts the migration.
 */
object DatabaseMigrations {
    val migration1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE 'reviewTag' ('id' TEXT NOT NULL, 'createdAt' INTEGER NOT NULL, 'updatedAt' INTEGER NOT NULL, 'enName' TEXT, 'arName' TEXT, 'code' TEXT, 'rate' INTEGER NOT NULL, PRIMARY KEY('id'))")
        }
    }

    val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The column is nullable with no default, so rows already in customer get NULL here.
            database.execSQL("ALTER TABLE 'customer' ADD COLUMN 'countryCode' TEXT")
            database.execSQL("ALTER TABLE 'store' ADD COLUMN 'pointsExchangeRate' TEXT;")
            database.execSQL("ALTER TABLE 'store' ADD COLUMN 'convertingRatio' TEXT;")
        }
    }

    val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite refuses to add a NOT NULL column without a non-null default, so the DEFAULT 0
            // is required; existing stores read 0.
            database.execSQL("ALTER TABLE 'store' ADD COLUMN 'activeLeaderboard' INTEGER NOT NULL DEFAULT 0;")
        }
    }

    val migration4To5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // AUTOINCREMENT makes ids grow and never reuse a deleted id. ON DELETE CASCADE removes
            // a store's popup rows with the store when SQLite foreign key enforcement is on.
            database.execSQL("CREATE TABLE 'leaderboardPopupOperation'\n" +
                    "(\n" +
                    "  'id' INTEGER Not null PRIMARY KEY AUTOINCREMENT, 'createdAt' INTEGER NOT NULL,\n" +
                    " 'seen' INTEGER Not Null default 0,'storeId' TEXT NOT NULL,\n" +
                    "  FOREIGN KEY ('storeId') REFERENCES Store('id') ON DELETE CASCADE\n" +
                    ");")
        }
    }

    val migration5To6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'store' ADD COLUMN 'instagramLink' TEXT;")
        }
    }

    val migration6To7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // storeId is the primary key, so this table holds at most one row per store.
            database.execSQL("CREATE TABLE unlockedGiftSnackbarOperation(\n" +
                    "  'storeId' TEXT Not NULL PRIMARY KEY, 'giftId' TEXT NOT NULL,\n" +
                    "  FOREIGN KEY ('giftId') REFERENCES LoyaltyItem('id') ON DELETE CASCADE,\n" +
                    "  FOREIGN KEY ('storeId') REFERENCES Store('id') ON DELETE CASCADE\n" +
                    ");")
        }
    }

    val migration7To8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE addPointsOperation ADD COLUMN 'snoozeDueTimestamp' INTEGER Not null default 0;")
            // The column is nullable with no default, which SQLite needs before ADD COLUMN can
            // carry a REFERENCES clause. Foreign key targets are checked when rows are written,
            // not when the column is declared.
            database.execSQL("ALTER TABLE reviewTag ADD COLUMN 'reviewCategoryId' TEXT REFERENCES ReviewCategory('id') ON DELETE CASCADE;")
            // This creates the reviewCategory table that the reviewTag column added on the line
            // above refers to.
            database.execSQL("CREATE TABLE reviewCategory('id' TEXT PRIMARY KEY NOT NULL, 'createdAt' INTEGER NOT NULL, 'updatedAt' INTEGER NOT NULL, 'enName' TEXT, 'arName' TEXT,'image' TEXT, 'categoryOrder' INTEGER NOT NULL)")
            // points defaults to 0 and seen defaults to 0, so an insert can leave both out.
            database.execSQL("CREATE TABLE compensationPointsOperation\n" +
                    "(\n" +
                    "  'id' TEXT NOT NULL PRIMARY KEY, 'createdAt' INTEGER NOT NULL, 'updatedAt' INTEGER NOT NULL,\n" +
                    " 'seen' INTEGER NOT NULL default 0,'storeId' TEXT NOT NULL, 'points' INTEGER NOT NULL DEFAULT 0,\n" +
                    "  FOREIGN KEY ('storeId') REFERENCES Store('id') ON DELETE CASCADE\n" +
                    ");")
        }
    }

    val migration8To9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE store ADD COLUMN 'visitsCount' INTEGER Not null default 0;")
            database.execSQL("ALTER TABLE store ADD COLUMN 'expirationPoints' INTEGER Not null default 0;")
            database.execSQL("ALTER TABLE store ADD COLUMN 'remainderExpirationDays' INTEGER Not null default 0;")
            // Unlike the three columns above, existing stores get 1 here, not 0.
            database.execSQL("ALTER TABLE store ADD COLUMN 'nextGiftRemainderState' INTEGER Not null default 1;")
            // additionalData is the only nullable column. An insert must supply every other value.
            database.execSQL("CREATE TABLE announcement\n" +
                    "(\n" +
                    " 'id' TEXT NOT NULL PRIMARY KEY, 'type' TEXT NOT NULL, 'announcementOrder' INTEGER NOT NULL, 'image' TEXT NOT NULL, 'value' TEXT NOT NULL, 'additionalData' TEXT);")
        }
    }

    val migration9To10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'store' ADD COLUMN 'snapchatLink' TEXT;")
        }
    }

    val migration10To11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE addPointsOperation ADD COLUMN 'orderId' TEXT;")
            database.execSQL("ALTER TABLE reviewCategory ADD COLUMN 'type' TEXT;")
            database.execSQL("ALTER TABLE store ADD COLUMN 'pickupStatus' TEXT;")
        }
    }

    val migration11To12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE addPointsOperation ADD COLUMN 'orderType' TEXT;")
            database.execSQL("ALTER TABLE store ADD COLUMN 'deliveryStatus' TEXT;")
        }
    }

    val migration12To13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE store ADD COLUMN 'lastVisitTime' INTEGER Not Null default 0;")
        }
    }

    val migration13To14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // StoreTag is keyed on tag_id alone, so each tag name pair is stored once.
            database.execSQL("CREATE TABLE 'StoreTag' ('tag_id' TEXT NOT NULL, 'nameEn' TEXT, 'nameAr' TEXT,PRIMARY KEY('tag_id'))")
            // The composite key (id, tag_id) allows each store and tag pair once, and no foreign
            // keys tie these rows to store or StoreTag.
            database.execSQL("CREATE TABLE 'StoreWithTags' ('tag_id' TEXT NOT NULL, 'id' TEXT NOT NULL,PRIMARY KEY('id', 'tag_id'))")
        }
    }


    val migration14To15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE store ADD COLUMN 'arName' TEXT;")
            database.execSQL("ALTER TABLE branch ADD COLUMN 'arName' TEXT;")
        }
    }

    val migration15To16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE store ADD COLUMN 'enablePickupTimeConfirmation' INTEGER Not Null default 0;")
        }
    }

    val migration16To17 = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE addPointsOperation ADD COLUMN 'jalrotiaData' TEXT;")
        }
    }

    val migration17To18 = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Dropping discards every row in both tables. They were created by migration7To8 and
            // migration6To7.
            database.execSQL("DROP TABLE compensationPointsOperation")
            database.execSQL("DROP TABLE unlockedGiftSnackbarOperation")
        }
    }

    val migration18To19 = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // These snake_case columns are renamed to camelCase by migration19To20.
            database.execSQL("ALTER TABLE store ADD COLUMN 'followers_count'  INTEGER NOT NULL DEFAULT 0;")
            database.execSQL("ALTER TABLE store ADD COLUMN 'is_followed' INTEGER NOT NULL DEFAULT false;")
        }
    }

    val migration19To20 = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The renames run only when hasColumns returns false, so a store table it reports as
            // already having the camelCase names is not touched. Renaming a column that is absent
            // would make execSQL throw.
            if(!hasColumns(database, "store", "followersCount", "isFollowed")){
                database.execSQL("ALTER TABLE store RENAME COLUMN followers_count TO followersCount;")
                database.execSQL("ALTER TABLE store RENAME COLUMN is_followed TO isFollowed;")
            }
        }
    }

    val migration21To22 = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE store ADD COLUMN 'onlineRedemptionStatus' TEXT;")
        }
    }

    val migration22To23 = object : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Each statement alters a different table. All three new columns are either nullable
            // or defaulted, so existing rows stay valid.
            database.execSQL("ALTER TABLE loyaltyItem ADD COLUMN 'followerVisibility' TEXT;")

            database.execSQL("ALTER TABLE store ADD COLUMN 'joinedFollowExperience' INTEGER NOT NULL DEFAULT 0;")
            database.execSQL("ALTER TABLE store ADD COLUMN 'followerConvertingRatio' TEXT;")

            database.execSQL("ALTER TABLE addPointsOperation ADD COLUMN 'followerExtraPoints' INTEGER NOT NULL DEFAULT 0;")
        }
    }

    val migration24To25 = object : Migration(24, 25) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // fullAddress is the primary key, so two places with the same full address cannot both
            // be stored.
            database.execSQL("CREATE TABLE LocationPlaces('timeStamp' INTEGER NOT NULL, " +
                    " 'lat' REAL NOT NULL, 'lng' REAL NOT NULL, " +
                    "'primaryAddress' TEXT NOT NULL, 'secondaryAddress' TEXT NOT NULL,"+
                    " 'fullAddress' TEXT PRIMARY KEY NOT NULL)")
        }
    }

}
