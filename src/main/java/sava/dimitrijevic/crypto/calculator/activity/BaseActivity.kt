package sava.dimitrijevic.crypto.calculator.activity

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding

import com.google.android.gms.ads.interstitial.InterstitialAd

import javax.inject.Inject

import sava.dimitrijevic.crypto.calculator.Preferences
import sava.dimitrijevic.crypto.calculator.util.loadInterstitialAd

/**
 * Binding is generic so each subclass supplies its own ViewBinding type through getViewBinding.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var binding: B

    abstract fun getViewBinding(): B

    @Inject
    lateinit var preferences: Preferences

    protected var interstitialAd: InterstitialAd? = null

    private var connectivityManager: ConnectivityManager? = null
    /**
     * Once set, this flag is never cleared, so every later onAvailable reports the network as
     * available again.
     */
    var connectionLost = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before setContentView and the hooks, so initUi, setViewListeners
        // and observeData can all use it.
        binding = getViewBinding()
        setContentView(binding.root)
        initUi(savedInstanceState)
        setViewListeners()
        observeData()

        setupInterstitialAd()
    }

    open fun initUi(savedInstanceState: Bundle?) {}

    open fun setViewListeners() {}

    open fun observeData() {}

    open fun onNetworkAvailable(available: Boolean) {}

    fun isNightModeEnabled(): Boolean {
        // True only when the masked uiMode equals UI_MODE_NIGHT_YES; the two inequality checks add
        // no extra cases beyond that.
        val isDarkModeEnabled =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK !=
                    Configuration.UI_MODE_NIGHT_NO && resources
            .configuration
            .uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_UNDEFINED &&
                    resources
                        .configuration
                        .uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        // A stored preference overrides the system state, so the system value only matters before
        // the user first toggles.
        return preferences.isNightModeEnabled(isDarkModeEnabled)
    }

    /**
     * Flips the effective state, persists the new choice and applies it app-wide through
     * AppCompatDelegate.
     */
    protected fun toggleNightMode() {
        if (isNightModeEnabled()) {
            preferences.setNightModeEnabled(false)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            preferences.setNightModeEnabled(true)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }

    /**
     * Network callbacks arrive off the main thread, so both handlers post their work through
     * runOnUiThread.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            runOnUiThread {
                if (connectionLost) {
                    onNetworkAvailable(true)
                }
            }
        }

        override fun onLost(network: Network) {
            runOnUiThread {
                onNetworkAvailable(false)
                connectionLost = true
            }
        }
    }

    /**
     * interstitialAd stays null until the load callback delivers an ad, and it is never loaded
     * when ads were removed.
     */
    private fun setupInterstitialAd() {
        if (preferences.isAdsRemoved()) {
            return
        }

        // Load ad
        loadInterstitialAd { interstitialAd = it }
    }

    override fun onResume() {
        super.onResume()
        // The callback is registered while the activity is resumed and dropped in onPause.
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onPause() {
        super.onPause()
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        // Clearing the reference makes the onDestroy unregister a no-op after onPause, avoiding a
        // second unregister of the same callback.
        connectivityManager = null
    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        connectivityManager = null
    }
}
