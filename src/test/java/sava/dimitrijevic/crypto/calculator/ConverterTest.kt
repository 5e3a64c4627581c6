/*
 * Robolectric tests of the converter screen, driven through real views. Rows are found by their
 * token names, and taps and swipes go through TestHost.gesture. The coin list and its saved order
 * are checked in the view model's coinsData and the COINS_LIST preference. Each test starts
 * MainActivity through start, which waits until the converter has its coins. The API server
 * supplies prices such as bitcoin at 65000 USD.
 */
package sava.dimitrijevic.crypto.calculator

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import apistub.ApiServer
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sava.dimitrijevic.crypto.calculator.activity.main.MainActivity
import sava.dimitrijevic.crypto.calculator.fragment.ChooseTokenBottomSheetFragment
import sava.dimitrijevic.crypto.calculator.fragment.converter.ConverterFragment
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.util.toFlagEmoji

@RunWith(RobolectricTestRunner::class)
class ConverterTest {

    @Test
    fun firstRunListsStartingCoinsAndDeviceCurrencyConvertsTypedAmountAndCopies() {
        val converter = start()
        // A first run lists the three largest coins by market cap, then the device currency.
        assertEquals(listOf("BTC", "ETH", "USDT", "USD"), converter.names())
        assertEquals("bitcoin,ethereum,tether,USD_currency", TestHost.preferences().getString("COINS_LIST"))
        // An empty field shows the coin's price in the default currency as its hint.
        assertEquals("$ 65000.0000", converter.row("BTC").field().hint.toString())

        // Two bitcoin at 65000 make 130000 USD. The ETH value 40.6250 means ether is priced at
        // 3200, and USDT at 1 also gives 130000.
        type(converter.row("BTC"), "2")
        assertEquals(
            listOf("2", "40.6250", "130000.0000", "130000.0000"),
            converter.rows().map { it.field().text.toString() })

        val eth = converter.row("ETH")
        assertTrue(eth.findViewById<View>(R.id.copy_container).isVisible)
        // Copying puts the row's shown amount on the clipboard.
        tap(eth.findViewById(R.id.btn_copy))
        val clipboard = TestHost.context.getSystemService(ClipboardManager::class.java)
        assertEquals("40.6250", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun addReplaceAndRemoveCoinsThroughTheChooserAndTheRows() {
        val converter = start()

        tap(converter.binding.fabAddToken)
        var chooser = chooser(converter.childFragmentManager)
        assertTrue(chooser.binding.toggleGroupCurrency.isVisible)
        val bitcoin = chooser.binding.rvChooseTokens.getChildAt(0)
        assertEquals("BTC - Bitcoin", bitcoin.findViewById<TextView>(R.id.tv_token_name).text.toString())
        // A coin already listed is dimmed, and tapping it leaves the chooser open.
        assertEquals(0.5f, bitcoin.findViewById<View>(R.id.tv_token_name).alpha)
        tap(bitcoin)
        assertTrue(chooser.isAdded)
        chooser.pick("sol")
        TestHost.waitUntil { converter.names() == listOf("BTC", "ETH", "USDT", "USD", "SOL") }
        assertEquals("bitcoin,ethereum,tether,USD_currency,solana", TestHost.preferences().getString("COINS_LIST"))

        tap(converter.binding.fabAddToken)
        chooser = chooser(converter.childFragmentManager)
        tap(chooser.binding.btnFilterFiat)
        // The fiat filter leaves seven currencies.
        TestHost.waitUntil { chooser.binding.rvChooseTokens.adapter!!.itemCount == 7 }
        chooser.pick("eur")
        TestHost.waitUntil { converter.names() == listOf("BTC", "ETH", "USDT", "USD", "SOL", "EUR") }

        // Tapping a row's name opens the chooser to replace that coin in the same place.
        tap(converter.row("ETH").findViewById(R.id.tv_token_name))
        chooser(converter.childFragmentManager).pick("cardano")
        TestHost.waitUntil { converter.names() == listOf("BTC", "ADA", "USDT", "USD", "SOL", "EUR") }
        // Small prices get eight decimals, while large ones get four.
        assertEquals("$ 0.45000000", converter.row("ADA").field().hint.toString())

        val row = converter.row("BTC")
        // A horizontal drag from x 300 to 20 opens the row's delete view.
        TestHost.gesture(row, 300f, 20f, 20f, 20f)
        assertTrue(row.isOpened)
        tap(row.findViewById(R.id.container_delete))
        // The view model drops bitcoin before the rows are checked.
        TestHost.waitUntil { converter.converterViewModel.coinsData.value!!.none { it.id == "bitcoin" } }
        assertEquals(listOf("ADA", "USDT", "USD", "SOL", "EUR"), converter.names())
        // The removal is saved at once, keeping the order of the remaining coins.
        assertEquals("cardano,tether,USD_currency,solana,EUR_currency", TestHost.preferences().getString("COINS_LIST"))

        deleteEveryRow(converter)
        // With no coins left, the empty text replaces the list.
        assertTrue(converter.binding.converterEmptyText.isVisible)
        assertFalse(converter.binding.tokenConverter.isVisible)
    }

    @Test
    fun editModeRemovesAndReordersAndLeavingItSavesTheOrder() {
        val converter = start()
        val activity = converter.requireActivity() as MainActivity
        val toolbarMenu = activity.binding.converterToolbar.menu
        toolbarMenu.performIdentifierAction(R.id.action_edit_mode, 0)
        TestHost.idle()
        val list = converter.binding.rvEditMode
        // Edit mode replaces the converter rows with rv_edit_mode, one row per coin.
        assertTrue(list.isVisible)
        assertFalse(converter.binding.scrollView.isVisible)
        TestHost.waitUntil { list.childCount == 4 }

        // Deleting the third row, USDT, leaves three coins in both the view model and the list.
        tap(list.getChildAt(2).findViewById(R.id.btn_delete))
        TestHost.waitUntil { converter.converterViewModel.coinsData.value!!.size == 3 && list.childCount == 3 }

        val first = list.getChildAt(0)
        // A one-second hold starts the drag, and moving down by 1.2 row heights puts bitcoin below
        // ether.
        TestHost.gesture(list, 20f, first.top + 10f, 20f, first.top + 10f + first.height * 1.2f, holdMs = 1000)
        // Leaving edit mode saves the new order, and the converter rows follow it.
        toolbarMenu.performIdentifierAction(R.id.action_edit_mode, 0)
        TestHost.waitUntil { TestHost.preferences().getString("COINS_LIST") == "ethereum,bitcoin,USD_currency" }
        assertFalse(list.isVisible)
        assertEquals(listOf("ETH", "BTC", "USD"), converter.names())
    }

    @Test
    fun pullToRefreshReloadsPricesFromTheApi() {
        val api = ApiServer.start()
        val converter = start(api)
        assertEquals("$ 65000.0000", converter.row("BTC").field().hint.toString())

        // The server now returns bitcoin at 70000 instead of 65000.
        val changed = TestHost.restartWith(api) { it.replace("\"usd_price\": 65000", "\"usd_price\": 70000") }

        pullToRefresh(converter)
        TestHost.waitUntil { converter.row("BTC").field().hint.toString() == "$ 70000.0000" }
        // The spinner stops once the reload ends.
        assertFalse(converter.binding.root.isRefreshing)
        changed.stop()
    }

    @Test
    fun defaultCurrencyActionShowsItsFlagAndTheConverterPricesInIt() {
        val converter = start()
        val activity = converter.requireActivity() as MainActivity
        fun currencyAction() = activity.binding.converterToolbar.menu.findItem(R.id.action_default_currency).actionView!!
        assertEquals("US".toFlagEmoji(), currencyAction().findViewById<TextView>(R.id.tv_token_flag).text.toString())

        tap(currencyAction())
        val chooser = chooser(activity.supportFragmentManager)
        // Opened from the toolbar, the chooser offers only currencies, so the crypto/fiat toggle
        // is hidden.
        assertFalse(chooser.binding.toggleGroupCurrency.isVisible)
        TestHost.waitUntil { chooser.binding.rvChooseTokens.adapter!!.itemCount == 7 }
        chooser.pick("eur")

        // Prices convert through the euro rate: bitcoin is 65000 × 0.92 = 59800, and one dollar is
        // 0.92 euro.
        TestHost.waitUntil { converter.row("BTC").field().hint.toString() == "€ 59800.0000" }
        assertEquals("€ 0.92000000", converter.row("USD").field().hint.toString())
        assertEquals("EUR_currency", TestHost.preferences().getDefaultCurrency().id)
        TestHost.waitUntil { currencyAction().findViewById<TextView>(R.id.tv_token_flag).text.toString() == "EU".toFlagEmoji() }
    }

    @Test
    fun typedAmountsConvertBothWaysBetweenCryptoAndFiat() {
        // Past the first run with a saved list, no starting coins are seeded and the list is taken
        // as saved.
        TestHost.preferences().putBoolean("IS_FIRST_RUN", false)
        TestHost.preferences().putString("COINS_LIST", "bitcoin,ethereum,EUR_currency")
        val converter = start()
        TestHost.waitUntil { converter.names() == listOf("BTC", "ETH", "EUR") }

        type(converter.row("ETH"), "1")
        // One ether at 3200 USD is 3200 / 65000 = 0.04923077 BTC and 3200 × 0.92 = 2944 EUR.
        assertEquals(listOf("0.04923077", "1", "2944.0000"), converter.rows().map { it.field().text.toString() })
        type(converter.row("EUR"), "92")
        // 92 EUR is 100 USD, so it equals 100 / 65000 = 0.00153846 BTC and 100 / 3200 = 0.03125
        // ETH.
        assertEquals(listOf("0.00153846", "0.03125000", "92"), converter.rows().map { it.field().text.toString() })
    }

    @Test
    fun startingCoinsAreSeededOnceAndSavedCoinsComeBackInTheSavedOrder() {
        var converter = start()
        deleteEveryRow(converter)
        // The second start finds the list emptied and does not seed the starting coins again.
        converter = start()
        assertEquals(emptyList<Coin>(), converter.converterViewModel.coinsData.value)
        assertTrue(converter.binding.converterEmptyText.isVisible)

        // The converter shows coins in the saved order, not by market cap.
        TestHost.preferences().putString("COINS_LIST", "USD_currency,solana,bitcoin")
        converter = start()
        TestHost.waitUntil { converter.names() == listOf("USD", "SOL", "BTC") }
    }

    @Test
    fun aFailedPriceRequestKeepsTheStoredCoins() {
        val api = ApiServer.start()
        val converter = start(api)
        api.stop()
        // A server on the same port now answers every request with status 500 and no body.
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), api.port()), 0)
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()

