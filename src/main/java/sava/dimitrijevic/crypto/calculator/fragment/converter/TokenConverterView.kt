/*
 * Shows a vertical list of coin rows in which typing an amount into one row fills the other rows
 * with the converted amount. addCoin inflates a row, wires its listeners and appends the coin to
 * coinsList in the same order as the row views, so a row's position among the SwipeRevealLayout
 * children indexes coinsList. Tapping a row makes it the selected one through setSelectedCoin. Its
 * text watcher turns the typed amount into currentValue, a shared base value, and calculateValues
 * converts that value back into each other row. Once two coins are present, an ad row is
 * reinserted after each added coin unless isAdsRemoved is set.
 */
package sava.dimitrijevic.crypto.calculator.fragment.converter

import android.animation.LayoutTransition
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.icu.util.Currency
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton

import java.text.DecimalFormat

import kotlin.random.Random

import sava.dimitrijevic.crypto.calculator.R
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.util.loadTokenImage
import sava.dimitrijevic.crypto.calculator.util.showKeyboard
import sava.dimitrijevic.crypto.calculator.util.toFlagEmoji
import sava.dimitrijevic.crypto.calculator.util.toggleVisibilityAnimation

class TokenConverterView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    /**
     * Must be set before addCoin, because its name goes to Currency.getInstance and its price
     * scales each row's hint; if it is unset, the exception is caught and the coin is not added.
     */
    lateinit var defaultCurrency: Coin
    var isAdsRemoved = false
    /**
     * Receives the row's position among the coin rows only, with the ad row not counted.
     */
    var onChangeCoin: (index: Int) -> Unit = {}
    var onListEmpty: () -> Unit = {}
    var onCoinRemoved: (coin: Coin) -> Unit = {}
    private val coinsList = mutableListOf<Coin>()
    private var adAdded = false
    /**
     * Base value derived from the selected row's input; 0 stands for empty or unparsable input,
     * and calculateValues then clears the other rows.
     */
    private var currentValue: Float = 0f
    /**
     * Id of the row whose input drives the others; while it is empty, no row's watcher acts.
     */
    private var selectedCoinId: String = ""
    /**
     * Used for values below 1, e.g. 0.00002 is shown as 0.00002000, while formatterBig shows
     * 1234.5 as 1234.5000.
     */
    private val formatterSmall: DecimalFormat = DecimalFormat("0.00000000")
    private val formatterBig: DecimalFormat = DecimalFormat("0.0000")

    init {
        // Animates rows and the ad row as they are added and removed.
        layoutTransition = LayoutTransition()
    }

    fun addCoin(coin: Coin) {
        try {
            // A coin equal to one already listed is ignored, so no second row appears for it.
            if (coinsList.contains(coin)) return
            val tokenView = LayoutInflater.from(context)
                .inflate(R.layout.item_converter_token, this, false)
            tokenView.tag = coin.id
            tokenView.findViewById<EditText>(R.id.et_token_value).setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> setSelectedCoin(coin, tokenView)
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement after ACTION_UP has selected the row.
                false
            }
            tokenView.findViewById<TextView>(R.id.et_token_value)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // calculateValues sets text on the other rows, which fires their watchers
                        // too; this check makes them return at once, so only the selected row
                        // feeds currentValue and no loop forms.
                        if (selectedCoinId != coin.id) return
                        currentValue = try {
                            if (editable?.length == 0) {
                                toggleVisibilityAnimation(
                                    tokenView.findViewById(R.id.copy_container),
                                    false
                                )
                                0f
                            } else {
                                toggleVisibilityAnimation(
                                    tokenView.findViewById(R.id.copy_container),
                                    true
                                )
                                // Crypto amounts are multiplied by price and fiat amounts divided,
                                // e.g. 2 of a coin priced 20000 gives 40000, and 90 of a fiat
                                // priced 0.9 gives 100.
                                val newValue = if (coin.isFiat)
                                    editable.toString().toFloat() / coin.price
                                else
                                    editable.toString().toFloat() * coin.price
                                newValue.toFloat()
                            }
                        } catch (e: Exception) {
                            // Input that does not parse as a float, such as "." alone, hides the
                            // copy button and counts as 0.
                            toggleVisibilityAnimation(
                                tokenView.findViewById(R.id.copy_container),
                                false
                            )
                            0f
                        }

                        // Runs even for 0, so emptying the selected field also empties the other
                        // rows.
                        calculateValues(currentValue)
                    }

                    override fun beforeTextChanged(
                        cs: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
            tokenView.findViewById<TextView>(R.id.tv_token_name).setOnClickListener {
                // Only SwipeRevealLayout children are counted, so an ad row placed between coin
                // rows does not shift the index.
                val index = children.toList().filter { it is SwipeRevealLayout }.indexOf(tokenView)
                onChangeCoin(index)
            }
            tokenView.findViewById<ConstraintLayout>(R.id.token_container).setOnClickListener {
                setSelectedCoin(coin, tokenView)
            }
            tokenView.findViewById<FrameLayout>(R.id.container_delete).setOnClickListener {
                val index = children.toList().filter { it is SwipeRevealLayout }.indexOf(tokenView)
                // coinsList and the row views are appended together, so this index finds the row's
                // coin; the callback gets the coin before it is removed.
                onCoinRemoved(coinsList[index])
                coinsList.removeAt(index)
                removeView(tokenView)
                if (coinsList.isEmpty()) onListEmpty()
            }
            tokenView.findViewById<MaterialButton>(R.id.btn_copy).setOnClickListener {
                val clip: ClipData = ClipData.newPlainText(
                    "Crypto Calculator - ${coin.symbol}",
                    tokenView.findViewById<EditText>(R.id.et_token_value).text
                )
                // Alpha is reset because the previous fade left the icon at 0.
                tokenView.findViewById<ImageView>(R.id.iv_copy_success).alpha = 1f
                tokenView.findViewById<View>(R.id.iv_copy_success).visibility = VISIBLE
                tokenView.findViewById<ImageView>(R.id.iv_copy_success)
                    .post {
                        // Waits 500 ms, fades out over 500 ms, then hides the icon with GONE.
                        tokenView.findViewById<ImageView>(R.id.iv_copy_success).animate()
                            .setStartDelay(500)
                            .alpha(0f)
                            .setDuration(500)
                            .withEndAction {
                                tokenView.findViewById<View>(R.id.iv_copy_success).visibility = GONE
                            }.start()
                    }

                val clipboard: ClipboardManager =
                    tokenView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(clip)
            }
            if (coin.isFiat) {
                // The first two characters of the name go to toFlagEmoji; a name shorter than two
                // characters throws, the exception is caught and the row is not added.
                tokenView.findViewById<TextView>(R.id.tv_token_flag).text =
                    coin.name.substring(0, 2).toFlagEmoji()
                tokenView.findViewById<View>(R.id.tv_token_flag).visibility = VISIBLE
                tokenView.findViewById<View>(R.id.iv_token_image).visibility = INVISIBLE
            } else {
                tokenView.context.loadTokenImage(
                    coin.imageUrl, tokenView.findViewById<ImageView>(R.id.iv_token_image)
                )
                tokenView.findViewById<View>(R.id.iv_token_image).visibility = VISIBLE
                tokenView.findViewById<View>(R.id.tv_token_flag).visibility = GONE
            }
            tokenView.findViewById<TextView>(R.id.tv_token_name).text =
                if (coin.isFiat) coin.name.uppercase() else coin.symbol.uppercase()
            val symbol: String = Currency.getInstance(defaultCurrency.name).symbol
            // The hint shows the price of one unit in the default currency, e.g. default price 1
            // with fiat price 0.9 gives 1.1111, and a crypto priced 0.5 gives 0.50000000.
            val price = if (coin.isFiat)
                defaultCurrency.price / coin.price
            else
                coin.price * defaultCurrency.price
            tokenView.findViewById<EditText>(R.id.et_token_value).hint =
                if (price < 1) "$symbol ${formatterSmall.format(price)}"
                else "$symbol ${formatterBig.format(price)}"
            tokenView.findViewById<ConstraintLayout>(R.id.token_container).setBackgroundColor(
                ContextCompat.getColor(tokenView.context, R.color.backgroundColor)
            )
            // The list entry and the view are added only after every step above succeeded, so a
            // failure leaves neither behind.
            coinsList.add(coin)
            addView(tokenView)
            showAd()

            // Fills the new row from the current base value, or leaves it empty when that value is
            // 0.
            calculateValues(currentValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setSelectedCoin(coin: Coin, tokenView: View) {
        // Tapping the already selected row keeps its typed text.
        if (selectedCoinId == coin.id) return
        // The id is set before the field is cleared, so this row's own watcher runs on the empty
        // text, sets currentValue to 0 and clears the other rows.
        selectedCoinId = coin.id
        tokenView.findViewById<ConstraintLayout>(R.id.token_container)
            .setBackgroundColor(
                ContextCompat.getColor(context, R.color.converterSelectedBackgroundColor)
            )
        tokenView.findViewById<EditText>(R.id.et_token_value).text.clear()
        showKeyboard(tokenView.findViewById(R.id.et_token_value))
        // Clearing the other rows does not trigger recalculation, because their watchers skip rows
        // that are not selected.
        updateOthers()
    }

    private fun updateOthers() {
        children.filterIsInstance<SwipeRevealLayout>().forEach {
            if (it.tag != selectedCoinId) {
                it.findViewById<ConstraintLayout>(R.id.token_container).setBackgroundColor(
                    ContextCompat.getColor(context, R.color.backgroundColor)
                )
                it.findViewById<EditText>(R.id.et_token_value).text.clear()
            }
        }
    }

    /**
     * Inverse of the watcher's conversion, e.g. a base of 40000 gives 36000.0000 for a fiat priced
     * 0.9, 20.0000 for a crypto priced 2000 and 0.40000000 for a crypto priced 100000.
     */
    private fun calculateValues(startingValue: Float) {
        children.filterIsInstance<SwipeRevealLayout>().forEach {
            if (it.tag != selectedCoinId) {
                if (startingValue == 0f) {
                    it.findViewById<EditText>(R.id.et_token_value).text.clear()
                    toggleVisibilityAnimation(it.findViewById(R.id.copy_container), false)
                } else {
                    // Rows are matched to coins through the tag, which addCoin set to coin.id.
                    val coin = coinsList.firstOrNull { coin -> coin.id == it.tag } ?: return
                    val value = if (coin.isFiat)
                        startingValue * coin.price
                    else
                        startingValue / coin.price
                    it.findViewById<EditText>(R.id.et_token_value).setText(
                        if (value < 1) formatterSmall.format(value) else formatterBig.format(value)
                    )
                    toggleVisibilityAnimation(it.findViewById(R.id.copy_container), true)
                }
            }
        }
    }

    private fun showAd() {
        // Called after every added coin, so a new ad request is built each time; nothing is shown
        // with fewer than two coins or when ads are removed.
        if (coinsList.size < 2) return
        if (isAdsRemoved) return
        val adView: View = LayoutInflater.from(context).inflate(
            R.layout.item_ad_view, this, false
        )
        adView.findViewById<AdView>(R.id.ad_converter).loadAd(AdRequest.Builder().build())
        // Up to 7 coins the ad goes last; with more it is placed at a random position
        if (coinsList.size <= 7)
            // Any previous ad is removed before the new one is added, so only one ad row is kept.
            if (adAdded) {
                if (children.filterIsInstance<AdView>().any())
                    removeView(children.filterIsInstance<AdView>().first())
                addView(adView)
            } else addView(adView)
        else
            if (adAdded) {
                removeView(children.filterIsInstance<AdView>().first())
                // The index runs from 2 up to size minus 1, e.g. with 8 coins it falls between
                // child positions 2 and 7, never above the first two rows.
                addView(adView, Random.nextInt(2, coinsList.size))
            } else
                addView(adView, Random.nextInt(2, coinsList.size))
        adAdded = true
    }

    /**
     * Removes the first AdView child; when there is none, the exception is caught and printed.
     */
    fun removeAd() {
        try {
            removeView(children.filterIsInstance<AdView>().first())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes every row and the ad, and empties coinsList so that the same coins can be added
     * again.
     */
    fun clearView() {
        removeAllViews()
        coinsList.clear()
    }
}
