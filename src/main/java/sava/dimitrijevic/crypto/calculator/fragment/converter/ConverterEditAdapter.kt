/*
 * Backs the edit-mode list of converter coins. setCoinsList copies a list in. After that, the
 * delete button and ItemTouchHelperCallback change coinsList in place and notify the matching row
 * change, which keeps the rows on screen and coinsList in step. A removal also reports the coin
 * through onRemoveCoinClick.
 */
package sava.dimitrijevic.crypto.calculator.fragment.converter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sava.dimitrijevic.crypto.calculator.databinding.ItemEditTokenBinding
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.util.loadTokenImage
import sava.dimitrijevic.crypto.calculator.util.toFlagEmoji

/**
 * The converter's edit list: rows are dragged into a new order (see ItemTouchHelperCallback) or
 * removed; coinsList holds the order shown.
 */
class ConverterEditAdapter(
    private val onRemoveCoinClick: (Coin) -> Unit,
    private val isDarkMode: Boolean
) : RecyclerView.Adapter<ConverterEditAdapter.EditTokenViewHolder>() {

    val coinsList = mutableListOf<Coin>()

    inner class EditTokenViewHolder(private val binding: ItemEditTokenBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(coin: Coin) {
            binding.tvTokenName.text = if (coin.isFiat) coin.name.uppercase() else coin.symbol.uppercase()
            if (coin.isFiat) {
                // The flag comes from the first two letters of the name, so "EUR" gives "EU"; a
                // name shorter than two characters throws here.
                binding.tvTokenFlag.text = coin.name.substring(0, 2).toFlagEmoji()
                binding.tvTokenFlag.visibility = View.VISIBLE
                binding.ivTokenImage.visibility = View.INVISIBLE
            } else {
                itemView.context.loadTokenImage(coin.imageUrl, binding.ivTokenImage)
                binding.tvTokenFlag.visibility = View.GONE
                binding.ivTokenImage.visibility = View.VISIBLE
            }
            binding.btnMove.imageTintList =
                ColorStateList.valueOf(if (isDarkMode) Color.WHITE else Color.BLACK)
            binding.btnDelete.setOnClickListener {
                // The position is read at click time rather than bind time, because moves shift
                // rows without rebinding them. NO_POSITION means the row is already leaving, so a
                // second tap on it is ignored.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The list changes before the notify, so the item count already matches the
                // removal; removing position 2 of 4 rows leaves 3.
                coinsList.removeAt(position)
                notifyItemRemoved(position)
                onRemoveCoinClick(coin)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EditTokenViewHolder(
        ItemEditTokenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: EditTokenViewHolder, position: Int) = holder.bind(coinsList[position])

    override fun getItemCount() = coinsList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setCoinsList(coins: MutableList<Coin>) {
        coinsList.clear()
        coinsList.addAll(coins)
        notifyDataSetChanged()
    }

    /**
     * Remove, then insert: moving 0 to 1 in [BTC, ETH, USD] gives [ETH, BTC, USD].
     */
    fun moveCoin(fromPosition: Int, toPosition: Int) {
        coinsList.add(toPosition, coinsList.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
    }
}
