package sava.dimitrijevic.crypto.calculator.model

/**
 * boughtPrice is in boughtPriceCurrency; timestamp is epoch milliseconds, taken at construction
 * unless given.
 */
data class WalletTransaction(
    val id: Int = 0,
    val coinId: String = "",
    val investmentCoin: Coin,
    val coin: Coin,
    val amount: Double = 0.0,
    val boughtPrice: Double = 0.0,
    val boughtPriceCurrency: Coin,
    var timestamp: Long = System.currentTimeMillis(),
    var transactionType: TransactionType = TransactionType.BUY,
    var note: String = ""
)
