package sava.dimitrijevic.crypto.calculator.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id and timeCreated sit outside the constructor, so equals, hashCode and copy ignore them.
 */
@Entity
data class Calculation(
    var priceAtTime: Float = 0f,
    var investmentAmount: Float = 0f,
    var futurePrice: Float = 0f,
    var profitAmount: Float = 0f,
    var profitPercentage: Float = 0f,
    var priceMultiplied: Float = 0f,
    var calculationType: String? = CalculationType.MONEY.toString()
) {
    @PrimaryKey
    var id = 0
    var timeCreated = System.currentTimeMillis()
}
