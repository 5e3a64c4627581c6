/*
 * Keeps the coin table filled from two web services and exposes it to observers. Each fetch runs
 * its blocking Retrofit call on the IO dispatcher, writes the results through ConverterDao and
 * returns a Result, so callers handle failure without try/catch. CoinGecko coins and fiat rates
 * share one table; fiat rows are marked by isFiat and an id suffix.
 */
package sava.dimitrijevic.crypto.calculator.activity.main

import androidx.lifecycle.LiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.retrofit.CoinGeckoService
import sava.dimitrijevic.crypto.calculator.retrofit.ExchangeRateService
import sava.dimitrijevic.crypto.calculator.room.ConverterDao

class MainRepository @Inject constructor(
    private val converterDao: ConverterDao, private val coinGeckoService: CoinGeckoService,
    private val exchangeRateService: ExchangeRateService
) {

    /**
     * Live view of the stored table, which updates after any of the inserts below.
     */
    fun getAllCoins(): LiveData<List<Coin>> = converterDao.getAllCoins()

    /**
     * Runs on IO and returns failures as a Result instead of throwing. Currencies are fetched only
     * after coins are inserted, and a currency failure fails the whole fetch.
     */
    suspend fun fetchInitialData() = withContext(Dispatchers.IO) {
        kotlin.runCatching {
            val coinListResponse = coinGeckoService.fetchCoinsList().execute()
            // A null body inserts an empty list instead of failing.
            val coinList = coinListResponse.body() ?: emptyList()
            converterDao.insertCoins(coinList)
            // getOrThrow rethrows the inner failure so that the outer runCatching captures it.
            fetchCurrencies().getOrThrow()
        }
    }

    suspend fun fetchCoinsList() = withContext(Dispatchers.IO) {
        kotlin.runCatching {
            val coinListResponse = coinGeckoService.fetchCoinsList().execute()
            val coinList = coinListResponse.body() ?: emptyList()
            converterDao.insertCoins(coinList)
        }
    }

    suspend fun fetchFirstPageCoins() = withContext(Dispatchers.IO) {
        kotlin.runCatching {
            // Only page 1 is requested; a null body stores nothing and still counts as a success.
            val coinList = coinGeckoService.fetchCoins(1).execute().body()
            if (coinList != null) {
                converterDao.insertCoins(coinList)
            }
        }
    }

    private suspend fun fetchCurrencies() = withContext(Dispatchers.IO) {
        kotlin.runCatching {
            // Each rate becomes a fiat coin, so a USD entry with value 1 gives id USD_currency
            // with price 1.0; a null body inserts nothing.
            exchangeRateService.fetchCurrencies().execute().body()?.let { rateObject ->
                rateObject.rates.map { (symbol, value) ->
                    Coin(
                        id = symbol + "_currency", symbol = symbol, name = symbol,
                        price = value.toDouble(), isFiat = true
                    )
                }.let {
                    converterDao.insertCoins(it)
                }
            }
        }
    }
}
