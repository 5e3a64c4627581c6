/*
 * Keeps the converter screen's coin list in coinsData in step with saved preferences and the
 * repository. Each public method launches in viewModelScope; addCoin and removeCoin save the
 * edited list, then rebuild coinsData through getCoins, while updateCoins posts and saves its
 * sorted list only when the repository update succeeds.
 */
package sava.dimitrijevic.crypto.calculator.fragment.converter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import sava.dimitrijevic.crypto.calculator.Preferences
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.util.ContextProvider
import sava.dimitrijevic.crypto.calculator.util.LiveEvent
import sava.dimitrijevic.crypto.calculator.util.reorderAndSort

@HiltViewModel
class ConverterViewModel @Inject constructor(
    private val converterRepository: ConverterRepository,
    private val contextProvider: ContextProvider,
    private val preferences: Preferences
) : ViewModel() {

    val coinsData = MutableLiveData<List<Coin>>()
    val showFullscreenAdEvent = LiveEvent<Unit>()

    fun getCoins() {
        viewModelScope.launch {
            val defaultCoins = with(Preferences.getInstance(contextProvider.getContext())) {
                // Starting coins are fetched and saved only on a first run with no saved ids; the
                // flag is cleared first so later calls take the saved-ids path.
                if (isFirstRun() && getSavedCoinsIds().isEmpty()) {
                    putBoolean(Preferences.Keys.IS_FIRST_RUN, false)
                    converterRepository.getStartingCoins().also { preferences.saveCoinsList(it) }
                } else converterRepository.getRequestedCoins(
                    preferences.getSavedCoinsIds(),
                    contextProvider.hasInternetConnection()
                ).first
            }
            coinsData.postValue(defaultCoins)
        }
    }

    fun addCoin(coin: Coin, position: Int = -1) {
        viewModelScope.launch {
            val coins = coinsData.value?.toMutableList() ?: mutableListOf()

            // A position of -1 appends; any other position replaces the coin there, so it must be
            // a valid index, e.g. position 2 in a five-coin list swaps out the third coin.
            if (position != -1) {
                coins.remove(coins[position])
                coins.add(position, coin)
            } else coins.add(coin)

            preferences.saveCoinsList(coins.reorderAndSort())

            // Each added coin either fires the ad event or increments the counter, never both.
            if (preferences.shouldShowConverterAdsCounter()) {
                showFullscreenAdEvent.postValue(Unit)
            } else preferences.incrementConverterAdsCounter()

            // Fiat coins and offline adds skip the network and only reload from saved ids;
            // otherwise a coin without an image is fetched whole and one with an image only has
            // its price refreshed.
            if (coin.isFiat || !contextProvider.hasInternetConnection()) {
                getCoins()
                return@launch
            }

            val result =
                if (coin.imageUrl.isNullOrEmpty()) converterRepository.fetchCoin(coin.id)
                else converterRepository.updateCoinPrice(coin.id)

            if (result.isSuccess) getCoins()
        }
    }

    fun updateCoins(coins: List<Coin>) {
        viewModelScope.launch {
            val result = converterRepository.updateCoins(coins)
            if (result.isSuccess) {
                val updatedCoins = coins.reorderAndSort()
                coinsData.postValue(updatedCoins)
                preferences.saveCoinsList(updatedCoins)
            }
        }
    }

    fun removeCoin(coin: Coin) {
        viewModelScope.launch {
            val coins = coinsData.value?.toMutableList()
            coins?.remove(coin)
            // If coinsData has no value yet, an empty list is saved.
            preferences.saveCoinsList(coins ?: emptyList())
            getCoins()
        }
    }
}
