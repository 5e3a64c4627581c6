/*
 * Blocking Room access to saved calculations, read newest first; the builder allows no main-thread
 * queries, so calls must run off the main thread.
 */
package sava.dimitrijevic.crypto.calculator.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import sava.dimitrijevic.crypto.calculator.model.Calculation

@Dao
interface CalculatorDao {

    @Insert
    fun insertCalculation(calculation: Calculation)

    @Delete
    fun deleteCalculation(calculation: Calculation)

    @Query("SELECT * FROM Calculation ORDER BY timeCreated DESC")
    fun getAllCalculations(): MutableList<Calculation>
}
