/*
 * Projects the return on a crypto investment and shows and stores the result. In money mode it
 * takes the current price, the amount invested and a future price, and works out the profit, the
 * percentage and the price multiple. In unit mode it takes a number of coins and works out their
 * value at the future price. Picking a coin fills the current price, and the price is first
 * refreshed through the view model when the device is online. An activity-level event switches
 * between the modes by swapping two constraint sets. Nonzero results are saved through
 * insertCalculation, and interstitial and banner ads are gated by preferences.
 */
package sava.dimitrijevic.crypto.calculator.fragment.futureinvestments

import android.animation.ValueAnimator
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.math.abs
import sava.dimitrijevic.crypto.calculator.R
import sava.dimitrijevic.crypto.calculator.activity.main.MainViewModel
import sava.dimitrijevic.crypto.calculator.databinding.FragmentFutureInvestmentBinding
import sava.dimitrijevic.crypto.calculator.fragment.BaseFragment
import sava.dimitrijevic.crypto.calculator.fragment.ChooseTokenBottomSheetFragment
import sava.dimitrijevic.crypto.calculator.model.Calculation
import sava.dimitrijevic.crypto.calculator.model.CalculationType
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.util.hasInternetConnection
import sava.dimitrijevic.crypto.calculator.util.loadTokenImage
import sava.dimitrijevic.crypto.calculator.util.showToast

/**
 * Delay in milliseconds, used by postDelayed, before a loaded banner replaces the information
 * container.
 */
private const val SHOW_AD_DELAY = 7500L

@AndroidEntryPoint(BaseFragment::class)
class FutureInvestmentsFragment : Hilt_FutureInvestmentsFragment<FragmentFutureInvestmentBinding>(true) {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFutureInvestmentBinding {
        // The layout is inflated with the fragment's own layoutInflater and no parent; the
        // container argument is not used.
        return FragmentFutureInvestmentBinding.inflate(layoutInflater, null, false)
    }

    private val mainViewModel: MainViewModel by activityViewModels()
    private val futureInvestmentsViewModel: FutureInvestmentsViewModel by viewModels()

    /**
     * Both sets are cloned from fieldsInnerLayout in setupConstraintSets, so they must be created
     * before setCalculationType is first called.
     */
    private lateinit var defaultConstraintSet: ConstraintSet
    private lateinit var calculateByUnitConstraintSet: ConstraintSet

    /**
     * Starts in money mode, which matches the layout as inflated and the default set cloned from
     * it.
     */
    private var currentCalculationType: CalculationType = CalculationType.MONEY

    /**
     * These three results are shared state: the calculate methods write them, setProfitText and
     * setMultipliedValue read them, and Clear resets them to 0.
     */
    private var lastCalculatedProfit: Float = 0f
    private var lastCalculatedPercentage: Float = 0f
    private var lastPriceMultiplied: Float = 0f

    /**
     * setupConstraintSets runs first so the default set captures the untouched layout before any
     * mode switch changes it.
     */
    override fun initUi() {
        setupConstraintSets()
        setupBannerAd()
        animateScroll()
    }

    override fun setViewListeners() {
        binding.btnCalculate.setOnClickListener {
            if (!checkFields()) return@setOnClickListener
            // When preferences say an ad is due, the interstitial is shown if it is not null;
            // otherwise only the counter moves. The calculation runs in both cases.
            if (preferences.shouldShowFutureInvestmentsAd()) interstitialAd?.show(requireActivity())
            else preferences.incrementFutureInvestmentsAdsCounter()
            if (currentCalculationType == CalculationType.MONEY) calculate() else calculateByUnit()
            binding.btnClear.visibility = View.VISIBLE
        }

        binding.btnClear.setOnClickListener {
            binding.etCurrentPrice.text?.clear()
            binding.etInvestmentAmount.editText?.text?.clear()
            binding.etFuturePrice.editText?.text?.clear()
            lastCalculatedProfit = 0f
            lastCalculatedPercentage = 0f
            lastPriceMultiplied = 0f
            binding.tvProfitText.text = getString(R.string.fia_profit_text)
            binding.tvProfitValue.text = getString(R.string.default_value)
            binding.tvProfitValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
            binding.tvMultipliedAmount.visibility = View.GONE
            binding.tvProfitPercentage.visibility = View.GONE
            binding.etCurrentPrice.requestFocus()
        }

        binding.tvTokenName.setOnClickListener {
            // The chosen coin's id is saved as the last used coin. When online, addCoin goes
            // through the view model, and setCoin runs later from the updatedPriceCoinData
            // observer; when offline, the coin's stored price is shown at once.
            ChooseTokenBottomSheetFragment.show(childFragmentManager, showOnlyCrypto = true) { coin ->
                preferences.setLastUsedCoin(coin.id)
                if (requireContext().hasInternetConnection()) futureInvestmentsViewModel.addCoin(coin)
                else setCoin(coin)
            }
        }

        // The current price is a plain EditText inside a custom container, so the focus outline is
        // drawn by swapping the container background.
        binding.etCurrentPrice.setOnFocusChangeListener { _, hasFocus ->
            binding.currentPriceContainer.background = if (hasFocus) ContextCompat.getDrawable(requireContext(), R.drawable.outlined_background_focused) else ContextCompat.getDrawable(
                    requireContext(), R.drawable.outlined_background_normal
                )
        }

        binding.btnTenPercent.setOnClickListener { setFuturePriceInPercent(10) }

        binding.btnFiftyPercent.setOnClickListener { setFuturePriceInPercent(50) }

        // An increase of 100 percent doubles the price, for example 50 becomes 100.
        binding.btnTwoTimes.setOnClickListener { setFuturePriceInPercent(100) }
    }

