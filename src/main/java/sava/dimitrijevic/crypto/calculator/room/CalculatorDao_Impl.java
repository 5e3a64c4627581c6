/*
 * Stores, deletes and lists Calculation rows in the Calculation table through a RoomDatabase. The
 * constructor builds two reusable statement adapters: an insert that binds all nine columns and a
 * delete that matches on id alone. Each write runs inside its own transaction, while the read runs
 * one query and maps every cursor row back into a Calculation.
 */
package sava.dimitrijevic.crypto.calculator.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sava.dimitrijevic.crypto.calculator.model.Calculation;

public final class CalculatorDao_Impl implements CalculatorDao {
  private final RoomDatabase __db;

  /**
   * Turns a Calculation into the INSERT statement below and executes it, reusing the compiled
   * statement across calls.
   */
  private final EntityInsertionAdapter<Calculation> __insertionAdapterOfCalculation;

  private final EntityDeletionOrUpdateAdapter<Calculation> __deletionAdapterOfCalculation;

  public CalculatorDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalculation = new EntityInsertionAdapter<Calculation>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so SQLite assigns a new autoincrement id. Any
        // other id is inserted as given, and a clash on it aborts the statement under OR ABORT.
        return "INSERT OR ABORT INTO `Calculation` (`priceAtTime`,`inestmentAmount`,`futurePrice`,`profitAmount`,`profitPercentage`,`profitMultiplied`,`calculationType`,`id`,`timeCreated`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Calculation entity) {
        statement.bindDouble(1, entity.getPriceAtTime());
        statement.bindDouble(2, entity.getInvestmentAmount());
        statement.bindDouble(3, entity.getFuturePrice());
        statement.bindDouble(4, entity.getProfitAmount());
        statement.bindDouble(5, entity.getProfitPercentage());
        // The value from getPriceMultiplied goes into the profitMultiplied column (position 6),
        // and getAllCalculations reads it back from that same column.
        statement.bindDouble(6, entity.getPriceMultiplied());
        // Only the calculation type can be null, so it is the only field bound as SQL NULL.
        if (entity.getCalculationType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCalculationType());
        }
        statement.bindLong(8, entity.getId());
        statement.bindLong(9, entity.getTimeCreated());
      }
    };
    // Deletion ignores every field except id, so any Calculation carrying a stored row's id
    // removes that row.
    this.__deletionAdapterOfCalculation = new EntityDeletionOrUpdateAdapter<Calculation>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Calculation` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Calculation entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insertCalculation(final Calculation calculation) {
    // Room uses this check to reject a call made on a thread that holds a suspending transaction,
    // which blocking calls like this one cannot join.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalculation.insert(calculation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCalculation(final Calculation calculation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that matches no row deletes nothing and does not throw.
      __deletionAdapterOfCalculation.handle(calculation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Calculation> getAllCalculations() {
    // Newest first: rows are sorted by timeCreated with the largest value at the top.
    final String _sql = "SELECT * FROM Calculation ORDER BY timeCreated DESC";
    // Zero bound arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, and a renamed or missing column
      // throws here rather than returning bad values.
      final int _cursorIndexOfPriceAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "priceAtTime");
      final int _cursorIndexOfInvestmentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "inestmentAmount");
      final int _cursorIndexOfFuturePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "futurePrice");
      final int _cursorIndexOfProfitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "profitAmount");
      final int _cursorIndexOfProfitPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "profitPercentage");
      final int _cursorIndexOfPriceMultiplied = CursorUtil.getColumnIndexOrThrow(_cursor, "profitMultiplied");
      final int _cursorIndexOfCalculationType = CursorUtil.getColumnIndexOrThrow(_cursor, "calculationType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
      // The list is pre-sized to the row count, and an empty table yields an empty list rather
      // than null.
      final List<Calculation> _result = new ArrayList<Calculation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Calculation _item;
        final float _tmpPriceAtTime;
        // Each REAL column is read as a float, so values keep only float precision on the way out.
        _tmpPriceAtTime = _cursor.getFloat(_cursorIndexOfPriceAtTime);
        final float _tmpInvestmentAmount;
        _tmpInvestmentAmount = _cursor.getFloat(_cursorIndexOfInvestmentAmount);
        final float _tmpFuturePrice;
        _tmpFuturePrice = _cursor.getFloat(_cursorIndexOfFuturePrice);
        final float _tmpProfitAmount;
        _tmpProfitAmount = _cursor.getFloat(_cursorIndexOfProfitAmount);
        final float _tmpProfitPercentage;
        _tmpProfitPercentage = _cursor.getFloat(_cursorIndexOfProfitPercentage);
        final float _tmpPriceMultiplied;
        _tmpPriceMultiplied = _cursor.getFloat(_cursorIndexOfPriceMultiplied);
        final String _tmpCalculationType;
        if (_cursor.isNull(_cursorIndexOfCalculationType)) {
          _tmpCalculationType = null;
        } else {
          _tmpCalculationType = _cursor.getString(_cursorIndexOfCalculationType);
        }
        // The constructor takes only the seven value fields, so id and timeCreated are filled in
        // afterwards through setters.
        _item = new Calculation(_tmpPriceAtTime,_tmpInvestmentAmount,_tmpFuturePrice,_tmpProfitAmount,_tmpProfitPercentage,_tmpPriceMultiplied,_tmpCalculationType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimeCreated;
        _tmpTimeCreated = _cursor.getLong(_cursorIndexOfTimeCreated);
        _item.setTimeCreated(_tmpTimeCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to Room's pool, and both
      // happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO uses no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
