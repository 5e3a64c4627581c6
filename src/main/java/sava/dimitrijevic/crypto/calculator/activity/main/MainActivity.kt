/*
 * Hosts the main screen, where a toolbar, a drawer and a bottom bar are all driven by one
 * NavController, and the menus and title change with the destination. navController and
 * appBarConfiguration are lateinit and set in initUi, so setViewListeners and the menu callbacks
 * work only after it has run. MainViewModel events come in through observeData and drive the
 * fetching banner, a coin title with its icon, and the edit-mode icon. Menu actions go out to the
 * view model. onNetworkAvailable shows or hides the offline banner and asks for a refetch when the
 * network returns. The drawer also toggles night mode and starts a Play Billing purchase that
 * hides the remove-ads item once it is bought.
 */
package sava.dimitrijevic.crypto.calculator.activity.main

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import dagger.hilt.android.AndroidEntryPoint
import sava.dimitrijevic.crypto.calculator.Preferences
import sava.dimitrijevic.crypto.calculator.R
import sava.dimitrijevic.crypto.calculator.activity.BaseActivity
import sava.dimitrijevic.crypto.calculator.databinding.ActionDefaultCurrencyLayoutBinding
import sava.dimitrijevic.crypto.calculator.databinding.ActionSwitchLayoutBinding
import sava.dimitrijevic.crypto.calculator.databinding.ActivityMainBinding
import sava.dimitrijevic.crypto.calculator.fragment.ChooseTokenBottomSheetFragment
import sava.dimitrijevic.crypto.calculator.util.animatedNavigate
import sava.dimitrijevic.crypto.calculator.util.hasInternetConnection
import sava.dimitrijevic.crypto.calculator.util.loadTokenImage
import sava.dimitrijevic.crypto.calculator.util.showToast
import sava.dimitrijevic.crypto.calculator.util.toFlagEmoji

/**
 * Window in milliseconds in which a second back press at the root closes the activity: presses at
 * 0 ms and 1500 ms finish, while presses at 0 ms and 2500 ms only show the toast again.
 */
private const val BACK_PRESS_DELAY = 2000L
/**
 * Play Billing in-app product id, used both to query the product and to match it among the
 * returned purchases.
 */
