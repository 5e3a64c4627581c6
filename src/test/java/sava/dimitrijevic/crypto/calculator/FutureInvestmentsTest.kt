/*
 * Robolectric tests that drive MainActivity through the future-investments calculator, its unit
 * switch and the calculation history, then check the on-screen texts, the saved Calculation rows
 * and the ad counter kept in preferences. Each test begins with start(), which waits for the
 * coin-fetching text to hide. calculator() and history() navigate to a screen and return its view
 * binding. Helpers type, click or swipe, then advance the main looper with settle() or
 * TestHost.waitUntil so that background work and animations finish before the asserts. saved()
 * reads the database through the view model, so storage is checked apart from what is displayed.
 */
package sava.dimitrijevic.crypto.calculator

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import apistub.ApiServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sava.dimitrijevic.crypto.calculator.activity.main.MainActivity
import sava.dimitrijevic.crypto.calculator.databinding.FragmentCalculationHistoryBinding
import sava.dimitrijevic.crypto.calculator.databinding.FragmentFutureInvestmentBinding
import sava.dimitrijevic.crypto.calculator.databinding.ItemCalculationHistoryBinding
import sava.dimitrijevic.crypto.calculator.fragment.ChooseTokenBottomSheetFragment
import sava.dimitrijevic.crypto.calculator.fragment.futureinvestments.FutureInvestmentsFragment
import sava.dimitrijevic.crypto.calculator.fragment.futureinvestments.FutureInvestmentsViewModel
import sava.dimitrijevic.crypto.calculator.fragment.history.CalculationHistoryFragment
import sava.dimitrijevic.crypto.calculator.model.Calculation

@RunWith(RobolectricTestRunner::class)
class FutureInvestmentsTest {

    @Test
    fun calculatorFillsTheChosenCoinSetsFuturePricesCalculatesSavesAndClears() {
        val activity = start()
        val screen = activity.calculator()
        assertEquals("BTC" to "65000.0", screen.coin())
        screen.etCurrentPrice.setText(".")
        // The current price "." is not a number, so the ten percent button leaves the future price
        // empty.
        screen.btnTenPercent.performClick()
        assertEquals("", screen.etFuturePrice.editText!!.text.toString())

        screen.tvTokenName.performClick()
        choose(activity, "ETH")
        // Picking a coin is asynchronous, so the test waits until both the name and the price have
        // switched.
        TestHost.waitUntil { screen.coin() == "ETH" to "3200.0" }
        assertEquals("ethereum", TestHost.preferences().getLastUsedCoin())
        val future = screen.etFuturePrice.editText!!
        screen.btnTenPercent.performClick()
        // Ten percent is applied to the current price: 3200 × 1.1 = 3520.
        assertEquals("3520.0", future.text.toString())
        screen.btnFiftyPercent.performClick()
        // Each button works from the current price, not from the previous future price: 3200 × 1.5
        // = 4800, not 3520 × 1.5.
        assertEquals("4800.0", future.text.toString())
        screen.btnTwoTimes.performClick()
        // 3200 × 2 = 6400.
        assertEquals("6400.0", future.text.toString())

        screen.btnCalculate.performClick()
        assertEquals("This field is required", screen.etInvestmentAmount.error)
        screen.etInvestmentAmount.editText!!.setText(".")
        screen.btnCalculate.performClick()
        assertEquals("Invalid number", screen.etInvestmentAmount.error)
        // Both failed validations left the ad counter untouched.
        assertEquals(0, adCounter())

        calculate(screen, "1000")
        assertEquals(null, screen.etInvestmentAmount.error)
        // 1000 invested at 3200 buys 0.3125 coins, worth 2000 at 6400. That gives +1000, +100% and
        // a multiplier of 2.
        assertEquals(listOf("Profit", "+1000.00", "+100.00%", "x2.00 \uD83D\uDE80"), screen.results())
        // Only a successful calculation moves the counter.
        assertEquals(1, adCounter())
        TestHost.waitUntil { activity.saved().isNotEmpty() }
        assertEquals(listOf(Calculation(3200f, 1000f, 6400f, 1000f, 100f, 2f, "MONEY")), activity.saved())

        screen.btnClear.performClick()
        assertEquals(listOf("", "", ""), listOf(screen.etCurrentPrice, screen.etInvestmentAmount.editText!!, future).map { it.text.toString() })
        // After clear, only the title and a zero profit stay visible.
        assertEquals(listOf("Profit", "0.00"), screen.results())
    }