    private fun animateScroll() {
        // Scrolls the row of preset buttons to the right end after one second, then back to the
        // left after another second, to show that the row scrolls.
        binding.containerAdditionButtons.postDelayed({
            binding.containerAdditionButtons.fullScroll(View.FOCUS_RIGHT)
            binding.containerAdditionButtons.postDelayed({
                binding.containerAdditionButtons.fullScroll(View.FOCUS_LEFT)
            }, 1000L)
        }, 1000L)
    }

    /**
     * Writes a future price that is the current price raised by the given percentage. An empty or
     * non-numeric current price shows a toast and leaves the field as it is.
     */
    private fun setFuturePriceInPercent(increaseValue: Int) {
        if (binding.etCurrentPrice.text.toString().isEmpty()) {
            requireContext().showToast(R.string.fia_current_price_empty)
            return
        }
        val currentPrice = binding.etCurrentPrice.text.toString().toFloatOrNull()
            ?: return requireContext().showToast(R.string.fia_error_invalid_input_text)
        // For example, 10 percent of 200 gives 0.1 * 200 + 200 = 220.
        val newFuturePrice = (increaseValue.toFloat() / 100 * currentPrice) + currentPrice
        binding.etFuturePrice.editText?.setText(newFuturePrice.toString())
    }

    private fun setCoin(coin: Coin) {
        requireContext().loadTokenImage(coin.imageUrl, binding.ivTokenImage)
        // Locale.ROOT keeps the uppercased symbol the same on every device locale.
        binding.tvTokenName.text = coin.symbol.uppercase(Locale.ROOT)
        binding.etCurrentPrice.setText(coin.price.toString())
    }