private const val REMOVE_ADS_PRODUCT_ID = "remove_ads"

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    /**
     * Activity-scoped view model: the observed events come from it, and the menu actions go to it.
     */
    private val mainViewModel: MainViewModel by viewModels()
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Time of the last root back press that showed the toast; at 0 the difference is far above
     * BACK_PRESS_DELAY, so the first press never finishes.
     */
    private var lastBackPressTime = 0L

    override fun getViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun initUi(savedInstanceState: Bundle?) {
        // Applies the stored night-mode choice before any views are set up.
        AppCompatDelegate.setDefaultNightMode(
            if (isNightModeEnabled()) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        setSupportActionBar(binding.converterToolbar)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // These three destinations show the drawer icon instead of an up arrow.
        val topLevelDestinations = setOf(R.id.converterFragment, R.id.futureInvestmentsFragment, R.id.walletFragment)
        appBarConfiguration = AppBarConfiguration(topLevelDestinations, binding.converterDrawerLayout)
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.bottomNavigationView.setupWithNavController(navController)

        val darkModeItem = binding.converterNavigationView.menu.findItem(R.id.action_toggle_dark_mode)
        // The switch lives in the menu item's action view, so it is bound directly; its listener
        // is the only place that flips night mode, and a drawer click on the item just toggles
        // this switch.
        ActionSwitchLayoutBinding.bind(darkModeItem.actionView!!).switchDarkMode.apply {
            isChecked = isNightModeEnabled()
            setOnCheckedChangeListener { _, _ -> toggleNightMode() }
        }
        // Hides the purchase entry when the ad-free flag is already stored.
        binding.converterNavigationView.menu.findItem(R.id.action_remove_ads).isVisible = !preferences.isAdsRemoved()

        // Started offline: the network's return is reported like a restored connection.
        if (!hasInternetConnection()) {
            // Sets the inherited connectionLost flag, then shows the offline banner through the
            // same callback that later network changes use.
            connectionLost = true
            onNetworkAvailable(false)
        }
    }

    override fun setViewListeners() {
        // On every destination change the coin title from updateTitleEvent is dropped and the menu
        // is rebuilt, so onCreateOptionsMenu picks the menu for the new destination.
        navController.addOnDestinationChangedListener { _, _, _ ->
            binding.customTitleContainer.isVisible = false
            supportActionBar?.setDisplayShowTitleEnabled(true)
            invalidateOptionsMenu()
        }

        binding.converterNavigationView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_toggle_dark_mode -> ActionSwitchLayoutBinding.bind(item.actionView!!).switchDarkMode.toggle()
                R.id.action_remove_ads -> purchaseRemoveAds()
            }
            true
        }

        // Back first pops the navigation stack; the two-press exit rule applies only at the root.
        onBackPressedDispatcher.addCallback(this) {
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
                return@addCallback
            }
            // A second press within BACK_PRESS_DELAY of the last toast closes the activity;
            // otherwise the timer restarts.
            if (System.currentTimeMillis() - lastBackPressTime < BACK_PRESS_DELAY) {
                finish()
            } else {
                lastBackPressTime = System.currentTimeMillis()
                showToast(R.string.press_back_twice)
            }
        }
    }

    override fun observeData() {
        // Only FETCHING_IN_PROGRESS shows the fetching text; the other two states hide it.
        mainViewModel.fetchStateChangedEvent.observe(this) { fetchState ->
            binding.coinsFetchingText.isVisible = fetchState == FetchState.FETCHING_IN_PROGRESS
        }

        // A coin replaces the default toolbar title with its name and icon until the next
        // destination change hides the container again.
        mainViewModel.updateTitleEvent.observe(this) { coin ->
            supportActionBar?.setDisplayShowTitleEnabled(false)
            binding.customTitleContainer.isVisible = true
            binding.tvCustomTitle.text = coin.name
            loadTokenImage(coin.imageUrl, binding.ivCoinIcon)
        }

        // The edit-mode value is read back in onCreateOptionsMenu to choose the icon.
        mainViewModel.editModeChangedEvent.observe(this) { invalidateOptionsMenu() }
    }

    /**
     * Also called from initUi with false when the app starts offline; only a restored connection
     * reaches the view model, while a loss just shows the banner.
     */
    override fun onNetworkAvailable(available: Boolean) {
        binding.noInternetText.isVisible = !available
        if (available) mainViewModel.onNetworkRestored()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is picked by the current destination; any other destination adds no items.
        when (navController.currentDestination?.id) {
            R.id.converterFragment -> {
                menuInflater.inflate(R.menu.converter_toolbar_menu, menu)
                // The edit icon reflects the last edit-mode value; null, before any event, counts
                // as off.
                menu.findItem(R.id.action_edit_mode).setIcon(
                    if (mainViewModel.editModeChangedEvent.value == true) R.drawable.ic_check_edit else R.drawable.ic_edit
                )
                val currencyItem = menu.findItem(R.id.action_default_currency)
                ActionDefaultCurrencyLayoutBinding.bind(currencyItem.actionView!!).tvTokenFlag.text =
                    preferences.getDefaultCurrency().name.substring(0, 2).toFlagEmoji()
                // Clicks on an action view do not reach onOptionsItemSelected by themselves, so
                // the click is routed there by hand.
                currencyItem.actionView!!.setOnClickListener { onOptionsItemSelected(currencyItem) }
            }
            R.id.futureInvestmentsFragment -> menuInflater.inflate(R.menu.future_investments_menu, menu)
            R.id.walletDetails -> menuInflater.inflate(R.menu.wallet_details_menu, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit_mode -> mainViewModel.toggleEditMode()
            // Only fiat choices are offered; after one is stored the menu is rebuilt so the flag
            // updates.
            R.id.action_default_currency ->
                ChooseTokenBottomSheetFragment.show(supportFragmentManager, showOnlyFiat = true) { currency ->
                    mainViewModel.setDefaultCurrency(currency)
                    invalidateOptionsMenu()
                }
            R.id.action_change_unit -> mainViewModel.onChangeUnitClicked()
            // Opens the history screen with horizontal slide animations for both the forward and
            // the back transition.
            R.id.action_history -> navController.animatedNavigate(
                R.id.calculationHistoryFragment,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            R.id.action_delete_wallet_item -> mainViewModel.onDeleteWalletItemEvent()
            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled item consumes the event; unknown items fall through to the default
        // handling.
        return true
    }

    /**
     * Up opens the drawer on a top-level destination or otherwise pops back; the default runs only
     * when NavController handles neither.
     */
    override fun onSupportNavigateUp() = navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    /**
     * Buys the remove-ads product; a completed purchase is stored and hides the ads.
     */
    private fun purchaseRemoveAds() {
        // Declared before it is built so the setup and query callbacks below can reach the client.
        lateinit var billingClient: BillingClient
        // A result counts only if the response is OK and some purchase of this product is in
        // PURCHASED state, so pending purchases change nothing here; a null purchase list counts
        // as empty.
        billingClient = BillingClient.newBuilder(this).setListener { billingResult, purchases ->
            val purchased = purchases.orEmpty().any {
                REMOVE_ADS_PRODUCT_ID in it.products && it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchased) {
                // Stores the flag, hides the menu entry and notifies the view model, all on the UI
                // thread.
                runOnUiThread {
                    preferences.putBoolean(Preferences.Keys.REMOVE_ADS_PURCHASED, true)
                    binding.converterNavigationView.menu.findItem(R.id.action_remove_ads).isVisible = false
                    mainViewModel.onRemoveAdsPurchased()
                }
            }
        }.enablePendingPurchases().build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup ends the flow without any message.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(REMOVE_ADS_PRODUCT_ID)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
                val query = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
                billingClient.queryProductDetailsAsync(query) { _, productDetailsList ->
                    val productDetails = productDetailsList.firstOrNull() ?: return@queryProductDetailsAsync
                    val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                    // The billing flow is launched on the UI thread; its outcome comes back
                    // through the listener set on the builder above.
                    runOnUiThread {
                        billingClient.launchBillingFlow(
                            this@MainActivity,
                            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
                        )
                    }
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }
}