    @Test
    fun changeUnitSwitchesToNumberOfCoinsModeAndBack() {
        val activity = start()
        val screen = activity.calculator()
        // In coin mode the saved current price is 0, as the Calculation below shows.
        screen.etCurrentPrice.setText("")

        activity.menuAction(R.id.action_change_unit)
        assertFalse(screen.currentPriceContainer.isVisible)
        assertEquals("Amount of coins" to "Number of coins", screen.tvInvestmentAmount.text to screen.etInvestmentAmount.hint)
        // 4 coins at a future price of 25 give a profit of 100, and no percentage or multiplier is
        // shown.
        calculate(screen, "4", "25")
        assertEquals(listOf("Profit", "+100.00"), screen.results())
        TestHost.waitUntil { activity.saved().isNotEmpty() }
        // In UNIT mode the percentage and multiplier are stored as 0.
        assertEquals(listOf(Calculation(0f, 4f, 25f, 100f, 0f, 0f, "UNIT")), activity.saved())

        activity.menuAction(R.id.action_change_unit)
        assertTrue(screen.currentPriceContainer.isVisible)
        assertEquals("Investment amount" to "Amount to invest", screen.tvInvestmentAmount.text to screen.etInvestmentAmount.hint)

        // Back from the history, one action still switches the mode once.
        activity.menuAction(R.id.action_history)
        activity.history()
        activity.onBackPressedDispatcher.onBackPressed()
        // Coming back builds a new fragment view, so the old binding is not reused.
        val again = activity.calculator()
        activity.menuAction(R.id.action_change_unit)
        assertFalse(again.currentPriceContainer.isVisible)
    }

    @Test
    fun historyListsSavedCalculationsAndASwipeDeletesOnceTheSnackbarCloses() {
        val activity = start()
        val screen = activity.calculator()
        // 1000 at 65000 rising to 130000 doubles, for a profit of 1000.
        calculate(screen, "1000", "130000")
        activity.menuAction(R.id.action_change_unit)
        calculate(screen, "4", "25")
        TestHost.waitUntil { activity.saved().size == 2 }

        activity.menuAction(R.id.action_history)
        val history = activity.history()
        TestHost.waitUntil { history.rows().size == 2 }
        // Rows are told apart by the money group's visibility, not by their position in the list.
        val money = history.rows().first { it.calculationTypeMoneyGroup.isVisible }
        assertEquals(
            listOf("65000.00", "Investment amount", "1000.00", "130000.00", "Profit", "1000.00", "100.00%", "x2.00 "),
            money.texts())
        val unit = history.rows().first { !it.calculationTypeMoneyGroup.isVisible }
        assertEquals(listOf("Number of coins", "4.0", "25.00", "Profit", "100.00"), unit.texts())

        // The swipe removes the row from the list at once.
        swipe(money.root)
        assertEquals(listOf(unit.root), history.rows().map { it.root })
        // The database keeps the row while the undo snackbar is still open.
        assertEquals(2, activity.saved().size)
        closeSnackbar(history)
        // The delete reaches the database only once the snackbar has closed.
        TestHost.waitUntil { activity.saved().size == 1 }
        assertEquals("UNIT", activity.saved().single().calculationType)

        // Removing the last row swaps the list for the empty-history text.
        swipe(unit.root)
        assertTrue(history.tvNoHistory.isVisible)
        assertFalse(history.rvCalculationHistory.isVisible)
    }

    @Test
    fun lossAndBreakEvenResultsAndOnlyNonZeroResultsAreSaved() {
        val activity = start()
        val screen = activity.calculator()
        activity.menuAction(R.id.action_change_unit)
        // 0 coins give neither profit nor loss.
        calculate(screen, "0", "25")
        assertEquals(listOf("No profit or loss"), screen.results())
        activity.menuAction(R.id.action_change_unit)
        screen.etCurrentPrice.setText("50")
        // A future price equal to the current price breaks even.
        calculate(screen, "1000", "50")
        assertEquals(listOf("No profit or loss"), screen.results())
        // 1000 at 50 is 20 coins, worth 100000 at 5000. That gives +99000, +9900% and x100.
        calculate(screen, "1000", "5000")
        assertEquals(listOf("Profit", "+99000.00", "+9900.00%", "x100.00 \uD83C\uDF15"), screen.results())
        calculate(screen, "1000", "25")
        // 20 coins at 25 are worth 500, for -500 and -50%.
        assertEquals(listOf("Loss", "-500.00", "-50.00%"), screen.results())

        // Waits for at least the two non-zero results. The exact list below then shows that the
        // two zero results were not stored.
        TestHost.waitUntil { activity.saved().size >= 2 }
        // Sorting removes any dependence on the order in which rows come back.
        assertEquals(listOf(-500f, 99000f), activity.saved().map { it.profitAmount }.sorted())
    }

