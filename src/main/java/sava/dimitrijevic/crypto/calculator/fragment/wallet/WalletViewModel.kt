/*
 * Backs the wallet screen: it exposes the stored wallet transactions, refreshes prices for the
 * coins they hold, and adds or deletes transactions in coroutines tied to the view model's
 * lifetime. Coin data comes from ConverterRepository and transactions from WalletRepository. A
 * failed refresh fires onErrorEvent, and a successfully loaded coin is sent through
 * coinFetchedEvent. A transaction is saved only after its coin has been fetched or price-updated
 * successfully.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import sava.dimitrijevic.crypto.calculator.Preferences
import sava.dimitrijevic.crypto.calculator.fragment.converter.ConverterRepository
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.model.TransactionType
import sava.dimitrijevic.crypto.calculator.model.WalletTransaction
import sava.dimitrijevic.crypto.calculator.util.LiveEvent

@HiltViewModel
class WalletViewModel @Inject constructor(
    private val walletRepository: WalletRepository,
    private val converterRepository: ConverterRepository,
    private val preferences: Preferences
) : ViewModel() {
    val walletTransactions = walletRepository.getAllWalletTransactions()
    val coinFetchedEvent = LiveEvent<Coin>()
    val onErrorEvent = LiveEvent<Unit>()

    fun refreshCoins() {
        viewModelScope.launch {
            // If walletTransactions has no value yet, an empty id list is passed. Only the Boolean
            // second part of the returned pair is read, and false fires onErrorEvent.
            converterRepository.getRequestedCoins(walletTransactions.value?.map { it.coinId }
                ?: listOf(), true).second.let {
                if (!it) onErrorEvent.value = Unit
            }
        }
    }

    fun fetchOrUpdateCoin(coin: Coin) {
        viewModelScope.launch {
            // A coin with a null or empty image URL is fetched in full, while any other coin only
            // has its price updated. On success, the stored coin is read back and emitted.
            if (coin.imageUrl.isNullOrEmpty()) {
                converterRepository.fetchCoin(coin.id).isSuccess
            } else {
                converterRepository.updateCoinPrice(coin.id).isSuccess
            }.also { if (it) coinFetchedEvent.value = converterRepository.getCoin(coin.id) }
        }
    }

    fun insertToWallet(
        coin: Coin, investmentCoin: Coin, amount: Double, boughtPrice: Double,
        boughtPriceCurrency: Coin, dateTime: Long, transactionType: TransactionType, note: String
    ) {
        // Built before the coroutine from the coin as passed in, so it keeps that object rather
        // than the one fetched below.
        val walletTransaction = WalletTransaction(
            coinId = coin.id,
            investmentCoin = investmentCoin,
            coin = coin,
            amount = amount,
            boughtPrice = boughtPrice,
            boughtPriceCurrency = boughtPriceCurrency,
            timestamp = dateTime,
            transactionType = transactionType,
            note = note
        )

        viewModelScope.launch {
            // If the fetch or update fails, the launch returns early, so the ad counter is not
            // incremented and nothing is inserted.
            if (if (coin.imageUrl.isNullOrEmpty()) {
                    converterRepository.fetchCoin(coin.id).isSuccess
                } else {
                    converterRepository.updateCoinPrice(coin.id).isSuccess
                }.not()
            ) return@launch
            preferences.incrementWalletAdsCounter()
            walletRepository.insertToWallet(walletTransaction)
            converterRepository.updateCoinPrice(coin.id)
        }
    }

    /**
     * Removes every transaction of that coin, unlike deleteTransaction, which removes a single one
     * by id.
     */
    fun deleteTransactionsWithCoinId(coinId: String) {
        viewModelScope.launch {
            walletRepository.deleteTransactionsWithCoinId(coinId)
        }
    }

    fun deleteTransaction(walletId: Int) {
        viewModelScope.launch { walletRepository.deleteTransaction(walletId) }
    }
}
