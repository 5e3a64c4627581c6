/*
 * Room table row for one saved calculation: its input prices, investment amount, resulting profit
 * figures and a kind string.
 */
package sava.dimitrijevic.crypto.calculator.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Calculation(
    var priceAtTime: Float = 0f,
    @ColumnInfo(name = "inestmentAmount")
    var investmentAmount: Float = 0f,
    var futurePrice: Float = 0f,
    var profitAmount: Float = 0f,
    var profitPercentage: Float = 0f,
    @ColumnInfo(name = "profitMultiplied")
    var priceMultiplied: Float = 0f,
    var calculationType: String? = CalculationType.MONEY.toString()
) {
    /**
     * With autoGenerate, an id left at 0 tells Room to assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var timeCreated = System.currentTimeMillis()
}
