/*
 * ViewModel for the future investments screen that exposes LiveData for saved calculations, the
 * last used coin and a coin with a refreshed price. Each call launches a coroutine in
 * viewModelScope and publishes results with postValue. insertCalculation and deleteCalculation do
 * not repost calculationsData, so observers see their effect only after getAllCalculations runs
 * again. The last used coin is loaded once, on construction.
 */
package sava.dimitrijevic.crypto.calculator.fragment.futureinvestments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import sava.dimitrijevic.crypto.calculator.Preferences
import sava.dimitrijevic.crypto.calculator.fragment.converter.ConverterRepository
import sava.dimitrijevic.crypto.calculator.model.Calculation
import sava.dimitrijevic.crypto.calculator.model.Coin

@HiltViewModel
class FutureInvestmentsViewModel @Inject constructor(
    private val futureInvestmentsRepository: FutureInvestmentsRepository,
    private val converterRepository: ConverterRepository,
    private val preferences: Preferences
) : ViewModel() {

    val calculationsData: MutableLiveData<MutableList<Calculation>> = MutableLiveData()
    val lastUsedCoinData: MutableLiveData<Coin> = MutableLiveData()
    /**
     * Posted only when a fetch or price update succeeds; on failure it keeps its previous value.
     */
    val updatedPriceCoinData = MutableLiveData<Coin>()

    fun addCoin(coin: Coin) {
        viewModelScope.launch {
            // Without an image URL the coin is fetched in full, otherwise only its price is refreshed
            if (coin.imageUrl.isNullOrEmpty())
                converterRepository.fetchCoin(coinId = coin.id).onSuccess {
                    // The coin is re-read from the repository after the fetch rather than reusing
                    // the argument.
                    updatedPriceCoinData.postValue(converterRepository.getCoin(coin.id))
                }
            else getUpdatedPrice(converterRepository.getCoin(coin.id))
        }
    }

    /**
     * Runs in its own coroutine, so addCoin's coroutine ends without waiting for the price update.
     */
    private fun getUpdatedPrice(coin: Coin) {
        viewModelScope.launch {
            converterRepository.updateCoinPrice(coinId = coin.id).onSuccess {
                updatedPriceCoinData.postValue(converterRepository.getCoin(coin.id))
            }
        }
    }

    init {
        viewModelScope.launch {
            // The stored id from preferences is resolved to a Coin by the repository.
            lastUsedCoinData.postValue(futureInvestmentsRepository.getLastUsedCoin(preferences.getLastUsedCoin()))
        }
    }

    fun insertCalculation(calculation: Calculation) {
        viewModelScope.launch {
            futureInvestmentsRepository.insertCalculation(calculation)
        }
    }

    fun getAllCalculations() {
        viewModelScope.launch {
            calculationsData.postValue(futureInvestmentsRepository.getAllCalculations())
        }
    }

    fun deleteCalculation(calculation: Calculation) {
        viewModelScope.launch {
            futureInvestmentsRepository.deleteCalculation(calculation)
        }
    }
}
