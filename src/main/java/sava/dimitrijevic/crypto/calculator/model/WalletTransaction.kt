/*
 * Room entity for one wallet transaction, with three Coin values flattened into columns of its own
 * table.
 */
package sava.dimitrijevic.crypto.calculator.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WalletTransaction(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val coinId: String = "",
    @Embedded(prefix = "investmentCoin_")
    val investmentCoin: Coin,
    @Embedded(prefix = "coin_")
    val coin: Coin,
    val amount: Double = 0.0,
    @ColumnInfo(name = "bought_price")
    val boughtPrice: Double = 0.0,
    @Embedded(prefix = "bought_price_currency_")
    val boughtPriceCurrency: Coin,
    var timestamp: Long = System.currentTimeMillis(),
    var transactionType: TransactionType = TransactionType.BUY,
    var note: String = ""
)