    @Test
    fun emptyHistoryShowsItsTextAndUndoKeepsTheRowInTheDatabase() {
        // The controller is kept so the activity can be recreated at the end.
        val controller = TestHost.launch()
        val activity = start(controller)
        val screen = activity.calculator()
        activity.menuAction(R.id.action_history)
        val empty = activity.history()
        TestHost.waitUntil { empty.tvNoHistory.isVisible }
        activity.onBackPressedDispatcher.onBackPressed()

        val calculator = activity.calculator()
        calculate(calculator, "1000", "130000")
        TestHost.waitUntil { activity.saved().size == 1 }
        activity.menuAction(R.id.action_history)
        val history = activity.history()
        TestHost.waitUntil { history.rows().size == 1 }
        swipe(history.rows().single().root)
        assertTrue(history.tvNoHistory.isVisible)
        // Tapping the snackbar action undoes the swipe and puts the row back.
        history.rootContainer.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(1, history.rows().size)
        assertFalse(history.tvNoHistory.isVisible)
        closeSnackbar(history)
        // The undone row survives in the database after the snackbar closes.
        assertEquals(1, activity.saved().size)

        // Recreated, the history is loaded again and shows the row once.
        controller.recreate()
        val again = controller.get().history()
        TestHost.waitUntil { again.rows().isNotEmpty() }
        // Extra looper time lets any second load finish, so a duplicated row would show up in the
        // count.
        settle()
        assertEquals(1, again.rows().size)
    }

    @Test
    fun onlineTheCalculatorShowsThePriceFetchedFromTheApi() {
        val api = ApiServer.start()
        val activity = start(TestHost.launch(api))
        // Replaces the running server on the same port with data whose BTC price is 70000. The
        // price the activity shows must then change from the 65000 it started with.
        val changed = TestHost.restartWith(api) { it.replace("\"usd_price\": 65000", "\"usd_price\": 70000") }
        val screen = activity.calculator()
        TestHost.waitUntil { screen.coin() == "BTC" to "70000.0" }
        // The changed server is the one still running, so it is the one stopped.
        changed.stop()
    }