        pullToRefresh(converter)
        TestHost.waitUntil { !converter.binding.root.isRefreshing }
        assertEquals(listOf("BTC", "ETH", "USDT", "USD"), converter.names())
        // The stored price remains after the failed reload.
        assertEquals("$ 65000.0000", converter.row("BTC").field().hint.toString())
        failing.stop(0)

        // No answer at all, as on a network that drops the request, fails the same way.
        pullToRefresh(converter)
        TestHost.waitUntil { !converter.binding.root.isRefreshing }
        assertEquals(listOf("BTC", "ETH", "USDT", "USD"), converter.names())
    }

    // --- helpers

    private fun chooser(fragmentManager: FragmentManager): ChooseTokenBottomSheetFragment {
        // The chooser counts as open once its fragment under that tag is resumed.
        TestHost.waitUntil { fragmentManager.findFragmentByTag("choose_token_bottom_sheet")?.isResumed == true }
        return fragmentManager.findFragmentByTag("choose_token_bottom_sheet") as ChooseTokenBottomSheetFragment
    }

    /** Searches for query and taps the only row left; the chooser closes. */
    private fun ChooseTokenBottomSheetFragment.pick(query: String) {
        binding.etSearchField.setText(query)
        // Both the adapter and the laid-out children must be down to one row before the tap.
        TestHost.waitUntil { binding.rvChooseTokens.adapter!!.itemCount == 1 && binding.rvChooseTokens.childCount == 1 }
        tap(binding.rvChooseTokens.getChildAt(0))
        TestHost.waitUntil { !isAdded }
    }

    /** Taps each row's delete view, waiting for the list to shrink after each. */
    private fun deleteEveryRow(converter: ConverterFragment) {
        while (converter.rows().isNotEmpty()) {
            // The expected size is taken before the tap: one less than the rows now shown.
            val left = converter.rows().size - 1
            tap(converter.rows().first().findViewById(R.id.container_delete))
            TestHost.waitUntil { converter.converterViewModel.coinsData.value!!.size == left }
        }
    }

    /**
     * Pulls the list down; the spinner starts. Robolectric draws no views, so the spinner's animation never ends,
     * and the listener it would call then is called here.
     */
    private fun pullToRefresh(converter: ConverterFragment) {
        val layout = converter.binding.root
        TestHost.gesture(layout, 100f, 10f, 100f, 600f)
        assertTrue(layout.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Launches against api, by default the shared TestHost.server, and returns the converter,
     * which is the nav host's first child.
     */
    private fun start(api: ApiServer = TestHost.server): ConverterFragment {
        val activity = TestHost.launch(api).get()
        val converter = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.first() as ConverterFragment
        // coinsData turns non-null once the converter has loaded its list, which may be empty.
        TestHost.waitUntil { converter.converterViewModel.coinsData.value != null }
        return converter
    }

    /**
     * Only SwipeRevealLayout children count as coin rows, so banner rows are skipped.
     */
    private fun ConverterFragment.rows() =
        binding.tokenConverter.children.filterIsInstance<SwipeRevealLayout>().toList()

    private fun ConverterFragment.names() = rows().map { it.findViewById<TextView>(R.id.tv_token_name).text.toString() }

    private fun ConverterFragment.row(name: String) =
        rows().first { it.findViewById<TextView>(R.id.tv_token_name).text.toString() == name }

    private fun View.field() = findViewById<EditText>(R.id.et_token_value)

    /** Selects the row and types amount into its field. */
    private fun type(row: View, amount: String) {
        // The row is selected first, so the typed amount drives the other rows.
        tap(row.findViewById(R.id.token_container))
        row.field().setText(amount)
        TestHost.idle()
    }

    /**
     * A tap one pixel inside the view's top-left corner.
     */
    private fun tap(view: View) = TestHost.gesture(view, 1f, 1f)
}
