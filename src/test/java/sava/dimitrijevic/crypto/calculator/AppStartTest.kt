/*
 * Robolectric tests of app start. Each test launches MainActivity against ApiServer and checks
 * what the first fetch stores. One test shows that currencies are skipped when LAST_TIME_UPDATED
 * is recent. Another shows how an offline start recovers once the network returns.
 */
package sava.dimitrijevic.crypto.calculator

import android.net.ConnectivityManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import apistub.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sava.dimitrijevic.crypto.calculator.activity.main.MainActivity
import sava.dimitrijevic.crypto.calculator.activity.main.MainViewModel
import sava.dimitrijevic.crypto.calculator.model.Coin

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Waits until the main view model's coin LiveData holds a list meeting condition, then returns
     * that list.
     */
    private fun coins(activity: MainActivity, condition: (List<Coin>) -> Boolean) =
        TestHost.awaitValue(ViewModelProvider(activity)[MainViewModel::class.java].allCoinsData, condition)

    @Test
    fun startFetchesCoinListCurrenciesAndFirstPageIntoTheDatabase() {
        val activity = TestHost.launch().get()
        assertTrue(TestHost.context is CryptoCalculatorApp)
        assertNotNull(activity.supportActionBar)
        assertEquals(3, activity.binding.bottomNavigationView.menu.size())
        assertNotNull(activity.binding.converterNavigationView.menu.findItem(R.id.action_remove_ads))

        // The fetching text hides when the first fetch ends, and coins are read only after that.
        TestHost.waitUntil { !activity.binding.coinsFetchingText.isVisible }
        val coins = coins(activity) { list -> list.any { it.id == "EUR_currency" } }
        val bitcoin = coins.first { it.id == "bitcoin" }
        assertEquals(65000.0, bitcoin.price, 0.0)
        assertTrue(bitcoin.imageUrl!!.endsWith("images/bitcoin.png"))
        val euro = coins.first { it.id == "EUR_currency" }
        assertTrue(euro.isFiat)
        // Fractional prices are compared with a tolerance, while bitcoin's whole price is compared
        // exactly.
        assertEquals(0.92, euro.price, 1e-9)
        assertTrue(TestHost.preferences().getLong("LAST_TIME_UPDATED", 0L) > 0L)
    }

    @Test
    fun withinFortyEightHoursOfTheLastFullFetchCurrenciesAreNotFetched() {
        // One hour ago lies inside the forty-eight-hour window, so only coin data is fetched and
        // no fiat rows appear.
        TestHost.preferences().putLong("LAST_TIME_UPDATED", System.currentTimeMillis() - 60 * 60 * 1000L)
        val activity = TestHost.launch().get()

        TestHost.waitUntil { !activity.binding.coinsFetchingText.isVisible }
        val coins = coins(activity) { list -> list.any { it.id == "bitcoin" && it.price > 0.0 } }
        assertFalse(coins.any { it.isFiat })
    }

    @Test
    fun offlineShowsNoInternetAndTheFetchRunsWhenTheNetworkReturns() {
        val connectivityManager = TestHost.context.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(connectivityManager)
        val networkInfo = connectivityManager.activeNetworkInfo
        // With no active network, the app starts offline.
        connectivity.setActiveNetworkInfo(null)
        // Starting and stopping a server leaves a port that nothing answers on; the real server
        // takes that port below.
        val unreachable = ApiServer.start().apply { stop() }
        val activity = TestHost.launch(unreachable).get()
        assertTrue(activity.binding.noInternetText.isVisible)
        assertTrue(activity.binding.coinsFetchingText.isVisible)

        val api = ApiServer.start(unreachable.port())
        connectivity.setActiveNetworkInfo(networkInfo)
        // Registered network callbacks are told the network is back, which starts the fetch.
        connectivity.networkCallbacks.forEach { it.onAvailable(connectivityManager.activeNetwork!!) }

        TestHost.waitUntil { !activity.binding.coinsFetchingText.isVisible }
        assertFalse(activity.binding.noInternetText.isVisible)
        coins(activity) { list -> list.any { it.id == "bitcoin" && it.price > 0.0 } }
        api.stop()
    }
}
