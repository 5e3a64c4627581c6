/*
 * Base for the app's view-binding fragments. onCreateView inflates the binding through
 * createBinding. onViewCreated then optionally starts an interstitial load and calls the three
 * hooks in a fixed order.
 */
package sava.dimitrijevic.crypto.calculator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.interstitial.InterstitialAd
import javax.inject.Inject
import sava.dimitrijevic.crypto.calculator.Preferences
import sava.dimitrijevic.crypto.calculator.util.loadInterstitialAd

/**
 * Inflates the binding and runs the subclass hooks once the view exists. With loadInterstitialAd,
 * an interstitial is loaded for the subclass to show, unless ads are removed.
 */
abstract class BaseFragment<T : ViewBinding>(private val loadInterstitialAd: Boolean) : Fragment() {
    /**
     * Set in onCreateView; as a lateinit property, reading it earlier throws.
     */
    lateinit var binding: T

    @Inject
    lateinit var preferences: Preferences

    /**
     * Null until a load succeeds, and null again after a failed load or once the ad has been
     * shown.
     */
    protected var interstitialAd: InterstitialAd? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun initUi() {}

    open fun setViewListeners() {}

    open fun observeData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (loadInterstitialAd && !preferences.isAdsRemoved()) {
            requireContext().loadInterstitialAd { interstitialAd = it }
        }
        // Views are initialised and listeners set before observeData, so data that arrives at once
        // finds them ready.
        initUi()
        setViewListeners()
        observeData()
    }
}