    override fun observeData() {
        // Null means no last used coin; otherwise it is handled like a freshly picked coin.
        futureInvestmentsViewModel.lastUsedCoinData.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (requireContext().hasInternetConnection()) futureInvestmentsViewModel.addCoin(it)
            else setCoin(it)
        }
        futureInvestmentsViewModel.updatedPriceCoinData.observe(viewLifecycleOwner) {
            it ?: return@observe
            setCoin(it)
        }
        // The event carries no mode, so each emission flips between MONEY and UNIT.
        mainViewModel.onChangeUnitEvent.observe(viewLifecycleOwner) {
            if (currentCalculationType == CalculationType.MONEY) setCalculationType(CalculationType.UNIT) else setCalculationType(CalculationType.MONEY)
        }
        // After the purchase the banner is hidden at once and the information container takes its
        // place.
        mainViewModel.onRemoveAdsPurchasedEvent.observe(viewLifecycleOwner) {
            binding.adBanner.visibility = View.GONE
            binding.informationContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The unit set hides the current price field and its label, and a gone margin of 0 on the
     * amount label's top lets it move up without leaving a gap.
     */
    private fun setupConstraintSets() {
        defaultConstraintSet = ConstraintSet()
        defaultConstraintSet.clone(binding.fieldsInnerLayout)
        calculateByUnitConstraintSet = ConstraintSet()
        calculateByUnitConstraintSet.clone(binding.fieldsInnerLayout)
        calculateByUnitConstraintSet.setVisibility(binding.currentPriceContainer.id, View.GONE)
        calculateByUnitConstraintSet.setVisibility(binding.tvCurrentPrice.id, View.GONE)
        calculateByUnitConstraintSet.setGoneMargin(binding.tvInvestmentAmount.id, ConstraintSet.TOP, 0)
    }

    private fun setupBannerAd() {
        // No banner is requested once ads have been removed.
        if (preferences.isAdsRemoved()) return
        val adRequest = AdRequest.Builder().build()
        binding.adBanner.loadAd(adRequest)
        binding.adBanner.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // A loaded banner is not shown at once; after SHOW_AD_DELAY (7.5 seconds) it swaps
                // places with the information container.
                binding.informationContainer.postDelayed({
                    binding.adBanner.visibility = View.VISIBLE
                    binding.informationContainer.visibility = View.GONE
                }, SHOW_AD_DELAY)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                binding.adBanner.visibility = View.GONE
                binding.informationContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns false at the first problem found. Direct TextInputLayout children get an inline
     * error, and the error is cleared when their text is numeric. The current price, which is not
     * a TextInputLayout, is reported with a toast instead.
     */
    private fun checkFields(): Boolean {
        binding.fieldsInnerLayout.children.forEach {
            if (it is TextInputLayout) {
                if (it.visibility == View.VISIBLE && it.editText?.text.toString().isEmpty()) {
                    it.error = getString(R.string.fia_error_empty_text)
                    return false
                }
                if (it.editText?.text.toString().toFloatOrNull() == null) {
                    it.error = getString(R.string.fia_error_invalid_input_text)
                    return false
                } else it.isErrorEnabled = false
            }
            // The current price is hidden in unit mode, which does not use it.
            val currentPriceShown = binding.currentPriceContainer.visibility == View.VISIBLE
            if (currentPriceShown && binding.etCurrentPrice.text.toString().isEmpty()) {
                requireContext().showToast(R.string.fia_current_price_empty)
                return false
            }
            if (currentPriceShown && binding.etCurrentPrice.text.toString().toFloatOrNull() == null) {
                requireContext().showToast(R.string.fia_error_invalid_input_text)
                return false
            }
        }
        return true
    }

    private fun calculateByUnit() {
        // toFloat is reached only after checkFields has passed; the current price is not read in
        // this mode.
        val numberOfCoins = binding.etInvestmentAmount.editText?.text.toString().toFloat()
        val newFuturePrice = binding.etFuturePrice.editText?.text.toString().toFloat()

        // The result is the total value of the coins, for example 3 coins at 40 gives 120.
        // Percentage and multiple are zeroed so that stale money-mode values are not displayed.
        lastCalculatedProfit = numberOfCoins * newFuturePrice
        lastCalculatedPercentage = 0f
        lastPriceMultiplied = 0f

        setProfitText()
        setProfit(binding.tvProfitValue, lastCalculatedProfit, R.string.profit_format, R.string.loss_format)
        binding.tvProfitPercentage.visibility = View.GONE
        binding.tvMultipliedAmount.visibility = View.GONE
        // A zero result is shown but not saved; saved unit results are tagged with the UNIT type
        // name.
        if (lastCalculatedProfit != 0f)
            futureInvestmentsViewModel.insertCalculation(
                Calculation(
                    investmentAmount = numberOfCoins,
                    futurePrice = newFuturePrice,
                    profitAmount = lastCalculatedProfit,
                    calculationType = CalculationType.UNIT.toString()
                )
            )
    }

    private fun calculate() {
        binding.tvMultipliedAmount.visibility = View.GONE
        val currentPrice = binding.etCurrentPrice.text.toString().toFloat()
        val investmentAmount = binding.etInvestmentAmount.editText?.text.toString().toFloat()
        val newFuturePrice = binding.etFuturePrice.editText?.text.toString().toFloat()
        // For example, 1000 invested at 50 buys 20 coins; at 75 they are worth 1500, so the profit
        // is 500, the percentage is 500 / 1000 * 100 = 50 and the multiple is 75 / 50 = 1.5.
        val numberOfCoins = investmentAmount / currentPrice
        // When the current price is 0, the division gives NaN or infinity. The method then
        // returns before anything is shown or stored, so the old result stays on screen.
        if (!numberOfCoins.isFinite()) return
        lastCalculatedProfit = (numberOfCoins * newFuturePrice) - investmentAmount
        lastCalculatedPercentage = (lastCalculatedProfit / investmentAmount) * 100
        lastPriceMultiplied = newFuturePrice / currentPrice

        // The fields are assigned above because setProfitText and setMultipliedValue read them
        // rather than taking arguments.
        setProfit(binding.tvProfitValue, lastCalculatedProfit, R.string.profit_format, R.string.loss_format)
        setProfit(binding.tvProfitPercentage, lastCalculatedPercentage, R.string.profit_percentage_format, R.string.percentage_loss_format)
        setProfitText()
        setMultipliedValue()
        if (lastCalculatedProfit != 0f)
            futureInvestmentsViewModel.insertCalculation(
                Calculation(
                    priceAtTime = currentPrice,
                    investmentAmount = investmentAmount,
                    futurePrice = newFuturePrice,
                    profitAmount = lastCalculatedProfit,
                    profitPercentage = lastCalculatedPercentage,
                    priceMultiplied = lastPriceMultiplied
                )
            )
    }

    /**
     * Applying a set changes only the constraints and visibilities in fieldsInnerLayout; the label
     * and hint of the amount field are switched by hand to match the mode.
     */
    private fun setCalculationType(type: CalculationType) {
        currentCalculationType = type
        if (type == CalculationType.UNIT) {
            calculateByUnitConstraintSet.applyTo(binding.fieldsInnerLayout)
            binding.tvInvestmentAmount.text = getString(R.string.fia_amount_of_coins)
            binding.etInvestmentAmount.hint = getString(R.string.fia_num_of_coins)
        } else {
            defaultConstraintSet.applyTo(binding.fieldsInnerLayout)
            binding.tvInvestmentAmount.text = getString(R.string.fia_investment_amount)
            binding.etInvestmentAmount.hint = getString(R.string.fia_investment_hint)
        }
    }

    /**
     * Counts the text up from 0 to the value over 300 ms, formatting each frame with the profit
     * string or, for a negative value, the loss string with the sign dropped. A value of 0 leaves
     * the text empty.
     */
    private fun setProfit(textView: TextView, value: Float, @StringRes profitRes: Int, @StringRes lossRes: Int) {
        // Only a positive value is green; zero and losses are red.
        val color = if (value > 0f) R.color.green else R.color.red
        val animator = ValueAnimator.ofFloat(0f, value)
        animator.duration = 300L
        animator.addUpdateListener { anim ->
            val titleText =
                when {
                    value > 0f -> getString(profitRes, anim.animatedValue as Float)
                    value < 0f -> getString(lossRes, abs(anim.animatedValue as Float))
                    else -> ""
                }

            textView.text = titleText
        }
        animator.start()
        // Visibility is decided from the text the view holds when start() returns.
        textView.visibility = if (textView.text.isBlank()) View.GONE else View.VISIBLE
        textView.setTextColor(ContextCompat.getColor(requireContext(), color))
    }

    /**
     * The multiple is shown only for a profit; a loss or break-even hides it.
     */
    private fun setMultipliedValue() {
        if (lastCalculatedProfit <= 0f) {
            binding.tvMultipliedAmount.visibility = View.GONE
            return
        }

        // A multiple of 100 or more picks the first of the two symbols and slides the text in from
        // the top; a smaller multiple uses the other symbol and slides it in from the bottom.
        val emoji = if (lastPriceMultiplied >= 100f) "\uD83C\uDF15" else "\uD83D\uDE80"
        val slideDirection = if (lastPriceMultiplied >= 100F) Gravity.TOP else Gravity.BOTTOM

        binding.tvMultipliedAmount.text =
            getString(
                R.string.profit_multiplied_format,
                lastPriceMultiplied,
                emoji
            )
        val slideTransition = Slide(slideDirection).apply {
            duration = 300L
            addTarget(binding.tvMultipliedAmount)
        }

        // The transition is started before the visibility change so that only tvMultipliedAmount
        // slides, inside profitContainer.
        TransitionManager.beginDelayedTransition(binding.profitContainer, slideTransition)
        binding.tvMultipliedAmount.visibility = if (lastPriceMultiplied != 0f) View.VISIBLE else View.GONE
    }

    /**
     * Picks the heading from the sign of the last profit, with a neutral text for exactly 0.
     */
    private fun setProfitText() {
        binding.tvProfitText.text = when {
            lastCalculatedProfit > 0f -> getString(R.string.fia_profit_text)
            lastCalculatedProfit < 0f -> getString(R.string.fia_loss_text)
            else -> getString(R.string.fia_neutral_text)
        }
    }
}
