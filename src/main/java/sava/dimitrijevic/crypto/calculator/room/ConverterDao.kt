/*
 * Room access to the Coin table. It offers a LiveData of all coins, largest market cap first,
 * which re-emits whenever the table changes. Every other method is a blocking read or write, so
 * callers must run it off the main thread.
 */
package sava.dimitrijevic.crypto.calculator.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import sava.dimitrijevic.crypto.calculator.model.Coin

@Dao
interface ConverterDao {

    @Query("SELECT * FROM Coin ORDER BY marketCap DESC")
    fun getAllCoins(): LiveData<List<Coin>>

    /**
     * Fetched data replaces the stored row of the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCoins(coins: List<Coin>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCoin(coin: Coin)

    @Query("SELECT * FROM Coin WHERE id = :coinId")
    fun getCoinForId(coinId: String): Coin

    /**
     * No ORDER BY here, so the rows need not follow the order of coinsIds; ids with no stored row
     * are simply left out.
     */
    @Query("SELECT * FROM Coin WHERE id IN (:coinsIds)")
    fun getRequestedCoins(coinsIds: List<String>): List<Coin>

    /**
     * The coins listed on first run: the three largest by market cap.
     */
    @Query("SELECT * FROM Coin WHERE isFiat = 0 ORDER BY marketCap DESC LIMIT 3")
    fun getStartingCoins(): List<Coin>

    /**
     * Null when no fiat row has that symbol.
     */
    @Query("SELECT * FROM Coin WHERE isFiat = 1 AND symbol = :currencyCode")
    fun getDefaultCurrency(currencyCode: String): Coin?

    @Query("UPDATE Coin SET price = :price WHERE id = :coinId")
    fun updatePrice(coinId: String, price: Double)

    @Query("UPDATE Coin SET change_24_hour = :change WHERE id = :coinId")
    fun update24HourChange(coinId: String, change: Double)

    /**
     * Matches rows by primary key and skips coins with no stored row, unlike the REPLACE inserts
     * above.
     */
    @Update
    fun updateCoins(coins: List<Coin>)
}
