/*
 * Shows a coin's wallet transactions as swipeable, expandable rows in a RecyclerView, with one ad
 * row mixed in unless ads are removed. getAdPosition drives the item count, the view type and the
 * mapping from adapter position to list index, so all three must agree whenever walletTransactions
 * changes. submitList swaps the list and redraws every row. Each bound row shares the adapter's
 * ViewBinderHelper for swipe state and reports deletions through the onDelete callback.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.icu.util.Currency
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.chauthai.swipereveallayout.ViewBinderHelper

import java.text.SimpleDateFormat
import java.util.Locale

import sava.dimitrijevic.crypto.calculator.R
import sava.dimitrijevic.crypto.calculator.databinding.ItemWalletAdBinding
import sava.dimitrijevic.crypto.calculator.databinding.ItemWalletDetailsBinding
import sava.dimitrijevic.crypto.calculator.model.TransactionType
import sava.dimitrijevic.crypto.calculator.model.WalletTransaction
import sava.dimitrijevic.crypto.calculator.util.loadTokenImage
import sava.dimitrijevic.crypto.calculator.util.formatRealNumber
import sava.dimitrijevic.crypto.calculator.util.rotate

class WalletDetailsAdapter(private val isAdsRemoved: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by all rows so each row's swipe state is kept by key; with setOpenOnlyOne, opening
     * one row closes any other open one.
     */
    private val viewBinderHelper = ViewBinderHelper()
    private var walletTransactions: List<WalletTransaction> = emptyList()

    /**
     * Does nothing until the host assigns it; it receives the transaction whose row's delete area
     * was tapped.
     */
    var onDelete: (WalletTransaction) -> Unit = {}

    init {
        viewBinderHelper.setOpenOnlyOne(true)
    }

    // Ad row sits at index 2, or after the last item when the list is short; -1 when ads are removed
    private fun getAdPosition(): Int {
        return if (!isAdsRemoved) {
            // Example: with 5 transactions the ad is at position 2; with 3 it is at position 3,
            // after the last one; with 0 it is at position 0 and is the only row.
            if (walletTransactions.size > 3) 2 else walletTransactions.size
        } else {
            -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = ItemWalletDetailsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                WalletDetailsViewHolder(binding)
            }

            VIEW_TYPE_AD -> {
                val binding = ItemWalletAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AdViewWalletViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int {
        // The ad adds one row, so 5 transactions give 6 rows, and an empty list still shows the ad
        // alone.
        return walletTransactions.size + if (getAdPosition() != -1) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WalletDetailsViewHolder) {
            // Skip over the ad row when mapping adapter position to list index
            val actualPosition =
                if (getAdPosition() != -1 && position > getAdPosition()) position - 1 else position
            // Example with 5 transactions and the ad at 2: positions 0 and 1 map to indexes 0 and
            // 1, position 3 to index 2 and position 5 to index 4; position 2 never reaches here
            // because it gets the ad view type.
            val currentItem = walletTransactions[actualPosition]
            holder.bind(currentItem)
        } else if (holder is AdViewWalletViewHolder) {
            holder.bind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position is never -1, so the ad type is returned only at the computed ad position.
        return if (position == getAdPosition() && getAdPosition() != -1) {
            VIEW_TYPE_AD
        } else {
            VIEW_TYPE_ITEM
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newList: List<WalletTransaction>) {
        // The ad position comes from this list's size, so a new list can move the ad; the full
        // notify rebinds every row and recomputes every view type.
        walletTransactions = newList
        notifyDataSetChanged()
    }

    inner class WalletDetailsViewHolder(val binding: ItemWalletDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context
        private val datePattern = "dd MMM yyyy - hh:mm a"

        /**
         * Locale.US keeps month abbreviations and the AM/PM marker in English, and hh gives
         * 12-hour time to pair with the a marker; each holder reuses one formatter across binds.
         */
        private val dateFormat = SimpleDateFormat(datePattern, Locale.US)

        fun bind(item: WalletTransaction) {
            // Keyed by transaction id so a swipe-open state follows the transaction, not the
            // recycled view.
            viewBinderHelper.bind(binding.root, "${item.id}")

            val color = if (item.transactionType == TransactionType.BUY) {
                R.color.green_alpha_50
            } else {
                R.color.red_alpha_50
            }
            binding.expandedContainer.setBackgroundColor(ContextCompat.getColor(context, color))

            context.loadTokenImage(item.coin.imageUrl, binding.coinIcon)

            val sign = if (item.transactionType == TransactionType.BUY) "+" else "-"

            // For a fiat investment, amount is treated as the fiat sum spent, so dividing by the
            // price per coin gives the coin quantity, e.g. 100 at 25 per coin shows +4 of the
            // coin; otherwise amount is shown as it is.
            if (item.investmentCoin.isFiat) {
                binding.tvAmount.text = "$sign${
                    formatRealNumber(item.amount / item.boughtPrice)
                } ${item.coin.symbol.uppercase()}"
            } else {
                binding.tvAmount.text = "$sign${item.amount} ${item.coin.symbol.uppercase()}"
            }


            val amountColor =
                if (item.transactionType == TransactionType.BUY) R.color.green else R.color.red
            binding.tvAmount.setTextColor(ContextCompat.getColor(context, amountColor))

            // Fiat: the value is amount with that fiat's symbol; otherwise it is amount times the
            // price per coin in boughtPriceCurrency, e.g. 2 at 30 gives 60. Each currency lookup
            // passes the name as the currency code.
            binding.tvValue.text = if (item.investmentCoin.isFiat) {
                "${Currency.getInstance(item.investmentCoin.name).symbol} ${formatRealNumber(item.amount)}"
            } else {
                val calculatedSum = item.amount * item.boughtPrice
                "${Currency.getInstance(item.boughtPriceCurrency.name).symbol} ${
                    formatRealNumber(
                        calculatedSum
                    )
                }"
            }

            binding.tvTransactionType.text =
                if (item.transactionType == TransactionType.BUY) context.getString(R.string.buy) else context.getString(
                    R.string.sell
                )
            binding.tvTransactionDate.text = dateFormat.format(item.timestamp)
            binding.tvPricePerCoin.text =
                "${Currency.getInstance(item.boughtPriceCurrency.name).symbol} ${formatRealNumber(item.boughtPrice)}"

            binding.tvInvestmentAmount.text = if (item.investmentCoin.isFiat) {
                "${Currency.getInstance(item.investmentCoin.name).symbol} ${item.amount}"
            } else {
                "${item.amount} ${item.investmentCoin.symbol.uppercase()}"
            }

            binding.tvInvestmentAmountTitle.text =
                if (item.transactionType == TransactionType.BUY) context.getString(R.string.cha_investment_amount) else context.getString(
                    R.string.sell_amount
                )

            // The note section is hidden for an empty note, though its text is still set.
            binding.noteContainer.isVisible = item.note.isNotEmpty()
            binding.tvNote.text = item.note

            // A recycled row starts collapsed, its arrow back at 0.
            binding.expandedContainer.isVisible = false
            binding.btnExpand.rotation = 0f
            // Visibility is read before it is flipped: a collapsed row turns the arrow from 0 to
            // 90 and expands, an expanded one turns it from 90 to 0 and collapses.
            binding.mainContainer.setOnClickListener {
                val fromDegrees = if (binding.expandedContainer.isVisible) 90f else 0f
                val toDegrees = if (binding.expandedContainer.isVisible) 0f else 90f
                binding.btnExpand.rotate(fromDegrees, toDegrees)
                binding.expandedContainer.isVisible = binding.expandedContainer.isVisible.not()
            }

            binding.containerDelete.setOnClickListener {
                // Passes the item captured at bind time; the host decides how to delete it.
                onDelete(item)
            }
        }
    }

    companion object {
        /**
         * Any other view type makes onCreateViewHolder throw.
         */
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_AD = 2
    }
}
