/*
 * Loads the main screen's data at startup and passes UI actions on to observers as events. On
 * creation it reads the last full-update time from preferences and starts either a full initial
 * fetch or a lighter coin-list fetch. Either path then fetches the first page of coins, and
 * fetchStateChangedEvent reports progress. The coin list comes from the repository as LiveData.
 * Most other public methods post to one event each, and setDefaultCurrency stores the choice
 * before posting.
 */
package sava.dimitrijevic.crypto.calculator.activity.main

import androidx.lifecycle.LiveData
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

/**
 * This is an Int of 172,800,000 ms; it is added to a Long in the staleness check.
 */
private const val FETCH_FIAT_WAIT_TIME = 48 * 60 * 60 * 1000 // 48h

@HiltViewModel
class MainViewModel @Inject constructor(
    private val mainRepository: MainRepository,
    private val preferences: Preferences,
    private val contextProvider: ContextProvider
) : ViewModel() {

    val allCoinsData: LiveData<List<Coin>> = mainRepository.getAllCoins()
    val fetchStateChangedEvent = LiveEvent<FetchState>()
    val onChangeUnitEvent = LiveEvent<Unit>()
    val onNetworkRestoredEvent = LiveEvent<Unit>()
    val onRemoveAdsPurchasedEvent = MutableLiveData<Unit>()
    val onDefaultCurrencyChangedEvent = LiveEvent<Coin>()
    var editModeChangedEvent = LiveEvent<Boolean>()
    val updateTitleEvent = LiveEvent<Coin>()
    val onDeleteWalletItemEvent = LiveEvent<Unit>()

    init {
        initiateFetching()
    }

    /**
     * A stored time of 0 means there has never been a full update, so whenever the device is
     * online the full fetch runs.
     */
    private fun initiateFetching() {
        val lastTimeUpdated = preferences.getLong(
            Preferences.Keys.LAST_TIME_UPDATED,
            0L
        )

        fetchStateChangedEvent.postValue(FetchState.FETCHING_IN_PROGRESS)

        // Full initial fetch only when the wait time has passed and a connection is available
        if (System.currentTimeMillis() < lastTimeUpdated + FETCH_FIAT_WAIT_TIME || !contextProvider.hasInternetConnection()) {
            fetchCoinsList()
        } else {
            fetchInitialData()
        }
    }

    private fun fetchInitialData() {
        viewModelScope.launch {
            if (mainRepository.fetchInitialData().isSuccess) {
                // The time is saved only when the fetch succeeds, so a failed full fetch is tried
                // again on the next call.
                preferences.putLong(
                    Preferences.Keys.LAST_TIME_UPDATED,
                    System.currentTimeMillis()
                )

                fetchFirstPageCoins()
            }
        }
    }

    private fun fetchCoinsList() {
        viewModelScope.launch {
            if (mainRepository.fetchCoinsList().isSuccess) {
                fetchFirstPageCoins()
            }
        }
    }

    private fun fetchFirstPageCoins() {
        viewModelScope.launch {
            if (mainRepository.fetchFirstPageCoins().isSuccess) {
                fetchStateChangedEvent.postValue(FetchState.FULL_FETCH_DONE)
            }
        }
    }

    fun setDefaultCurrency(currency: Coin) {
        preferences.setDefaultCurrency(currency)
        onDefaultCurrencyChangedEvent.postValue(currency)
    }

    fun onChangeUnitClicked() {
        onChangeUnitEvent.postValue(Unit)
    }

    fun onNetworkRestored() {
        // This runs the choice again, so a full fetch that was skipped while offline can start
        // now.
        initiateFetching()
        onNetworkRestoredEvent.postValue(Unit)
    }

    fun onRemoveAdsPurchased() {
        onRemoveAdsPurchasedEvent.postValue(Unit)
    }

    fun toggleEditMode() {
        // A null value counts as false, so the first toggle turns edit mode on.
        editModeChangedEvent.value = editModeChangedEvent.value != true
    }

    fun updateTitleEvent(coin: Coin) {
        updateTitleEvent.value = coin
    }

    fun onDeleteWalletItemEvent() {
        onDeleteWalletItemEvent.value = Unit
    }
}
