/*
 * Drives the app's wallet screens under Robolectric against a local ApiServer, using clicks,
 * gestures and the wallet's view model, then checks the stored transactions and the amounts,
 * totals and ad rows on screen. openWallet has to run first in each test, because it sets activity
 * and coins, which insert, pick and the assertions read. Screens are reached through the
 * navigation host's primary fragment. Each step idles the main looper or waits through TestHost
 * until loads and database writes have settled. The expected figures follow from the prices the
 * server serves, such as 65000 USD per bitcoin.
 */
package sava.dimitrijevic.crypto.calculator

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiServer
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sava.dimitrijevic.crypto.calculator.activity.main.MainActivity
import sava.dimitrijevic.crypto.calculator.activity.main.MainViewModel
import sava.dimitrijevic.crypto.calculator.fragment.ChooseTokenBottomSheetFragment
import sava.dimitrijevic.crypto.calculator.fragment.wallet.AddWalletTransactionFragment
import sava.dimitrijevic.crypto.calculator.fragment.wallet.WalletDetailsFragment
import sava.dimitrijevic.crypto.calculator.fragment.wallet.WalletFragment
import sava.dimitrijevic.crypto.calculator.fragment.wallet.WalletViewModel
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.model.TransactionType

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    private lateinit var activity: MainActivity
    /**
     * Every coin the app fetched, keyed by id, with fiat currencies stored as "<code>_currency";
     * insert looks its coins up here.
     */
    private lateinit var coins: Map<String, Coin>

    /**
     * The fragment the nav host is showing now; it is null until a destination exists.
     */
    private fun screen(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Keeps waiting while the shown screen is of another type or has no view yet, so the returned
     * fragment's binding can be read at once.
     */
    private inline fun <reified T : Fragment> await(): T {
        TestHost.waitUntil { screen().let { it is T && it.view != null } }
        return screen() as T
    }

    /** Starts the app on api, waits for the coins, sets the default currency and opens the wallet tab. */
    private fun openWallet(api: ApiServer = TestHost.server, currency: String = "USD", baseUrl: String = api.exchangeRateBaseUrl()): WalletFragment {
        activity = TestHost.launch(api, baseUrl).get()
        // The coins-fetching label hides once the first load ends; only after that are
        // MainViewModel's coins worth reading.
        TestHost.waitUntil { !activity.binding.coinsFetchingText.isVisible }
        // Waits for a list that holds fiat entries, because the default currency set below is one
        // of them.
        coins = TestHost.awaitValue(ViewModelProvider(activity)[MainViewModel::class.java].allCoinsData) { list ->
            list.any { it.isFiat }
        }.associateBy { it.id }
        // getValue fails at once if the currency is not among the fetched coins; for example,
        // "EUR" looks up "EUR_currency".
        TestHost.preferences().setDefaultCurrency(coins.getValue("${currency}_currency"))
        activity.binding.bottomNavigationView.selectedItemId = R.id.walletFragment
        return await()
    }

    /**
     * ViewModelProvider on the fragment returns the instance the WalletFragment itself uses, so
     * inserts and observations share its state.
     */
    private val WalletFragment.viewModel get() = ViewModelProvider(this)[WalletViewModel::class.java]

    /** Stores a transaction through the wallet's view model, the price in paidIn or else the default currency. */
    private fun WalletFragment.insert(
        coinId: String, amount: Double, price: Double, paidIn: String = preferences.getDefaultCurrency().id,
        type: TransactionType = TransactionType.BUY, daysAgo: Int = 0
    ) {
        val investment = coins.getValue(paidIn)
        // A fiat paidIn is also the price currency; when paying in a coin, as with paidIn =
        // "bitcoin", the price is in the default currency.
        val priceIn = if (investment.isFiat) investment else preferences.getDefaultCurrency()
        // One day is 86 400 000 ms, and the Long literal keeps the product from overflowing Int;
        // daysAgo = 3 moves the time back 259 200 000 ms.
        val time = System.currentTimeMillis() - daysAgo * 86_400_000L
        // Paid in fiat, amount is the money spent: 1196 EUR at 59800 later shows as 0.02 BTC. Paid
        // in the coin itself, amount is the coin count.
        viewModel.insertToWallet(coins.getValue(coinId), investment, amount, price, priceIn, time, type, "")
        // The insert runs in viewModelScope, so once that scope has no child jobs, the write or
        // its failure is over before the test reads the list.
        TestHost.waitUntil { viewModel.viewModelScope.coroutineContext.job.children.none() }
    }

    private fun RecyclerView.rows(): List<View> {
        // Idling first lets pending adapter changes be laid out; children holds only the attached
        // rows, not every adapter item.
        TestHost.idle()
        return children.toList()
    }

    /** The text of view id in this row; the ad rows have none. */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString() ?: "Ad"

    private fun WalletFragment.names() = binding.rvWallet.rows().map { it.text(R.id.tv_token_name) }

    /**
     * first throws when no row shows that name, which fails the test.
     */
    private fun WalletFragment.row(name: String) = binding.rvWallet.rows().first { it.text(R.id.tv_token_name) == name }

    /**
     * The order is total, total change, its percentage, 24h change, its percentage, matching the
     * lists asserted in the tests.
     */
    private fun WalletFragment.totals() = binding.run {
        listOf(tvTotal, tvTotalChange, tvTotalChangePercentage, tv24hChange, tv24hChangePercentage).map { it.text.toString() }
    }

    /** Picks name in the chooser that host shows. */
    private fun pick(host: Fragment, name: String) {
        // The chooser is a bottom sheet added to host's child fragments; idling lets that fragment
        // transaction run.
        TestHost.idle()
        // single fails if no chooser is open or more than one is.
        val list = host.childFragmentManager.fragments.filterIsInstance<ChooseTokenBottomSheetFragment>().single()
            .binding.rvChooseTokens
        // The chooser's list can fill after it opens, so the test waits for the row before
        // clicking it.
        TestHost.waitUntil { list.rows().any { it.text(R.id.tv_token_name) == name } }
        list.rows().first { it.text(R.id.tv_token_name) == name }.performClick()
        TestHost.idle()
    }

    private fun confirmDialog(message: Int) {
        TestHost.idle()
        // Takes the last dialog Robolectric recorded, compares its message with the string
        // resource and presses the positive button.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(TestHost.context.getString(message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.idle()
    }


    @Test
    fun addingATransactionListsTheCoinWithItsTotals() {
        val wallet = openWallet()
        // With no transactions yet, the empty label is shown.
        assertTrue(wallet.binding.tvWalletEmpty.isVisible)

        wallet.binding.fabAddToken.performClick()
        pick(wallet, "BTC - Bitcoin")
        val add = await<AddWalletTransactionFragment>()
        assertEquals("Bitcoin", activity.binding.tvCustomTitle.text.toString())
        assertEquals("BTC", add.binding.tvTokenName.text.toString())
        // The hint is the current BTC price the server serves, 65000 USD.
        assertEquals("$ 65000.00", add.binding.etCurrentPrice.hint.toString())
        assertEquals("USD", add.binding.tvAmount.text.toString())

        add.binding.btnAddTransaction.performClick()
        // An empty amount gives this toast and the add screen stays open; "." below counts as
        // empty too.
        assertEquals(TestHost.context.getString(R.string.amount_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(screen() is AddWalletTransactionFragment)
        // Clearing the toasts makes the next assertion see only the new one.
        ShadowToast.reset()
        add.binding.etAmount.setText(".")
        add.binding.btnAddTransaction.performClick()
        assertEquals(TestHost.context.getString(R.string.amount_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(screen() is AddWalletTransactionFragment)

        add.binding.btnSellType.performClick()
        assertEquals(TestHost.context.getString(R.string.selling_amount), add.binding.tvInvestmentAmount.text.toString())
        // The paid-in currency comes from the same chooser; choosing BTC means paying in bitcoin
        // and shows its icon.
        add.binding.tvAmount.performClick()
        pick(add, "BTC - Bitcoin")
        assertEquals("BTC", add.binding.tvAmount.text.toString())
        assertTrue(add.binding.ivAmountImage.isVisible)
        add.binding.containerDate.performClick()
        TestHost.idle()
        val datePicker = add.childFragmentManager.findFragmentByTag("datePicker") as MaterialDatePicker<*>
        // Confirming keeps the picker's preselected date and opens the time picker.
        datePicker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        TestHost.idle()
        val timePicker = add.childFragmentManager.findFragmentByTag("timePicker") as MaterialTimePicker
        timePicker.hour = 21
        timePicker.minute = 30
        timePicker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        // 21:30 appears in 12-hour form as 09:30 PM.
        assertTrue(add.binding.tvDate.text.endsWith(" - 09:30 PM"))

        // Switching back to buy keeps BTC as the paid-in coin, as the stored investmentCoin shows
        // below.
        add.binding.btnBuyType.performClick()
        add.binding.etAmount.setText("0.02")
        add.binding.etCurrentPrice.setText("60000")
        add.binding.etNote.setText("first")
        add.binding.btnAddTransaction.performClick()
        val back = await<WalletFragment>()
        val stored = TestHost.awaitValue(back.viewModel.walletTransactions) { it.isNotEmpty() }.single()
        assertEquals(listOf("bitcoin", "bitcoin", "USD_currency"), listOf(stored.coinId, stored.investmentCoin.id, stored.boughtPriceCurrency.id))
        assertEquals(listOf(0.02, 60000.0), listOf(stored.amount, stored.boughtPrice))
        assertEquals(TransactionType.BUY to "first", stored.transactionType to stored.note)
        assertEquals("21:30", SimpleDateFormat("HH:mm", Locale.US).format(stored.timestamp))

        TestHost.waitUntil { back.names() == listOf("Bitcoin", "Ad") }
        // 0.02 BTC at 65000 USD is worth 1300.
        assertEquals(listOf("0.02 BTC", "$ 1300.00"), back.row("Bitcoin").run { listOf(text(R.id.tv_token_amount), text(R.id.tv_token_value)) })
        // The cost is 0.02 × 60000 = 1200, so the gain is 100 and 100 / 1200 = 8.33%. The day
        // change is 1.25% of the current 1300, which is 16.25.
        TestHost.assertEventually(listOf("$ 1300.00", "+$ 100.00 (total)", "8.33%", "+$ 16.25 (24h)", "1.25%")) { back.totals() }
    }

    @Test
    fun aTransactionAddedOnASlowNetworkIsStoredAfterTheAddScreenIsDestroyed() {
        // A proxy in front of the shared server whose answers can be held back by delayMs;
        // openWallet hands its URL to the app as the base URL.
        val network = TestHost.SlowNetwork(TestHost.server)
        val wallet = openWallet(baseUrl = network.baseUrl)
        wallet.binding.fabAddToken.performClick()
        pick(wallet, "SOL - Solana")
        val add = await<AddWalletTransactionFragment>()
        // 300 USD at 60 each buys 5 SOL.
        add.binding.etAmount.setText("300")
        add.binding.etCurrentPrice.setText("60")
        var destroyed = false
        // The flag only ever turns true, so it records that ON_DESTROY happened at some point.
        add.lifecycle.addObserver(LifecycleEventObserver { _, event -> destroyed = destroyed || event == Lifecycle.Event.ON_DESTROY })
        // Set after opening so the startup loads run at full speed; 1500 ms outlasts the one
        // second idled below.
        network.delayMs = 1500
        add.binding.btnAddTransaction.performClick()
        val back = await<WalletFragment>()
        // Time passes on the main looper: the add screen closes and is destroyed before the price answer comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(destroyed)
        // Solana still appears, so the insert finished after the add screen was gone.
        TestHost.waitUntil { back.names() == listOf("Solana", "Ad") }
    }

    @Test
    fun pullToRefreshUpdatesPricesAndASwipedCoinIsDeletedOnConfirm() {
        // The test starts its own server because it restarts it with other data below.
        var api = ApiServer.start()
        val wallet = openWallet(api)
        // Stored with an old price, which the insert then updates: once shown, no update is pending.
        coins = coins + ("bitcoin" to coins.getValue("bitcoin").copy(price = 60000.0))
        // Paid in bitcoin, the price 65000 is in the default USD.
        wallet.insert("bitcoin", 0.02, 65000.0, paidIn = "bitcoin")
        // The two rows are Bitcoin and the ad; 0.02 × 65000 = 1300.
        TestHost.waitUntil { wallet.names().size == 2 && wallet.row("Bitcoin").text(R.id.tv_token_value) == "$ 1300.00" }

        // The restarted server serves bitcoin at 70000 instead of 65000, and api now refers to the
        // new instance.
        api = TestHost.restartWith(api) { it.replace("\"usd_price\": 65000", "\"usd_price\": 70000") }
        // A downward drag from y 50 to y 450 starts pull-to-refresh.
        TestHost.gesture(wallet.binding.root, 100f, 50f, 100f, 450f)
        assertTrue(wallet.binding.root.isRefreshing)
        // Robolectric draws no frames, so the spinner's animation is ended as a frame would end it.
        val spinner = wallet.binding.root.children.filterIsInstance<ImageView>().single()
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        TestHost.waitUntil { !wallet.binding.root.isRefreshing }
        // After the refresh, 0.02 × 70000 = 1400.
        assertEquals("$ 1400.00", wallet.row("Bitcoin").text(R.id.tv_token_value))

        val row = wallet.row("Bitcoin") as SwipeRevealLayout
        // Drags left from x 300 to x 20 to uncover the row's delete area.
        TestHost.gesture(row, 300f, 20f, 20f, 20f)
        assertTrue(row.isOpened)
        row.findViewById<View>(R.id.container_delete).performClick()
        confirmDialog(R.string.delete_all_transactions_confirmation)
        TestHost.waitUntil { wallet.binding.tvWalletEmpty.isVisible }
        api.stop()
    }

    @Test
    fun detailsListTheCoinsTransactionsAndDeleteOneOrAll() {
        val wallet = openWallet()
        // 1300 USD at 65000 buys 0.02 BTC, dated two days back.
        wallet.insert("bitcoin", 1300.0, 65000.0, daysAgo = 2)
        wallet.insert("bitcoin", 0.005, 65000.0, paidIn = "bitcoin", type = TransactionType.SELL, daysAgo = 1)
        wallet.insert("bitcoin", 0.001, 64000.0, paidIn = "bitcoin", daysAgo = 3)
        wallet.insert("ethereum", 0.1, 3200.0, paidIn = "ethereum")
        // The rows are Bitcoin, Ethereum and the ad.
        TestHost.waitUntil { wallet.names().size == 3 }
        wallet.row("Bitcoin").findViewById<View>(R.id.token_container).performClick()

        val details = await<WalletDetailsFragment>()
        // Keeps transaction rows only; the ad row has no amount text and reads "Ad".
        fun rows() = details.binding.rvWalletDetails.rows().filter { it.text(R.id.tvAmount) != "Ad" }
        TestHost.waitUntil { rows().size == 3 }
        assertEquals("Bitcoin", activity.binding.tvCustomTitle.text.toString())
        // Newest first: the sell from one day ago, then the buys from two and three days ago.
        assertEquals(listOf("-0.005 BTC", "+0.02 BTC", "+0.001 BTC"), rows().map { it.text(R.id.tvAmount) })
        val newest = rows().first()
        assertFalse(newest.findViewById<View>(R.id.expanded_container).isVisible)
        // Clicking the main part expands the row.
        newest.findViewById<View>(R.id.main_container).performClick()
        assertTrue(newest.findViewById<View>(R.id.expanded_container).isVisible)

        newest.findViewById<View>(R.id.container_delete).performClick()
        confirmDialog(R.string.delete_transaction_confirmation)
        TestHost.waitUntil { rows().map { it.text(R.id.tvAmount) } == listOf("+0.02 BTC", "+0.001 BTC") }

        details.binding.btnAddTransaction.performClick()
        assertEquals("BTC", await<AddWalletTransactionFragment>().binding.tvTokenName.text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        await<WalletDetailsFragment>()

        // Uses delete-all from the toolbar menu; performIdentifierAction returns true when the
        // item was handled.
        assertTrue(activity.binding.converterToolbar.menu.performIdentifierAction(R.id.action_delete_wallet_item, 0))
        confirmDialog(R.string.delete_all_transactions_confirmation)
        // Back on the wallet, only Ethereum is left.
        TestHost.waitUntil { (screen() as? WalletFragment)?.names() == listOf("Ethereum", "Ad") }
        // Every dialog shown during the test has been dismissed.
        assertEquals(0, ShadowDialog.getShownDialogs().count { it.isShowing })
    }

    @Test
    fun holdingsSumBuysAndSellsPerCoinInTheDefaultCurrency() {
        val wallet = openWallet(currency = "EUR")
        // 1196 EUR at 59800 buys 0.02 BTC.
        wallet.insert("bitcoin", 1196.0, 59800.0)
        // Selling 0.005 leaves 0.015 BTC.
        wallet.insert("bitcoin", 0.005, 59800.0, paidIn = "bitcoin", type = TransactionType.SELL)
        // 1000 USD at 2000 USD buys 0.5 ETH.
        wallet.insert("ethereum", 1000.0, 2000.0, paidIn = "USD_currency")
        TestHost.waitUntil { wallet.names() == listOf("Ethereum", "Bitcoin", "Ad") }
        val values = { name: String -> wallet.row(name).run { listOf(text(R.id.tv_token_amount), text(R.id.tv_token_value)) } }
        // 1472 for 0.5 ETH means ETH is priced at 2944 EUR, and Ethereum is listed above the
        // smaller Bitcoin holding.
        assertEquals(listOf("0.5 ETH", "€ 1472.00"), values("Ethereum"))
        assertEquals(listOf("0.015 BTC", "€ 897.00"), values("Bitcoin"))
        // 0.015 × 59800 = 897, and 1472 + 897 = 2369.
        assertEquals("€ 2369.00", wallet.binding.tvTotal.text.toString())
    }

    @Test
    fun totalChangeComparesWithThePricesPaidAndDayChangeWithTheCurrentTotal() {
        val wallet = openWallet(currency = "EUR")
        wallet.insert("ethereum", 1000.0, 2000.0, paidIn = "USD_currency")
        wallet.insert("bitcoin", 0.02, 64400.0, paidIn = "bitcoin")
        wallet.insert("solana", 276.0, 138.0)
        TestHost.waitUntil { wallet.names().size == 4 }
        // The holdings are worth 1472 + 1196 + 276 = 2944 EUR. The cost is 920 for the 1000 USD,
        // plus 0.02 × 64400 = 1288, plus 276, giving 2484. That makes +460, and 460 / 2484 =
        // 18.52%. 12.01 is 0.41% of 2944.
        TestHost.assertEventually(listOf("€ 2944.00", "+€ 460.00 (total)", "18.52%", "+€ 12.01 (24h)", "0.41%")) { wallet.totals() }
    }

    @Test
    fun adRowFollowsShortListsAndIsThirdInLongOnes() {
        val wallet = openWallet()
        // Each coin is paid in itself at price 1, so every amount is a coin count.
        mapOf("bitcoin" to 1.0, "ethereum" to 1.0, "binancecoin" to 1.0, "solana" to 1.0, "tether" to 100.0, "ripple" to 100.0)
            .forEach { (coin, amount) -> wallet.insert(coin, amount, 1.0, paidIn = coin) }
        // Three more bitcoin buys, one to three days back, fill the details list.
        repeat(3) { wallet.insert("bitcoin", 0.1, 1.0, paidIn = "bitcoin", daysAgo = it + 1) }
        // Six coins plus the ad row.
        TestHost.waitUntil { wallet.names().size == 7 }
        // With six coins the ad comes third; with one or two coins, as in the other tests, it
        // comes last.
        assertEquals(listOf("Bitcoin", "Ethereum", "Ad", "BNB", "Solana", "Tether", "XRP"), wallet.names())

        wallet.row("Bitcoin").findViewById<View>(R.id.token_container).performClick()
        val details = await<WalletDetailsFragment>()
        TestHost.waitUntil { details.binding.rvWalletDetails.rows().size == 5 }
        // Four transactions, newest first, with the ad again in third place.
        assertEquals(listOf("+1.0 BTC", "+0.1 BTC", "Ad", "+0.1 BTC", "+0.1 BTC"),
            details.binding.rvWalletDetails.rows().map { it.text(R.id.tvAmount) })
    }

    @Test
    fun aTransactionIsNotStoredWhenItsCoinCannotBeFetched() {
        var api = ApiServer.start()
        val wallet = openWallet(api)
        // With the server down, the bitcoin insert cannot fetch its coin and nothing is stored.
        api.stop()
        wallet.insert("bitcoin", 0.02, 65000.0, paidIn = "bitcoin")
        // Restarting on the same port lets the URLs the app already holds reach the new server.
        api = ApiServer.start(api.port())
        wallet.insert("ethereum", 0.1, 3200.0, paidIn = "ethereum")
        TestHost.waitUntil { wallet.names().size == 2 }
        assertEquals(listOf("Ethereum", "Ad"), wallet.names())
        // The ad counter reads 1, so the failed insert did not add to it.
        assertEquals(1, TestHost.preferences().getInt(Preferences.Keys.WALLET_AD_COUNTER, 0))
        api.stop()
    }
}
