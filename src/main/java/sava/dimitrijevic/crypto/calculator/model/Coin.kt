/*
 * Coin is both a Room table row keyed by id and a Gson model whose serialized names map API JSON
 * fields onto properties, with Serializable letting it pass through Java serialization.
 */
package sava.dimitrijevic.crypto.calculator.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only order is var, so it can change after creation.
 */
@Entity
data class Coin(
    @PrimaryKey
    val id: String = "",
    val symbol: String = "",
    val name: String = "",
    @SerializedName("image")
    val imageUrl: String? = "",
    @SerializedName("current_price")
    val price: Double = 0.0,
    @SerializedName("usd_24h_change")
    @ColumnInfo(name = "change_24_hour", defaultValue = "0.0")
    val change24Hour: Double = 0.0,
    @SerializedName("market_cap")
    val marketCap: Double = 0.0,
    val isFiat: Boolean = false,
    var order: Int = 0,
) : Serializable
