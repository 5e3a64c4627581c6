/*
 * Gives wallet screens a shared way to total a list of wallet transactions and show the results in
 * caller-supplied views. setupWalletBasics sums current value, bought value, overall change and
 * 24h change per transaction, then scales them by defaultCurrency.price. It hands the results to
 * setTotalChange and set24HourChange, which use formatValue and calculatePercentageChange.
 * Subclasses must assign defaultCurrency and defaultCurrencySymbol before calling
 * setupWalletBasics. A confirmation dialog helper for deleting all transactions is also provided.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.math.abs
import sava.dimitrijevic.crypto.calculator.R
import sava.dimitrijevic.crypto.calculator.fragment.BaseFragment
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.model.TransactionType
import sava.dimitrijevic.crypto.calculator.model.WalletTransaction

abstract class BaseWalletFragment<T : ViewBinding>: BaseFragment<T>(true){
    /**
     * lateinit with no default: reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException, so the totals can't be computed until it is set.
     */
    protected lateinit var defaultCurrency: Coin
    protected lateinit var defaultCurrencySymbol: String

    /**
     * onDelete runs only on the positive button; the negative button has a null listener, so it
     * just closes the dialog.
     */
    fun showDeleteAllTransactionsDialog(
        message: String = getString(R.string.delete_all_transactions_confirmation),
        onDelete: () -> Unit
    ) {
        MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_App)
            .setTitle(getString(R.string.delete))
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> onDelete() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    protected fun setupWalletBasics(
        walletTransactions: List<WalletTransaction>,
        tvTotal: TextView,
        tvTotalChange: TextView,
        tvTotalChangePercentage: TextView,
        ivTotalChangePercentage: ImageView,
        tv24hChange: TextView,
        tv24hChangePercentage: TextView,
        iv24hChangePercentage: ImageView
    ) {
        // The four running sums stay unscaled until after the loop, where each is multiplied by
        // defaultCurrency.price.
        var totalInvestmentValue = 0.0
        var totalChangeInDefaultCurrency = 0.0
        var totalBoughtValue = 0.0
        var previousTotalInvestmentValue = 0.0

        walletTransactions.forEach {
            // The holding's current value. Same coin: amount is a quantity, so it is multiplied by
            // the price. Otherwise amount / boughtPrice gives the quantity, e.g. 100 / 50 = 2
            // coins, which at a price of 60 is worth 120.
            val currentValue = if (it.investmentCoin.id == it.coinId) {
                it.amount * it.coin.price
            } else {
                (it.amount / it.boughtPrice) * it.coin.price.toFloat()
            }
            // Cost basis in three cases. Same coin: amount × boughtPrice ÷
            // boughtPriceCurrency.price, e.g. 2 × 50 ÷ 0.5 = 200. Otherwise amount is divided by
            // the default currency's price or by the investment coin's price. The Float round trip
            // trims the result to Float precision.
            val boughtValueInDefaultCurrency = if (it.investmentCoin.id == it.coinId) {
                (it.amount * it.boughtPrice) / it.boughtPriceCurrency.price
            } else if (it.investmentCoin.id == defaultCurrency.id) {
                (it.amount) / defaultCurrency.price
            } else {
                (it.amount) / it.investmentCoin.price
            }.toFloat().toDouble()

            // Value scaled by the coin's 24h change percentage
            val previousTotalValue = (1 + (it.coin.change24Hour / 100)) * currentValue

            // Only the cost basis is added for every transaction type; SELL rows do not subtract
            // from it.
            totalBoughtValue += boughtValueInDefaultCurrency
            // A SELL subtracts its current value, so the total goes negative when sales outweigh
            // purchases.
            totalInvestmentValue += if (it.transactionType == TransactionType.BUY) currentValue else -currentValue
            // BUY adds value minus cost, e.g. 120 − 100 = 20, while SELL subtracts its whole
            // current value.
            totalChangeInDefaultCurrency += if (it.transactionType == TransactionType.BUY) currentValue - boughtValueInDefaultCurrency else -currentValue
            // Despite its name, this accumulates only the 24h delta, change24Hour / 100 ×
            // currentValue: 120 at 5% adds 6, and a SELL subtracts it.
            previousTotalInvestmentValue += if (it.transactionType == TransactionType.BUY) previousTotalValue - currentValue else -(previousTotalValue - currentValue)
        }
        val totalValue = (totalInvestmentValue * defaultCurrency.price).toFloat()
        // The sign is written as a separate prefix so formatValue only ever receives a
        // non-negative amount.
        tvTotal.text = "${if (totalValue < 0F) "-" else ""}$defaultCurrencySymbol ${formatValue(abs(totalValue))}"

        val totalChangeValue = (totalChangeInDefaultCurrency * defaultCurrency.price).toFloat()
        setTotalChange(
            totalChange = totalChangeValue,
            tvTotalChange = tvTotalChange,
            totalChangePercentage = calculatePercentageChange(totalChangeValue, (totalBoughtValue * defaultCurrency.price).toFloat()),
            tvTotalChangePercentage = tvTotalChangePercentage,
            ivTotalChangePercentage = ivTotalChangePercentage
        )


        val change24HourValue = previousTotalInvestmentValue * defaultCurrency.price
        // Delta over current total, e.g. 6 / 120 × 100 = 5%.
        val total24hChangePercentage = calculatePercentageChange(previousTotalInvestmentValue.toFloat(), totalInvestmentValue.toFloat())
        // The 24h views are hidden for a negative total and set back to VISIBLE otherwise, so a
        // view hidden on an earlier call reappears.
        if (totalValue < 0) {
            tv24hChange.visibility = View.GONE
            tv24hChangePercentage.visibility = View.GONE
            iv24hChangePercentage.visibility = View.GONE
        } else {
            tv24hChange.visibility = View.VISIBLE
            tv24hChangePercentage.visibility = View.VISIBLE
            iv24hChangePercentage.visibility = View.VISIBLE
            set24HourChange(
                changeIn24Hour = change24HourValue.toFloat(),
                tv24hChange = tv24hChange,
                total24hChangePercentage = total24hChangePercentage,
                tv24hChangePercentage = tv24hChangePercentage,
                iv24hChangePercentage = iv24hChangePercentage
            )
        }
    }
    /**
     * A zero change counts as positive: it gets the "+" prefix and green. The percentage's colour
     * and arrow are chosen from the percentage, not from the amount.
     */
    private fun setTotalChange(
        totalChange: Float,
        tvTotalChange: TextView,
        totalChangePercentage: Float,
        tvTotalChangePercentage: TextView,
        ivTotalChangePercentage: ImageView) {
        if (totalChange < 0f) {
            tvTotalChange.text = getString(R.string.wallet_change_format, "-", defaultCurrencySymbol, formatValue(abs(totalChange)), getString(R.string.total))
            tvTotalChange.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        } else {
            tvTotalChange.text = getString(R.string.wallet_change_format, "+", defaultCurrencySymbol, formatValue(totalChange), getString(R.string.total))
            tvTotalChange.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
        }
        val color = if (totalChangePercentage < 0f) R.color.red else R.color.green
        tvTotalChangePercentage.setTextColor(ContextCompat.getColor(requireContext(), color))
        ivTotalChangePercentage.imageTintList = ContextCompat.getColorStateList(requireContext(), color)
        // The arrow turns to 180 only for a positive change. For zero or a negative change, it
        // turns back to 0.
        ivTotalChangePercentage.rotation = if (totalChangePercentage > 0f) 180F else 0F
        tvTotalChangePercentage.text = getString(R.string.percentage_format, abs(totalChangePercentage))
    }

    /**
     * Same layout rules as setTotalChange, with the 24h label and a zero change also shown in
     * green with "+".
     */
    private fun set24HourChange(changeIn24Hour: Float, tv24hChange: TextView, total24hChangePercentage: Float, tv24hChangePercentage: TextView, iv24hChangePercentage: ImageView) {
        if (changeIn24Hour < 0f) {
            tv24hChange.text = getString(R.string.wallet_change_format, "-", defaultCurrencySymbol, formatValue(abs(changeIn24Hour)), getString(R.string.hour_24))
            tv24hChange.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        } else {
            tv24hChange.text = getString(R.string.wallet_change_format, "+", defaultCurrencySymbol, formatValue(abs(changeIn24Hour)), getString(R.string.hour_24))
            tv24hChange.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
        }
        val color = if (total24hChangePercentage < 0f) R.color.red else R.color.green
        tv24hChangePercentage.setTextColor(ContextCompat.getColor(requireContext(), color))
        iv24hChangePercentage.imageTintList = ContextCompat.getColorStateList(requireContext(), color)
        iv24hChangePercentage.rotation = if (total24hChangePercentage > 0f) 180F else 0F
        tv24hChangePercentage.text = getString(R.string.percentage_format, abs(total24hChangePercentage))
    }

    /**
     * Picks a unit suffix by size, e.g. 250000 → "250.00k" and 2500000 → "2.50m". Values under
     * 100,000 keep two plain decimals, e.g. 99999 → "99999.00", and values from 10^12 up show
     * fixed text.
     */
    private fun formatValue(value: Float): String {
        return when {
            value >= 1_000_000_000_000 -> {
                "Too rich"
            }
            value >= 1_000_000_000 -> {
                "%.2f".format(value / 1_000_000_000) + "b"
            }
            value >= 1_000_000 -> {
                "%.2f".format(value / 1_000_000) + "m"
            }
            value >= 100_000 -> {
                "%.2f".format(value / 1_000) + "k"
            }
            else -> {
                "%.2f".format(value)
            }
        }
    }

    private fun calculatePercentageChange(change: Float, total: Float): Float {
        // A zero base returns 0 instead of dividing, which would give infinity or NaN.
        if (total == 0f)  return 0f
        val percentageChange = (change / total) * 100
        // When both values are negative the quotient would be positive, so it is negated, e.g. −10
        // over −200 gives −5 rather than 5.
        return if (change < 0f && total < 0f){
            -percentageChange
        } else {
            percentageChange
        }
    }
}
