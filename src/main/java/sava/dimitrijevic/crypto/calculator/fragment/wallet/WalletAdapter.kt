/*
 * Shows one swipeable row per distinct coin in the wallet, with its net held amount and its worth
 * in a default currency, plus one ad row unless ads are removed. updateData folds the raw
 * transactions into two maps keyed by coinId, one for net amount and one for value. It then keeps
 * one transaction per coin and sorts those rows by value, largest first. The view holders read
 * both maps and the currency symbol while binding, so updateData must run before any wallet row is
 * bound. getItemViewType, getItemCount and onBindViewHolder all use getAdPosition, so they agree
 * on where the ad row sits and on the one-slot offset after it.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet

import android.icu.util.Currency
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chauthai.swipereveallayout.ViewBinderHelper

import kotlin.math.abs

import sava.dimitrijevic.crypto.calculator.Constants.AD_VIEW_TYPE
import sava.dimitrijevic.crypto.calculator.Constants.WALLET_ITEM_TYPE
import sava.dimitrijevic.crypto.calculator.R
import sava.dimitrijevic.crypto.calculator.databinding.ItemWalletAdBinding
import sava.dimitrijevic.crypto.calculator.databinding.ItemWalletBinding
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.model.TransactionType
import sava.dimitrijevic.crypto.calculator.model.WalletTransaction
import sava.dimitrijevic.crypto.calculator.util.formatRealNumber
import sava.dimitrijevic.crypto.calculator.util.loadTokenImage

class WalletAdapter(private val isAdsRemoved: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only one row can be swiped open at a time, so opening another row closes the previous one.
     */
    private val viewBinderHelper = ViewBinderHelper().apply {
        setOpenOnlyOne(true)
    }
    /**
     * Net units held per coinId. Buys add and every other transaction type subtracts, so an entry
     * can go negative.
     */
    private val coinAmountMap = mutableMapOf<String, Double>()
    /**
     * Net amount times coin price times default currency price, per coinId. This is also the sort
     * key for the rows.
     */
    private val coinValueMap = mutableMapOf<String, Double>()
    private lateinit var defaultCurrencySymbol: String
    private var walletTransactions = listOf<WalletTransaction>()
    private lateinit var defaultCurrency: Coin
    var onDetailsClick: (WalletTransaction) -> Unit = {}
    var onDeleteClick: (WalletTransaction) -> Unit = {}

    /**
     * The ad sits at position 2 when there are more than 5 coin rows. Otherwise it goes just after
     * the last row, so 3 coins put it at position 3. A result of -1 means there is no ad row.
     */
    private fun getAdPosition(): Int {
        if (!isAdsRemoved) {
            return if (walletTransactions.size > 5) {
                2
            } else {
                walletTransactions.size
            }
        } else {
            return -1
        }
    }

    // ViewHolder for each wallet item
    inner class WalletItemViewHolder(val binding: ItemWalletBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context

        fun bind(item: WalletTransaction) {
            // Keys the swipe state by coinId, so the open or closed state follows the coin across
            // rebinds.
            viewBinderHelper.bind(binding.root, item.coinId)
            context.apply {
                loadTokenImage(item.coin.imageUrl, binding.ivTokenImage)

                binding.tvTokenName.text = item.coin.name

                // Get the token amount
                val tokenAmount = coinAmountMap[item.coinId] ?: 0.0
                binding.tvTokenAmount.text =
                    "${formatRealNumber(tokenAmount)} ${item.coin.symbol.uppercase()}"

                // Calculate and display token value in defaultCurrency
                // Get the token value for the specific coinId
                val tokenValue = coinValueMap[item.coinId] ?: 0.0

                // Add a negative sign if the value is negative
                val sign = if (tokenValue < 0) "-" else ""
                binding.tvTokenValue.apply {
                    text =
                        "$sign$defaultCurrencySymbol ${getString(
                            R.string.price_format_precision_2,
                            abs(tokenValue)
                        )}"
                }


                binding.tokenContainer.setOnClickListener {
                    onDetailsClick(item)
                }

                binding.containerDelete.setOnClickListener {
                    onDeleteClick(item)
                }


            }


        }

    }

    fun updateData(newData: List<WalletTransaction>, newDefaultCurrency: Coin) {
        coinAmountMap.clear()
        coinValueMap.clear()
        defaultCurrency = newDefaultCurrency
        // The coin's name is passed to ICU Currency as the currency code to get its display
        // symbol.
        defaultCurrencySymbol = Currency.getInstance(newDefaultCurrency.name).symbol
        newData.forEach { walletTransaction ->
            val rate =
                if (walletTransaction.investmentCoin.id == walletTransaction.coinId) {
                    walletTransaction.amount
                } else {
                    walletTransaction.amount / walletTransaction.boughtPrice
                }
            if (walletTransaction.transactionType == TransactionType.BUY) {
                coinAmountMap[walletTransaction.coinId] =
                    (coinAmountMap[walletTransaction.coinId] ?: 0.0) + rate
            } else {
                coinAmountMap[walletTransaction.coinId] =
                    (coinAmountMap[walletTransaction.coinId] ?: 0.0) - rate
            }
        }

        // To remove duplicates by coinId
        val uniqueWalletTransactions =
            newData.distinctBy { it.coinId }

        walletTransactions = uniqueWalletTransactions
        walletTransactions.forEach { walletTransaction ->
            coinValueMap[walletTransaction.coinId] =
                defaultCurrency.price * (walletTransaction.coin.price * (coinAmountMap[walletTransaction.coinId] ?: 0.0))
        }
        // Every unique coinId got a map entry just above, so the sort key is never null.
        walletTransactions =
            uniqueWalletTransactions.sortedByDescending { coinValueMap[it.coinId] }

        // Rebinds everything, because both the rows and the ad position may have changed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder must use the same view types.
        return if (position == getAdPosition() && getAdPosition() != -1) AD_VIEW_TYPE else WALLET_ITEM_TYPE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            WALLET_ITEM_TYPE -> {
                val binding = ItemWalletBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                WalletItemViewHolder(binding)
            }

            AD_VIEW_TYPE -> {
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
        // Adds one slot for the ad row whenever ads are shown, even with zero coins.
        return walletTransactions.size + if (getAdPosition() != -1) 1 else 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is WalletItemViewHolder -> {
                // Rows after the ad are shifted back by one. With the ad at 2, position 3 reads
                // walletTransactions[2].
                val adjustedPosition = if (getAdPosition() != -1 && position > getAdPosition()) {
                    position - 1
                } else {
                    position
                }
                holder.bind(walletTransactions[adjustedPosition])
            }

            is AdViewWalletViewHolder -> holder.bind()
        }
    }

}
