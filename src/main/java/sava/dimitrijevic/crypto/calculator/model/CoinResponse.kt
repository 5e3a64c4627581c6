/*
 * Gson model of a single-coin response whose nested market data is flattened into a Coin by
 * toCoin. The private getters read the "usd" entries and fall back to 0.0 when any level is null;
 * isFiat and order keep their defaults.
 */
package sava.dimitrijevic.crypto.calculator.model

import com.google.gson.annotations.SerializedName

data class CoinResponse(
    val id: String = "",
    val symbol: String = "",
    val name: String = "",
    val image: ImageResponse? = null,
    @SerializedName("market_data")
    val marketData: MarketDataResponse? = null
) {
    private val currentPrice: Double
        get() = marketData?.price?.get("usd") ?: 0.0

    private val marketCap: Double
        get() = marketData?.marketCap?.get("usd") ?: 0.0

    private val change24Hour: Double
        get() = marketData?.change24Hour ?: 0.0

    fun toCoin(): Coin {
        // Picks large, else small, else thumb; the result is null when image is missing or all
        // three are null.
        val imageUrl = image?.large ?: (image?.small ?: image?.thumb)

        return Coin(
            id = id,
            symbol = symbol,
            name = name,
            imageUrl = imageUrl,
            price = currentPrice,
            marketCap = marketCap,
            change24Hour = change24Hour
        )
    }

}
