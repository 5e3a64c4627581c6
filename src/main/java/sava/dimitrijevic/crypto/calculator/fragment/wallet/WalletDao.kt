/*
 * Gives Room access to the WalletTransaction table. It offers single-row insert and delete,
 * deletes by coinId or by row id, a LiveData stream of all rows, and a price refresh across all
 * rows of a coin. The non-suspend writes block the caller, while the LiveData query emits again
 * after each table change.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import sava.dimitrijevic.crypto.calculator.model.WalletTransaction

@Dao
interface WalletDao {

    /**
     * A row whose key already exists is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertToWallet(walletTransaction: WalletTransaction)

    @Delete
    fun deleteFromWallet(walletTransaction: WalletTransaction)

    @Query("DELETE FROM WalletTransaction WHERE coinId = :coinId")
    suspend fun deleteTransactionsWithCoinId(coinId: String)

    /**
     * Largest amount first, so the first row per coinId is its largest transaction.
     */
    @Query("SELECT * FROM WalletTransaction ORDER BY amount DESC")
    fun getAllWalletTransactions(): LiveData<List<WalletTransaction>>

    /**
     * Changes every row with this coinId, not just one transaction.
     */
    @Query(
        """
        UPDATE WalletTransaction
        SET coin_change_24_hour = :change, coin_price = :price
        WHERE coinId = :coinId
    """
    )
    suspend fun updateCoinPrice(coinId: String, price: Double, change: Double)

    /**
     * Removes a single row by its id, unlike deleteTransactionsWithCoinId.
     */
    @Query("DELETE FROM WalletTransaction WHERE id = :walletId")
    suspend fun deleteTransaction(walletId: Int)

}
