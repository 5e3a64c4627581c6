/*
 * Upgrades the SQLite schema from version 3 to 4 with two statements run in order. First it adds a
 * 24-hour change column to the existing Coin table. Then it creates the WalletTransaction table,
 * where three coin-like values are stored inline as prefixed column groups next to the
 * transaction's own fields.
 */
package sava.dimitrijevic.crypto.calculator.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  public AppDatabase_AutoMigration_3_4_Impl() {
    // The pair 3 and 4 is the start and end version, so this runs only when opening a database at
    // version 3 that must reach 4.
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // SQLite requires a default when adding a NOT NULL column to a table that may already hold
    // rows, so every existing coin gets 0.0.
    db.execSQL("ALTER TABLE `Coin` ADD COLUMN `change_24_hour` REAL NOT NULL DEFAULT 0.0");
    // IF NOT EXISTS makes the statement a no-op when the table is already there. The
    // investmentCoin_, coin_ and bought_price_currency_ groups each repeat the same nine coin
    // columns, including the new change_24_hour with its 0.0 default, and only the imageUrl
    // columns allow NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `WalletTransaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coinId` TEXT NOT NULL, `amount` REAL NOT NULL, `bought_price` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `transactionType` TEXT NOT NULL, `note` TEXT NOT NULL, `investmentCoin_id` TEXT NOT NULL, `investmentCoin_symbol` TEXT NOT NULL, `investmentCoin_name` TEXT NOT NULL, `investmentCoin_imageUrl` TEXT, `investmentCoin_price` REAL NOT NULL, `investmentCoin_change_24_hour` REAL NOT NULL DEFAULT 0.0, `investmentCoin_marketCap` REAL NOT NULL, `investmentCoin_isFiat` INTEGER NOT NULL, `investmentCoin_order` INTEGER NOT NULL, `coin_id` TEXT NOT NULL, `coin_symbol` TEXT NOT NULL, `coin_name` TEXT NOT NULL, `coin_imageUrl` TEXT, `coin_price` REAL NOT NULL, `coin_change_24_hour` REAL NOT NULL DEFAULT 0.0, `coin_marketCap` REAL NOT NULL, `coin_isFiat` INTEGER NOT NULL, `coin_order` INTEGER NOT NULL, `bought_price_currency_id` TEXT NOT NULL, `bought_price_currency_symbol` TEXT NOT NULL, `bought_price_currency_name` TEXT NOT NULL, `bought_price_currency_imageUrl` TEXT, `bought_price_currency_price` REAL NOT NULL, `bought_price_currency_change_24_hour` REAL NOT NULL DEFAULT 0.0, `bought_price_currency_marketCap` REAL NOT NULL, `bought_price_currency_isFiat` INTEGER NOT NULL, `bought_price_currency_order` INTEGER NOT NULL)");
  }
}