    @Test
    fun offlineTheStoredCoinIsShownAndAChosenCoinIsTakenFromTheDatabase() {
        val api = ApiServer.start()
        val activity = start(TestHost.launch(api))
        // With the server stopped and no active network, the app sees itself as offline.
        api.stop()
        shadowOf(TestHost.context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        val screen = activity.calculator()
        assertEquals("BTC" to "65000.0", screen.coin())
        screen.tvTokenName.performClick()
        choose(activity, "ETH")
        // The chosen coin's price appears without waiting, taken from what earlier runs stored.
        assertEquals("ETH" to "3200.0", screen.coin())
    }

    /**
     * Both the default launch and a given controller return only after the coin fetch has
     * finished.
     */
    private fun start(controller: ActivityController<MainActivity> = TestHost.launch()): MainActivity = controller.get().also { activity ->
        TestHost.waitUntil { !activity.binding.coinsFetchingText.isVisible }
    }

    /**
     * Advances the main looper's clock by ms and runs the delayed tasks that fall due, such as
     * animations and snackbar timeouts.
     */
    private fun settle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Reads the counter from the current test's fresh preferences. It is 0 until the key is
     * written.
     */
    private fun adCounter() = TestHost.preferences().getInt(Preferences.Keys.FUTURE_INVESTMENTS_AD_COUNTER, 0)

    /**
     * The fragment currently shown inside the navigation host.
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first()

    /** Opens the calculator and waits until it shows the last used coin's price. */
    private fun MainActivity.calculator(): FragmentFutureInvestmentBinding {
        TestHost.idle()
        // The bottom navigation is changed only when another screen is showing.
        if (screen() !is FutureInvestmentsFragment) binding.bottomNavigationView.selectedItemId = R.id.futureInvestmentsFragment
        TestHost.waitUntil { (screen() as? FutureInvestmentsFragment)?.view != null }
        val screen = (screen() as FutureInvestmentsFragment).binding
        // A non-empty current price marks that the last used coin has been loaded.
        TestHost.waitUntil { screen.etCurrentPrice.text.isNotEmpty() }
        return screen
    }

    private fun MainActivity.history(): FragmentCalculationHistoryBinding {
        TestHost.waitUntil { screen() is CalculationHistoryFragment }
        // The settle lets the list lay out its rows before the binding is used.
        return (screen() as CalculationHistoryFragment).binding.also { settle() }
    }

    /** Runs a toolbar action from the menu the activity built for the current screen. */
    private fun MainActivity.menuAction(id: Int) {
        TestHost.idle()
        // performIdentifierAction returns true only when some handler took the item, so an unknown
        // action fails the test.
        assertTrue(binding.converterToolbar.menu.performIdentifierAction(id, 0))
        settle()
    }

    /** A fresh read of every saved calculation, through the app's view model. */
    private fun MainActivity.saved(): List<Calculation> {
        // Scoped to the activity, so this is the same view model the calculator screen uses.
        val viewModel = ViewModelProvider(this)[FutureInvestmentsViewModel::class.java]
        var fresh: List<Calculation>? = null
        val observer = Observer<List<Calculation>> { fresh = it }
        viewModel.calculationsData.observeForever(observer) // hands over the previous read at once
        // Drops the earlier value so the wait below only ends on the answer to the new query.
        fresh = null
        viewModel.getAllCalculations()
        TestHost.waitUntil { fresh != null }
        // The observer is removed so later reads do not pile up observers.
        viewModel.calculationsData.removeObserver(observer)
        return fresh!!
    }

    private fun FragmentFutureInvestmentBinding.coin() = tvTokenName.text.toString() to etCurrentPrice.text.toString()

    /** The result texts on screen: title, profit, percentage and multiplier, the visible ones. */
    private fun FragmentFutureInvestmentBinding.results() =
        listOf(tvProfitText, tvProfitValue, tvProfitPercentage, tvMultipliedAmount).filter { it.isVisible }.map { it.text.toString() }

    /**
     * Without a futurePrice, the field keeps whatever it already holds.
     */
    private fun calculate(screen: FragmentFutureInvestmentBinding, amount: String, futurePrice: String? = null) {
        screen.etInvestmentAmount.editText!!.setText(amount)
        futurePrice?.let { screen.etFuturePrice.editText!!.setText(it) }
        screen.btnCalculate.performClick()
        settle()
    }

    /** Taps the chooser's row whose name starts with symbol. */
    private fun choose(activity: MainActivity, symbol: String) {
        TestHost.idle()
        // single() fails unless the chooser is the screen's only child fragment.
        val chooser = activity.screen().childFragmentManager.fragments.single() as ChooseTokenBottomSheetFragment
        val list = chooser.binding.rvChooseTokens
        // Waits until the list has bound a row for the symbol, because coins arrive
        // asynchronously.
        TestHost.waitUntil { list.children.any { it.findViewById<TextView>(R.id.tv_token_name).text.startsWith(symbol) } }
        list.children.first { it.findViewById<TextView>(R.id.tv_token_name).text.startsWith(symbol) }.performClick()
        TestHost.idle()
    }

    /** Runs the clock until the history's snackbar has closed. */
    private fun closeSnackbar(history: FragmentCalculationHistoryBinding) {
        // Checks up to 100 times with 100 ms steps, giving the snackbar about 10 s of looper time.
        repeat(100) {
            if (history.rootContainer.findViewById<View>(com.google.android.material.R.id.snackbar_text) == null) return
            settle(100)
        }
        fail("the snackbar did not close")
    }

    /**
     * Only the rows attached to the RecyclerView are bound.
     */
    private fun FragmentCalculationHistoryBinding.rows() =
        rvCalculationHistory.children.map { ItemCalculationHistoryBinding.bind(it) }.toList()

    private fun ItemCalculationHistoryBinding.texts() =
        listOf(tvPriceAtTime, tvInvestmentAmountTitle, tvInvestmentAmount, tvFuturePrice, tvProfitTitle, tvProfit, tvProfitPercentage, tvPriceMultiplied)
            .filter { it.isVisible }.map { it.text.toString() }

    /** A finger dragging row across most of its list's width. */
    private fun swipe(row: View) {
        // row.top is measured in the list's coordinates, so the touch is sent to the list.
        val list = row.parent as View
        val y = row.top + row.height / 2f
        // Drags from x = 10 to 10 plus 80% of the list's width along the row's middle. On a 1000
        // px list that is 10 to 810.
        TestHost.gesture(list, 10f, y, 10f + list.width * 0.8f, y)
        settle()
    }
}
