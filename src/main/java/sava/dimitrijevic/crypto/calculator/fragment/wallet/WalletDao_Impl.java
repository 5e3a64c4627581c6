/*
 * Saves, removes, updates and reads wallet transactions in one SQLite table through Room's
 * RoomDatabase. Each WalletTransaction is flattened into a 34-column row: seven scalar columns of
 * its own plus three embedded Coin values, each spread over nine prefixed columns
 * (investmentCoin_, coin_, bought_price_currency_). Insert and delete-by-entity use reusable
 * entity adapters and block the calling thread, while the delete-by-key and price-update calls run
 * shared statements inside suspending transactions through CoroutinesRoom. Reads come back as
 * LiveData that re-runs its query whenever the table changes. The two private enum helpers keep
 * the text stored in transactionType consistent between writes and reads.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import sava.dimitrijevic.crypto.calculator.model.Coin;
import sava.dimitrijevic.crypto.calculator.model.TransactionType;
import sava.dimitrijevic.crypto.calculator.model.WalletTransaction;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WalletDao_Impl implements WalletDao {
  // Every adapter and shared statement below is bound to this database, and each public method
  // opens and closes its own transaction on it.
  private final RoomDatabase __db;

  // Converts a WalletTransaction into the 34 bound values of one INSERT row; reused for every
  // insert call.
  private final EntityInsertionAdapter<WalletTransaction> __insertionAdapterOfWalletTransaction;

  private final EntityDeletionOrUpdateAdapter<WalletTransaction> __deletionAdapterOfWalletTransaction;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTransactionsWithCoinId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCoinPrice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTransaction;

  public WalletDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletTransaction = new EntityInsertionAdapter<WalletTransaction>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE overwrites a row whose id already exists instead of failing, and
        // nullif(?, 0) binds NULL instead of an id of 0, so a transaction built with id 0 does not
        // claim key 0 while one with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `WalletTransaction` (`id`,`coinId`,`amount`,`bought_price`,`timestamp`,`transactionType`,`note`,`investmentCoin_id`,`investmentCoin_symbol`,`investmentCoin_name`,`investmentCoin_imageUrl`,`investmentCoin_price`,`investmentCoin_change_24_hour`,`investmentCoin_marketCap`,`investmentCoin_isFiat`,`investmentCoin_order`,`coin_id`,`coin_symbol`,`coin_name`,`coin_imageUrl`,`coin_price`,`coin_change_24_hour`,`coin_marketCap`,`coin_isFiat`,`coin_order`,`bought_price_currency_id`,`bought_price_currency_symbol`,`bought_price_currency_name`,`bought_price_currency_imageUrl`,`bought_price_currency_price`,`bought_price_currency_change_24_hour`,`bought_price_currency_marketCap`,`bought_price_currency_isFiat`,`bought_price_currency_order`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WalletTransaction value) {
        // Bind positions must follow the column list above exactly: 1 to 7 are the transaction's
        // own fields, 8 to 16 the investment coin, 17 to 25 the coin, 26 to 34 the bought-price
        // currency.
        stmt.bindLong(1, value.getId());
        if (value.getCoinId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoinId());
        }
        stmt.bindDouble(3, value.getAmount());
        stmt.bindDouble(4, value.getBoughtPrice());
        stmt.bindLong(5, value.getTimestamp());
        final String _tmp;
        // The enum is stored as its name text; a null transaction type fails in the switch before
        // the row is written.
        _tmp = __TransactionType_enumToString(value.getTransactionType());
        stmt.bindString(6, _tmp);
        if (value.getNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNote());
        }
        // The three embedded coins are dereferenced without a null check, so each must be present,
        // but their four string fields may be null and become SQL NULL.
        final Coin _tmpInvestmentCoin = value.getInvestmentCoin();
        if (_tmpInvestmentCoin.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpInvestmentCoin.getId());
        }
        if (_tmpInvestmentCoin.getSymbol() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpInvestmentCoin.getSymbol());
        }
        if (_tmpInvestmentCoin.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpInvestmentCoin.getName());
        }
        if (_tmpInvestmentCoin.getImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpInvestmentCoin.getImageUrl());
        }
        stmt.bindDouble(12, _tmpInvestmentCoin.getPrice());
        stmt.bindDouble(13, _tmpInvestmentCoin.getChange24Hour());
        stmt.bindDouble(14, _tmpInvestmentCoin.getMarketCap());
        final int _tmp_1;
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back as nonzero
        // meaning true.
        _tmp_1 = _tmpInvestmentCoin.isFiat() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        stmt.bindLong(16, _tmpInvestmentCoin.getOrder());
        final Coin _tmpCoin = value.getCoin();
        if (_tmpCoin.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmpCoin.getId());
        }
        if (_tmpCoin.getSymbol() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmpCoin.getSymbol());
        }
        if (_tmpCoin.getName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmpCoin.getName());
        }
        if (_tmpCoin.getImageUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmpCoin.getImageUrl());
        }
        stmt.bindDouble(21, _tmpCoin.getPrice());
        stmt.bindDouble(22, _tmpCoin.getChange24Hour());
        stmt.bindDouble(23, _tmpCoin.getMarketCap());
        final int _tmp_2;
        _tmp_2 = _tmpCoin.isFiat() ? 1 : 0;
        stmt.bindLong(24, _tmp_2);
        stmt.bindLong(25, _tmpCoin.getOrder());
        final Coin _tmpBoughtPriceCurrency = value.getBoughtPriceCurrency();
        if (_tmpBoughtPriceCurrency.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmpBoughtPriceCurrency.getId());
        }
        if (_tmpBoughtPriceCurrency.getSymbol() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmpBoughtPriceCurrency.getSymbol());
        }
        if (_tmpBoughtPriceCurrency.getName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmpBoughtPriceCurrency.getName());
        }
        if (_tmpBoughtPriceCurrency.getImageUrl() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmpBoughtPriceCurrency.getImageUrl());
        }
        stmt.bindDouble(30, _tmpBoughtPriceCurrency.getPrice());
        stmt.bindDouble(31, _tmpBoughtPriceCurrency.getChange24Hour());
        stmt.bindDouble(32, _tmpBoughtPriceCurrency.getMarketCap());
        final int _tmp_3;
        _tmp_3 = _tmpBoughtPriceCurrency.isFiat() ? 1 : 0;
        stmt.bindLong(33, _tmp_3);
        stmt.bindLong(34, _tmpBoughtPriceCurrency.getOrder());
      }
    };
    // Deletion matches on id alone; every other field of the passed transaction is ignored.
    this.__deletionAdapterOfWalletTransaction = new EntityDeletionOrUpdateAdapter<WalletTransaction>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `WalletTransaction` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WalletTransaction value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Each shared statement is compiled once and handed out through acquire/release, so concurrent
    // callers do not reuse the same bound statement at the same time.
    this.__preparedStmtOfDeleteTransactionsWithCoinId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WalletTransaction WHERE coinId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCoinPrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the coin's price and 24-hour change columns change, on every row whose coinId
        // matches; the investment coin and bought-price currency copies keep their stored values.
        final String _query = "UPDATE WalletTransaction SET coin_change_24_hour = ?, coin_price = ? WHERE coinId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WalletTransaction WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertToWallet(final WalletTransaction coin) {
    // Rejects a blocking call made from inside a suspending Room transaction; the commit flag is
    // set only after the insert returns, so an exception rolls the whole insert back in
    // endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletTransaction.insert(coin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFromWallet(final WalletTransaction walletTransaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A transaction whose id has no row deletes nothing and raises no error.
      __deletionAdapterOfWalletTransaction.handle(walletTransaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteTransactionsWithCoinId(final String coinId,
      Continuation<? super Unit> $completion) {
    // With the in-transaction flag set, CoroutinesRoom runs the callable on Room's executor and
    // resumes the caller's continuation when it finishes; the Object returned is the coroutine
    // result or its suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransactionsWithCoinId.acquire();
        int _argIndex = 1;
        // A null coinId binds NULL, and because "coinId = NULL" is never true in SQL, no row is
        // deleted.
        if (coinId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, coinId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally returns the statement to the shared slot even when the
          // delete throws, so later calls can acquire it again.
          __preparedStmtOfDeleteTransactionsWithCoinId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCoinPrice(final String coinId, final double price, final double change,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCoinPrice.acquire();
        int _argIndex = 1;
        // Binding order follows the SQL text, change first and price second, not the parameter
        // order; updateCoinPrice("x", 100.0, -2.5) writes coin_change_24_hour = -2.5 and
        // coin_price = 100.0 on rows with coinId "x".
        _stmt.bindDouble(_argIndex, change);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, price);
        _argIndex = 3;
        if (coinId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, coinId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCoinPrice.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTransaction(final int walletId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransaction.acquire();
        int _argIndex = 1;
        // Deletes the row with this key, the same effect as deleteFromWallet but by id only and as
        // a suspending call.
        _stmt.bindLong(_argIndex, walletId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteTransaction.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<WalletTransaction>> getAllWalletTransactions() {
    // Rows come back sorted by amount, largest first.
    final String _sql = "SELECT * FROM WalletTransaction ORDER BY amount DESC";
    // The query takes no bind arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the WalletTransaction table and re-runs the callable on each change
    // while it has active observers; the false flag means the read does not open a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"WalletTransaction"}, false, new Callable<List<WalletTransaction>>() {
      @Override
      public List<WalletTransaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the order of columns returned
          // by SELECT * does not matter, and a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCoinId = CursorUtil.getColumnIndexOrThrow(_cursor, "coinId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfBoughtPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bought_price");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfInvestmentCoinId = CursorUtil.getColumnIndexOrThrow(_cursor, "investmentCoin_id");
          final int _cursorIndexOfInvestmentCoinSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "investmentCoin_symbol");
          final int _cursorIndexOfInvestmentCoinName = CursorUtil.getColumnIndexOrThrow(_cursor, "investmentCoin_name");
          final int _cursorIndexOfInvestmentCoinImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "investmentCoin_imageUrl");
          final int _cursorIndexOfInvestmentCoinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "investmentCoin_price");
          final int _cursorIndexOfInvestmentCoinChange24Hour = CursorUtil.getColumnIndexOrThrow(_cursor, "investmentCoin_change_24_hour");
          final int _cursorIndexOfInvestmentCoinMarketCap = CursorUtil.getColumnIndexOrThrow(_cursor, "investmentCoin_marketCap");
          final int _cursorIndexOfInvestmentCoinIsFiat = CursorUtil.getColumnIndexOrThrow(_cursor, "investmentCoin_isFiat");
          final int _cursorIndexOfInvestmentCoinOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "investmentCoin_order");
          // The _1 suffix keeps the embedded coin's coin_id column apart from the transaction's
          // own coinId column.
          final int _cursorIndexOfCoinId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_id");
          final int _cursorIndexOfCoinSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_symbol");
          final int _cursorIndexOfCoinName = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_name");
          final int _cursorIndexOfCoinImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_imageUrl");
          final int _cursorIndexOfCoinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_price");
          final int _cursorIndexOfCoinChange24Hour = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_change_24_hour");
          final int _cursorIndexOfCoinMarketCap = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_marketCap");
          final int _cursorIndexOfCoinIsFiat = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_isFiat");
          final int _cursorIndexOfCoinOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_order");
          final int _cursorIndexOfBoughtPriceCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "bought_price_currency_id");
          final int _cursorIndexOfBoughtPriceCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "bought_price_currency_symbol");
          final int _cursorIndexOfBoughtPriceCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "bought_price_currency_name");
          final int _cursorIndexOfBoughtPriceCurrencyImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bought_price_currency_imageUrl");
          final int _cursorIndexOfBoughtPriceCurrencyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bought_price_currency_price");
          final int _cursorIndexOfBoughtPriceCurrencyChange24Hour = CursorUtil.getColumnIndexOrThrow(_cursor, "bought_price_currency_change_24_hour");
          final int _cursorIndexOfBoughtPriceCurrencyMarketCap = CursorUtil.getColumnIndexOrThrow(_cursor, "bought_price_currency_marketCap");
          final int _cursorIndexOfBoughtPriceCurrencyIsFiat = CursorUtil.getColumnIndexOrThrow(_cursor, "bought_price_currency_isFiat");
          final int _cursorIndexOfBoughtPriceCurrencyOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bought_price_currency_order");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<WalletTransaction> _result = new ArrayList<WalletTransaction>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WalletTransaction _item;
            final int _tmpId;
            // The id is read back as an int although it was written with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCoinId;
            if (_cursor.isNull(_cursorIndexOfCoinId)) {
              _tmpCoinId = null;
            } else {
              _tmpCoinId = _cursor.getString(_cursorIndexOfCoinId);
            }
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpBoughtPrice;
            _tmpBoughtPrice = _cursor.getDouble(_cursorIndexOfBoughtPrice);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final TransactionType _tmpTransactionType;
            // The stored text is read without a null check; a NULL value fails in the string
            // switch and any text other than BUY or SELL throws IllegalArgumentException.
            _tmpTransactionType = __TransactionType_stringToEnum(_cursor.getString(_cursorIndexOfTransactionType));
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Coin _tmpInvestmentCoin;
            final String _tmpId_1;
            // A NULL column becomes a null field rather than the empty string that getString could
            // otherwise return.
            if (_cursor.isNull(_cursorIndexOfInvestmentCoinId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfInvestmentCoinId);
            }
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfInvestmentCoinSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfInvestmentCoinSymbol);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfInvestmentCoinName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfInvestmentCoinName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfInvestmentCoinImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfInvestmentCoinImageUrl);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfInvestmentCoinPrice);
            final double _tmpChange24Hour;
            _tmpChange24Hour = _cursor.getDouble(_cursorIndexOfInvestmentCoinChange24Hour);
            final double _tmpMarketCap;
            _tmpMarketCap = _cursor.getDouble(_cursorIndexOfInvestmentCoinMarketCap);
            final boolean _tmpIsFiat;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInvestmentCoinIsFiat);
            // Any nonzero stored value reads as true, matching the 1/0 written on insert.
            _tmpIsFiat = _tmp != 0;
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfInvestmentCoinOrder);
            _tmpInvestmentCoin = new Coin(_tmpId_1,_tmpSymbol,_tmpName,_tmpImageUrl,_tmpPrice,_tmpChange24Hour,_tmpMarketCap,_tmpIsFiat,_tmpOrder);
            final Coin _tmpCoin;
            final String _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfCoinId_1)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfCoinId_1);
            }
            final String _tmpSymbol_1;
            if (_cursor.isNull(_cursorIndexOfCoinSymbol)) {
              _tmpSymbol_1 = null;
            } else {
              _tmpSymbol_1 = _cursor.getString(_cursorIndexOfCoinSymbol);
            }
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfCoinName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfCoinName);
            }
            final String _tmpImageUrl_1;
            if (_cursor.isNull(_cursorIndexOfCoinImageUrl)) {
              _tmpImageUrl_1 = null;
            } else {
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfCoinImageUrl);
            }
            final double _tmpPrice_1;
            _tmpPrice_1 = _cursor.getDouble(_cursorIndexOfCoinPrice);
            final double _tmpChange24Hour_1;
            _tmpChange24Hour_1 = _cursor.getDouble(_cursorIndexOfCoinChange24Hour);
            final double _tmpMarketCap_1;
            _tmpMarketCap_1 = _cursor.getDouble(_cursorIndexOfCoinMarketCap);
            final boolean _tmpIsFiat_1;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCoinIsFiat);
            _tmpIsFiat_1 = _tmp_1 != 0;
            final int _tmpOrder_1;
            _tmpOrder_1 = _cursor.getInt(_cursorIndexOfCoinOrder);
            _tmpCoin = new Coin(_tmpId_2,_tmpSymbol_1,_tmpName_1,_tmpImageUrl_1,_tmpPrice_1,_tmpChange24Hour_1,_tmpMarketCap_1,_tmpIsFiat_1,_tmpOrder_1);
            final Coin _tmpBoughtPriceCurrency;
            final String _tmpId_3;
            if (_cursor.isNull(_cursorIndexOfBoughtPriceCurrencyId)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _cursor.getString(_cursorIndexOfBoughtPriceCurrencyId);
            }
            final String _tmpSymbol_2;
            if (_cursor.isNull(_cursorIndexOfBoughtPriceCurrencySymbol)) {
              _tmpSymbol_2 = null;
            } else {
              _tmpSymbol_2 = _cursor.getString(_cursorIndexOfBoughtPriceCurrencySymbol);
            }
            final String _tmpName_2;
            if (_cursor.isNull(_cursorIndexOfBoughtPriceCurrencyName)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(_cursorIndexOfBoughtPriceCurrencyName);
            }
            final String _tmpImageUrl_2;
            if (_cursor.isNull(_cursorIndexOfBoughtPriceCurrencyImageUrl)) {
              _tmpImageUrl_2 = null;
            } else {
              _tmpImageUrl_2 = _cursor.getString(_cursorIndexOfBoughtPriceCurrencyImageUrl);
            }
            final double _tmpPrice_2;
            _tmpPrice_2 = _cursor.getDouble(_cursorIndexOfBoughtPriceCurrencyPrice);
            final double _tmpChange24Hour_2;
            _tmpChange24Hour_2 = _cursor.getDouble(_cursorIndexOfBoughtPriceCurrencyChange24Hour);
            final double _tmpMarketCap_2;
            _tmpMarketCap_2 = _cursor.getDouble(_cursorIndexOfBoughtPriceCurrencyMarketCap);
            final boolean _tmpIsFiat_2;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBoughtPriceCurrencyIsFiat);
            _tmpIsFiat_2 = _tmp_2 != 0;
            final int _tmpOrder_2;
            _tmpOrder_2 = _cursor.getInt(_cursorIndexOfBoughtPriceCurrencyOrder);
            _tmpBoughtPriceCurrency = new Coin(_tmpId_3,_tmpSymbol_2,_tmpName_2,_tmpImageUrl_2,_tmpPrice_2,_tmpChange24Hour_2,_tmpMarketCap_2,_tmpIsFiat_2,_tmpOrder_2);
            // The constructor's argument order differs from the column order: the investment coin
            // and coin come right after coinId, and the bought-price currency follows the bought
            // price.
            _item = new WalletTransaction(_tmpId,_tmpCoinId,_tmpInvestmentCoin,_tmpCoin,_tmpAmount,_tmpBoughtPrice,_tmpBoughtPriceCurrency,_tmpTimestamp,_tmpTransactionType,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same pooled query object serves every re-run of this LiveData, so it is returned to
        // Room's pool only when the callable is collected.
        _statement.release();
      }
    });
  }

  // The entity needs no type converters because the enum is mapped by the private helpers below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private String __TransactionType_enumToString(TransactionType _value) {
    // Each enum constant maps to its own name; the default branch catches any TransactionType
    // value not listed here.
    switch (_value) {
      case BUY: return "BUY";
      case SELL: return "SELL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private TransactionType __TransactionType_stringToEnum(String _value) {
    // Matching is exact and case-sensitive, so "buy" or an empty string throws instead of mapping
    // to BUY.
    switch (_value) {
      case "BUY": return TransactionType.BUY;
      case "SELL": return TransactionType.SELL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
