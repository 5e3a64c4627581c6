/*
 * Gson target for a coin's market figures, mapping snake_case JSON keys onto Kotlin properties.
 */
package sava.dimitrijevic.crypto.calculator.model

import com.google.gson.annotations.SerializedName

data class MarketDataResponse (
    @SerializedName("current_price")
    val price: Map<String, Double>? = emptyMap(),
    @SerializedName("market_cap")
    val marketCap: Map<String, Double>? = emptyMap(),
    @SerializedName("price_change_percentage_24h")
    val change24Hour: Double = 0.0)
