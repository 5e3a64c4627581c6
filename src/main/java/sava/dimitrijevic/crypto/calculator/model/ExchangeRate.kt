/*
 * Room table row holding a currency-to-rate map; @JvmSuppressWildcards keeps its Java type free of
 * wildcards.
 */
package sava.dimitrijevic.crypto.calculator.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class ExchangeRate(
    @SerializedName("conversion_rates")
    val rates: Map<String, @JvmSuppressWildcards Double>,

    ) {
    /**
     * Not generated, so rows share id 0 unless it is set.
     */
    @PrimaryKey
    var id: Int = 0
}
