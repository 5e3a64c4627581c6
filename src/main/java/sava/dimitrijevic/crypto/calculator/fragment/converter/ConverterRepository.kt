/*
 * Serves the converter's coin data from the local store and refreshes prices and coin details from
 * the CoinGecko service on demand. Each public method switches to the injected dispatcher, so
 * callers can use it from any coroutine context. A price refresh writes the same price and 24-hour
 * change to both the converter store and the wallet store. In getRequestedCoins, stored coins are
 * read first, then coins with an image URL get new prices and coins without one get full details.
 * The stored rows are then read again and put in the requested id order.
 */
package sava.dimitrijevic.crypto.calculator.fragment.converter

import java.io.IOException
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import sava.dimitrijevic.crypto.calculator.fragment.wallet.WalletDao
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.retrofit.CoinGeckoService
import sava.dimitrijevic.crypto.calculator.room.ConverterDao

class ConverterRepository @Inject constructor(
    private val converterDao: ConverterDao,
    private val coinGeckoService: CoinGeckoService,
    private val defaultDispatcher: CoroutineDispatcher,
    private val walletDao: WalletDao,
) {

    suspend fun getCoin(coinId: String): Coin {
        return withContext(defaultDispatcher) { converterDao.getCoinForId(coinId) }
    }

    suspend fun getStartingCoins(): List<Coin> {
        return withContext(defaultDispatcher) {
            val deviceLocale = try {
                // A default locale with no resolvable currency makes this call throw, and USD is
                // used instead.
                Currency.getInstance(Locale.getDefault()).currencyCode
            } catch (_: IllegalArgumentException) { "USD" }
            val deviceCoin = converterDao.getDefaultCurrency(deviceLocale)
            val startingCoins = converterDao.getStartingCoins()
            // The coin for the device currency, when one is stored, goes after the starting coins.
            return@withContext if (deviceCoin != null) startingCoins + deviceCoin else startingCoins
        }
    }

    suspend fun getRequestedCoins(coinsIds: List<String>, updatePrices: Boolean): Pair<List<Coin>, Boolean> {
        // Maps each id to its position, for example ["bitcoin","ethereum"] gives bitcoin 0 and
        // ethereum 1. A repeated id keeps its last position, and a row whose id is not in the map
        // sorts first.
        val order = coinsIds.indexMap()

        return withContext(defaultDispatcher) {
            if (updatePrices) {
                val dbCoins = converterDao.getRequestedCoins(coinsIds)
                // Only coins that already have an image URL get a price request, sent as one
                // comma-joined id list such as "bitcoin,ethereum".
                val ids = dbCoins.filter { it.imageUrl != null }.joinToString(",") { it.id }
                // An IO error, such as a timeout, counts as a failed request.
                val coins = try { coinGeckoService.fetchPrices(ids).execute() } catch (_: IOException) { null }
                // A failed price request returns the stored coins, flagged as not updated
                if (coins?.isSuccessful != true) {
                    return@withContext Pair(converterDao.getRequestedCoins(coinsIds).sortedBy { order[it.id] }, false)
                }
                coins.body()?.forEach {
                    // The first value of each coin's inner map is taken as the price and the
                    // second as the 24-hour change, in the map's iteration order. A missing value
                    // is stored as 0.0.
                    val price = it.value.values.firstOrNull()
                    val priceChange24Hour = it.value.values.elementAtOrNull(1)
                    converterDao.updatePrice(it.key, price ?: 0.0)
                    converterDao.update24HourChange(it.key, priceChange24Hour ?: 0.0)
                    walletDao.updateCoinPrice(it.key, price ?: 0.0, priceChange24Hour ?: 0.0)
                }
                val fetchCoins = dbCoins.filter { it.imageUrl == null }
                // Coins without an image URL get their full details fetched and inserted. Each
                // Result is ignored, so a failure here still returns true.
                fetchCoins.forEach { fetchCoin(it.id) }
            }

            // With updatePrices false, the stored coins are only read and sorted, and the flag is
            // true.
            return@withContext Pair(converterDao.getRequestedCoins(coinsIds).sortedBy { order[it.id] }, true)
        }
    }

    suspend fun fetchCoin(coinId: String): Result<Unit?> {
        return withContext(defaultDispatcher) {
            try {
                val coin = coinGeckoService.fetchCoin(coinId).execute()
                if (!coin.isSuccessful) return@withContext Result.failure(HttpException(coin))
                // A null body of a successful response still yields success, with nothing inserted.
                return@withContext Result.success(coin.body()?.let { converterDao.insertCoin(it.toCoin()) })
            } catch (error: Throwable) {
                return@withContext Result.failure(error)
            }
        }
    }

    suspend fun updateCoinPrice(coinId: String): Result<Unit?> {
        return withContext(defaultDispatcher) {
            try {
                val coins = coinGeckoService.fetchPrices(coinId).execute()
                // Retrofit gives a null body for an unsuccessful response, so that case returns
                // success(null) and updates nothing.
                return@withContext Result.success(coins.body()?.forEach {
                    val price = it.value.values.firstOrNull()
                    val priceChange24Hour = it.value.values.elementAtOrNull(1)
                    converterDao.updatePrice(it.key, price ?: 0.0)
                    converterDao.update24HourChange(it.key, priceChange24Hour ?: 0.0)
                    walletDao.updateCoinPrice(it.key, price ?: 0.0, priceChange24Hour ?: 0.0)
                })
            } catch (error: Throwable) {
                return@withContext Result.failure(error)
            }
        }
    }

    suspend fun updateCoins(coinsList: List<Coin>): Result<Unit> {
        return withContext(defaultDispatcher) {
            try {
                // Order becomes each coin's 1-based list position, so three coins get 1, 2 and 3
                // before one batch update.
                coinsList.forEachIndexed { index, coin ->
                    coin.order = index + 1
                }
                converterDao.updateCoins(coinsList)

                return@withContext Result.success(Unit)
            } catch (error: Throwable) {
                return@withContext Result.failure(error)
            }
        }
    }

    private fun <T> Iterable<T>.indexMap(): Map<T, Int> {
        return mapIndexed { index, item -> item to index }.toMap()
    }
}
