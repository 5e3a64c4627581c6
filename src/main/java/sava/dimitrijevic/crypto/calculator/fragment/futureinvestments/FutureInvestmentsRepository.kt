/*
 * Forwards calculation storage and coin lookup to two DAOs. Each method is a suspend function that
 * runs its DAO call inside withContext on the injected dispatcher, so the work runs off the
 * caller's context and the caller resumes with the result.
 */
package sava.dimitrijevic.crypto.calculator.fragment.futureinvestments

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import sava.dimitrijevic.crypto.calculator.model.Calculation
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.room.CalculatorDao
import sava.dimitrijevic.crypto.calculator.room.ConverterDao

class FutureInvestmentsRepository @Inject constructor(
        private val calculatorDao: CalculatorDao,
        private val converterDao: ConverterDao,
        private val defaultDispatcher: CoroutineDispatcher
) {

    suspend fun insertCalculation(calculation: Calculation) {
        withContext(defaultDispatcher) {
            calculatorDao.insertCalculation(calculation)
        }
    }

    /**
     * Returns the DAO's list as it is, without copying it.
     */
    suspend fun getAllCalculations(): MutableList<Calculation> {
        return withContext(defaultDispatcher) {
            calculatorDao.getAllCalculations()
        }
    }

    suspend fun deleteCalculation(calculation: Calculation) {
        withContext(defaultDispatcher) {
            calculatorDao.deleteCalculation(calculation)
        }
    }

    /**
     * Reads from converterDao rather than calculatorDao and passes the given id through unchanged.
     */
    suspend fun getLastUsedCoin(lastUsedCoinId: String): Coin {
        return withContext(defaultDispatcher) {
            converterDao.getCoinForId(lastUsedCoinId)
        }
    }
}
