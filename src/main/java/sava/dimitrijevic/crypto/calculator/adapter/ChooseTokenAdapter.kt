/*
 * Shows a searchable list to pick either a crypto coin or a fiat currency, depending on the
 * selected filter type. For each type it keeps the full submitted list and a filtered copy. The
 * selected type decides which filtered list supplies the item count and the row bindings. Search
 * text narrows only the current type's list, and rows already in the added list are dimmed and
 * cannot be clicked. Every mutator redraws the whole list with notifyDataSetChanged.
 */
package sava.dimitrijevic.crypto.calculator.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sava.dimitrijevic.crypto.calculator.R
import sava.dimitrijevic.crypto.calculator.databinding.ItemChooseTokenBinding
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.util.loadTokenImage
import sava.dimitrijevic.crypto.calculator.util.toFlagEmoji

class ChooseTokenAdapter : RecyclerView.Adapter<ChooseTokenAdapter.ChooseTokenViewHolder>() {

    enum class FilterType {
        CRYPTO,
        FIAT,
    }

    private var coinsList: List<Coin> = listOf()
    private var currenciesList: List<Coin> = listOf()

    private var alreadyAddedCoinsList: List<Coin> = listOf()

    /**
     * Each submit resets these to the full list, and filter replaces them; until then they hold
     * the same list as the full one.
     */
    private var filteredCoinsList: List<Coin> = listOf()
    private var filteredCurrenciesList: List<Coin> = listOf()

    private var selectedFilterType: FilterType = FilterType.CRYPTO

    var onCoinClicked: (coin: Coin) -> Unit = {}

    inner class ChooseTokenViewHolder(binding: ItemChooseTokenBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context

        private val tokenName: TextView = binding.tvTokenName
        private val tokenImage: ImageView = binding.ivTokenImage
        private val tokenFlag: TextView = binding.tvTokenFlag

        fun bind(coin: Coin) {
            tokenName.text = context.getString(
                R.string.ca_coin_name,
                coin.symbol.uppercase(),
                coin.name
            )
            context.loadTokenImage(coin.imageUrl, tokenImage)
            // Holders are recycled between crypto and fiat rows, so the tint, flag visibility and
            // image visibility that bindCurrency sets must be undone here.
            tokenImage.imageTintList = null
            tokenFlag.visibility = View.GONE
            tokenImage.visibility = View.VISIBLE

            itemView.setOnClickListener { onCoinClicked(coin) }

            // Coins that were already added are dimmed and not clickable
            val isAlreadyAdded = alreadyAddedCoinsList.any { it.id == coin.id }
            val alpha = if (isAlreadyAdded) 0.5f else 1f
            tokenImage.alpha = alpha
            tokenName.alpha = alpha
            // This must come after setOnClickListener, which makes the view clickable again; in
            // the other order, added coins would still react to clicks.
            itemView.isClickable = !isAlreadyAdded
        }

        fun bindCurrency(currency: Coin) {
            // Entries that are not fiat fall back to the crypto row layout.
            if (!currency.isFiat) {
                bind(currency)
                return
            }

            tokenName.text = currency.name
            // Passes the name's first two characters to toFlagEmoji; for example, a name starting
            // with "EU" is passed as "EU".
            tokenFlag.text = currency.name.substring(0, 2).toFlagEmoji()

            tokenImage.imageTintList = context.getColorStateList(R.color.iconTintColor)
            tokenFlag.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the image's space, so fiat rows keep the same
            // layout as crypto rows.
            tokenImage.visibility = View.INVISIBLE

            itemView.setOnClickListener { onCoinClicked(currency) }

            val isAlreadyAdded = alreadyAddedCoinsList.any { it.id == currency.id }
            val alpha = if (isAlreadyAdded) 0.5f else 1f
            tokenFlag.alpha = alpha
            tokenName.alpha = alpha
            itemView.isClickable = !isAlreadyAdded
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseTokenViewHolder {
        return ChooseTokenViewHolder(
            ItemChooseTokenBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ChooseTokenViewHolder, position: Int) {
        // The position indexes whichever filtered list getItemCount used for the current type, so
        // the two must always switch together.
        return when (selectedFilterType) {
            FilterType.CRYPTO -> holder.bind(filteredCoinsList[position])
            FilterType.FIAT -> holder.bindCurrency(filteredCurrenciesList[position])
        }
    }

    override fun getItemCount(): Int {
        return when (selectedFilterType) {
            FilterType.CRYPTO -> filteredCoinsList.size
            FilterType.FIAT -> filteredCurrenciesList.size
        }
    }

    fun submitCoins(list: List<Coin>) {
        coinsList = list
        filteredCoinsList = list
        notifyDataSetChanged()
    }

    fun submitCurrencies(list: List<Coin>) {
        currenciesList = list
        filteredCurrenciesList = list
        notifyDataSetChanged()
    }

    fun submitAddedCoins(list: List<Coin>) {
        alreadyAddedCoinsList = list
        notifyDataSetChanged()
    }

    fun setFilterType(filterType: FilterType) {
        selectedFilterType = filterType
        // The other type's filtered list is left as it is, so a search made earlier on that tab
        // still applies when switching back.
        notifyDataSetChanged()
    }

    fun filter(charSequence: CharSequence) {
        when (selectedFilterType) {
            FilterType.CRYPTO -> {
                // An empty query restores the full list in its submitted order. A non-empty query
                // matches name or symbol case-insensitively and then sorts the matches by price,
                // highest first.
                filteredCoinsList = if (charSequence.isEmpty()) {
                    coinsList
                } else {
                    coinsList
                        .filter {
                            it.name.contains(charSequence, true)
                                    || it.symbol.contains(charSequence, true)
                        }
                        .sortedByDescending { it.price }
                }
            }
            FilterType.FIAT -> {
                filteredCurrenciesList = if (charSequence.isEmpty()) {
                    currenciesList
                } else {
                    // Fiat search checks the name only and keeps the submitted order, with no
                    // price sort.
                    currenciesList.filter { it.name.contains(charSequence, true) }
                }
            }
        }

        notifyDataSetChanged()
    }

}
