/*
 * App-wide Robolectric tests. They cover the night-mode switch across recreation, the remove-ads
 * purchase, the interstitial and banner ads with their counters, and the double back press to
 * exit. The tests share the billing hook BillingClient.purchaseScreen, which restoreStore resets
 * after each one. They read state through TestHost.preferences() and the fragment under
 * nav_host_fragment.
 */
package sava.dimitrijevic.crypto.calculator

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sava.dimitrijevic.crypto.calculator.activity.main.MainActivity
import sava.dimitrijevic.crypto.calculator.databinding.ActionSwitchLayoutBinding
import sava.dimitrijevic.crypto.calculator.fragment.converter.ConverterFragment
import sava.dimitrijevic.crypto.calculator.fragment.converter.ConverterViewModel
import sava.dimitrijevic.crypto.calculator.fragment.futureinvestments.FutureInvestmentsFragment

@RunWith(RobolectricTestRunner::class)
class AppWideTest {

    /**
     * Later tests must not inherit the successful purchase set in the remove-ads test, so the hook
     * goes back to a cancelled purchase.
     */
    @After
    fun restoreStore() {
        BillingClient.purchaseScreen = { BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build() to null }
    }

    /**
     * The fragment shown by the nav host, taken as its first child.
     */
    private fun MainActivity.currentFragment(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first()

    /** Waits for the first fetch and the converter's rows. */
    private fun MainActivity.converter(): ConverterFragment {
        val converter = currentFragment() as ConverterFragment
        TestHost.waitUntil { converter.binding.tokenConverter.childCount > 0 }
        return converter
    }

    /**
     * Counts banner rows in the converter list; coin rows are other views.
     */
    private fun ConverterFragment.adRows() = binding.tokenConverter.children.filterIsInstance<AdView>().count()

    @Test
    fun drawerSwitchTogglesNightModeAndKeepsItAfterRecreation() {
        // The device is in night mode but the day mode was chosen; AppCompat keeps the
        // configuration it recreates activities with in step with the choice.
        RuntimeEnvironment.setQualifiers("+night")
        TestHost.preferences().setNightModeEnabled(false)
        val controller = TestHost.launch()
        val first = controller.get()
        fun MainActivity.darkModeSwitch() = ActionSwitchLayoutBinding.bind(
            binding.converterNavigationView.menu.findItem(R.id.action_toggle_dark_mode).actionView!!
        ).switchDarkMode
        // The stored day choice wins over the device's night qualifier.
        assertFalse(first.darkModeSwitch().isChecked)

        first.darkModeSwitch().performClick()
        TestHost.idle()
        assertTrue(TestHost.preferences().isNightModeEnabled(false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // A new instance shows the switch recreated the activity, and the new one shows the switch
        // checked.
        assertTrue(controller.get() !== first)
        assertTrue(controller.get().darkModeSwitch().isChecked)
    }

    @Test
    fun removeAdsStaysUnpaidUntilTheStoreReportsAPurchaseThenAdsGo() {
        val activity = TestHost.launch().get()
        val converter = activity.converter()
        val menu = activity.binding.converterNavigationView.menu
        // The first purchase flow ends cancelled, so ads stay and one banner row remains.
        menu.performIdentifierAction(R.id.action_remove_ads, 0)
        TestHost.idle()
        assertFalse(TestHost.preferences().isAdsRemoved())
        assertEquals(1, converter.adRows())

        // The store now reports a successful result with a remove_ads purchase.
        BillingClient.purchaseScreen = {
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build() to
                listOf(Purchase("""{"productIds":["remove_ads"],"purchaseState":1}""", ""))
        }
        menu.performIdentifierAction(R.id.action_remove_ads, 0)
        TestHost.idle()
        assertTrue(TestHost.preferences().isAdsRemoved())
        // The menu entry hides and every banner row leaves the converter list.
        assertFalse(menu.findItem(R.id.action_remove_ads).isVisible)
        assertEquals(0, converter.adRows())
    }

    @Test
    fun converterAddShowsTheInterstitialWhenItsCounterSaysSo() {
        // The counter starts at 1. The first add only raises it to 2, and the second add shows the
        // interstitial and resets it to 0.
        TestHost.preferences().putInt(Preferences.Keys.CONVERTER_AD_COUNTER, 1)
        val activity = TestHost.launch().get()
        val converter = activity.converter()
        val viewModel = ViewModelProvider(activity)[ConverterViewModel::class.java]
        val coins = viewModel.coinsData.value!!

        viewModel.addCoin(coins.first())
        TestHost.waitUntil { TestHost.preferences().getInt(Preferences.Keys.CONVERTER_AD_COUNTER, 0) == 2 }
        assertNull(ShadowDialog.getLatestDialog())
        viewModel.addCoin(coins.last())
        // The interstitial is detected through the dialog Robolectric records.
        TestHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(0, TestHost.preferences().getInt(Preferences.Keys.CONVERTER_AD_COUNTER, -1))
        assertTrue(converter.adRows() > 0)

        // The shown ad is used up: the next one due shows nothing until another is loaded.
        TestHost.preferences().putInt(Preferences.Keys.CONVERTER_AD_COUNTER, 2)
        viewModel.addCoin(coins.last())
        TestHost.waitUntil { TestHost.preferences().getInt(Preferences.Keys.CONVERTER_AD_COUNTER, -1) == 0 }
        TestHost.idle()
        // Still only one shown dialog, because the third add reset the counter without showing
        // anything.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun calculatorBannerTakesTheInformationsPlaceOnceLoaded() {
        val activity = TestHost.launch().get()
        activity.binding.bottomNavigationView.selectedItemId = R.id.futureInvestmentsFragment
        TestHost.idle()
        val calculator = (activity.currentFragment() as FutureInvestmentsFragment).binding
        assertTrue(calculator.informationContainer.isVisible)
        // Eight seconds of main-looper time pass, after which the loaded banner is visible and the
        // information container hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertTrue(calculator.adBanner.isVisible)
        assertFalse(calculator.informationContainer.isVisible)
    }

    @Test
    fun withAdsRemovedNoAdIsRequested() {
        // Ads are paid off before launch, and the converter counter is already due.
        TestHost.preferences().putBoolean(Preferences.Keys.REMOVE_ADS_PURCHASED, true)
        TestHost.preferences().putInt(Preferences.Keys.CONVERTER_AD_COUNTER, 2)
        val activity = TestHost.launch().get()
        val converter = activity.converter()
        assertEquals(0, converter.adRows())
        val viewModel = ViewModelProvider(activity)[ConverterViewModel::class.java]
        viewModel.addCoin(viewModel.coinsData.value!!.first())
        // The counter still resets on the add, yet no interstitial is shown.
        TestHost.waitUntil { TestHost.preferences().getInt(Preferences.Keys.CONVERTER_AD_COUNTER, -1) == 0 }
        assertNull(ShadowDialog.getLatestDialog())

        activity.binding.bottomNavigationView.selectedItemId = R.id.futureInvestmentsFragment
        TestHost.idle()
        val calculator = activity.currentFragment() as FutureInvestmentsFragment
        // The banner container gets no ad view at all, not just a hidden one.
        assertEquals(0, calculator.binding.adBanner.childCount)
        assertFalse(calculator.binding.adBanner.isVisible)
    }

    @Test
    fun adCountersTriggerOnTheirOwnCountsAndStartAgain() {
        val preferences = TestHost.preferences()
        // From a fresh counter, the converter ad is due on the second increment, then the count
        // starts over: false, true, false.
        val converter = List(3) { preferences.incrementConverterAdsCounter(); preferences.shouldShowConverterAdsCounter() }
        assertEquals(listOf(false, true, false), converter)
        // The future-investments ad is due on the fourth increment.
        val calculator = List(5) { preferences.incrementFutureInvestmentsAdsCounter(); preferences.shouldShowFutureInvestmentsAd() }
        assertEquals(listOf(false, false, false, true, false), calculator)
        preferences.putInt(Preferences.Keys.WALLET_AD_COUNTER, 7)
        // At 7 the wallet check is true once. The second identical call is false, so the check
        // itself changes the counter.
        assertTrue(preferences.shouldShowWalletAd())
        assertFalse(preferences.shouldShowWalletAd())
    }

    @Test
    fun backTwiceWithinTwoSecondsExitsAndTheFirstPressShowsTheHint() {
        val activity = TestHost.launch().get()
        activity.binding.bottomNavigationView.selectedItemId = R.id.futureInvestmentsFragment
        TestHost.idle()
        // The first back press from another tab returns to the converter without a toast.
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.idle()
        assertTrue(activity.currentFragment() is ConverterFragment)
        assertNull(ShadowToast.getTextOfLatestToast())

        // On the converter, the first press shows the hint and the next one finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.press_back_twice), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
