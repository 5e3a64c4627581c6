package sava.dimitrijevic.crypto.calculator.adapter

import android.annotation.SuppressLint
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sava.dimitrijevic.crypto.calculator.R
import sava.dimitrijevic.crypto.calculator.databinding.ItemCalculationHistoryBinding
import sava.dimitrijevic.crypto.calculator.model.Calculation
import sava.dimitrijevic.crypto.calculator.model.CalculationType
import kotlin.math.abs

/**
 * hh is the 12-hour clock, so the a marker is needed to tell AM from PM.
 */
private const val DATE_FORMAT = "dd MMM yyyy - hh:mm a"

/**
 * Represents the Adapter we will be using to dynamically add calculation items to a [RecyclerView]
 *
 * @property onListSizeChanged a function type which accepts an Int
 * It is simply used to communicate with an external class and send the size of the new list
 */
class CalculationHistoryAdapter :
    RecyclerView.Adapter<CalculationHistoryAdapter.CalculationHistoryViewHolder>() {
    /**
     * We'll use this variable to keep a reference to the data object
     * we have temporarily removed from our list
     * in case the user wants to undo the removal
     */
    private lateinit var temporaryDeleted: Calculation

    private var temporaryDeletedPosition = 0

    var onDelete: (Calculation) -> Unit = {}

    var onListSizeChanged: (Int) -> Unit = {}

    private var calculationList = mutableListOf<Calculation>()

    /**
     * Holds the row's views once, so bind only sets texts, colours and visibility.
     */
    inner class CalculationHistoryViewHolder(binding: ItemCalculationHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = itemView.context
        private val tvTimeCreated = binding.tvTimeCreated
        private val tvPriceAtTime = binding.tvPriceAtTime
        private val tvInvestmentAmount = binding.tvInvestmentAmount
        private val tvInvestmentAmountTitle = binding.tvInvestmentAmountTitle
        private val tvFuturePrice = binding.tvFuturePrice
        private val tvProfitTitle = binding.tvProfitTitle
        private val tvProfit = binding.tvProfit
        private val tvProfitPercentageTitle = binding.tvProfitPercentageTitle
        private val tvProfitPercentage = binding.tvProfitPercentage
        private val tvPriceMultipliedTitle = binding.tvPriceMultipliedTitle
        private val tvPriceMultiplied = binding.tvPriceMultiplied
        private val calculationTypeMoneyGroup = binding.calculationTypeMoneyGroup

        @SuppressLint("SetTextI18n")
        fun bind(calculation: Calculation) {
            // Exact, case-sensitive match; any other type uses the coin-count layout.
            val isMoneyCalculation = calculation.calculationType == CalculationType.MONEY.toString()
            // A zero profitAmount counts as a loss.
            val isProfit = calculation.profitAmount > 0
            /**
             * Initially assume both title and value are for profit and change them only if it's not
             */
            var titleId = R.string.cha_profit
            var profitPercentageTitleId = R.string.cha_profit_in_percentage

            /**
             * We only need to do a visibility check for [calculationTypeMoneyGroup]
             * because the views within it will automatically follow the group's visibility.
             */
            calculationTypeMoneyGroup.visibility =
                if (isMoneyCalculation) View.VISIBLE else View.GONE

            with(calculation) {
                tvTimeCreated.text = DateFormat.format(DATE_FORMAT, timeCreated)
                tvPriceAtTime.text = context.getString(
                    R.string.price_format,
                    priceAtTime
                )
                tvInvestmentAmountTitle.text =
                    context.getString(
                        if (isMoneyCalculation) R.string.cha_investment_amount
                        else R.string.cha_number_of_coins
                    )
                // Money calculations show a price, the others show the plain number of coins
                tvInvestmentAmount.text =
                    if (isMoneyCalculation) context.getString(
                        R.string.price_format,
                        investmentAmount
                    )
                    else investmentAmount.toString()
                tvFuturePrice.text = context.getString(
                    R.string.price_format,
                    futurePrice
                )
                if (!isProfit) {
                    titleId = R.string.cha_loss
                    profitPercentageTitleId = R.string.cha_loss_in_percentage
                }
                tvProfitTitle.text = context.getString(titleId)
                // The sign is dropped here and shown through the title and colour instead, so -25
                // is shown as 25 under the loss title, in red.
                tvProfit.text = context.getString(
                    R.string.price_format,
                    abs(profitAmount)
                )
                tvProfitPercentageTitle.text = context.getString(profitPercentageTitleId)
                // Same as the amount: the sign is carried by the title and colour.
                tvProfitPercentage.text = context.getString(
                    R.string.percentage_format,
                    abs(profitPercentage)
                )
                tvPriceMultiplied.text = context.getString(
                    R.string.profit_multiplied_format,
                    priceMultiplied,
                    ""
                )
            }
            val adjustedColor = context.getColor(if (isProfit) R.color.green else R.color.red)
            tvProfit.setTextColor(adjustedColor)
            tvProfitPercentage.setTextColor(adjustedColor)

            // The multiplier row shows only for money calculations that made a profit.
            val multiplierVisibility =
                if (isProfit && isMoneyCalculation) View.VISIBLE else View.GONE
            tvPriceMultipliedTitle.visibility = multiplierVisibility
            tvPriceMultiplied.visibility = multiplierVisibility
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CalculationHistoryViewHolder(
            ItemCalculationHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: CalculationHistoryViewHolder, position: Int) =
        holder.bind(calculationList[position])

    override fun getItemCount() = calculationList.size

    /**
     * Submits the new list
     *
     * @param list The new list to be set
     */
    fun submitList(list: MutableList<Calculation>) {
        // The given list is kept as is, not copied, so later deletions and restores also change
        // the caller's list.
        // The shown items are reported removed, then every item of the new list is reported as
        // inserted from position 0.
        notifyItemRangeRemoved(0, calculationList.size)
        calculationList = list
        notifyItemRangeInserted(0, list.size)
    }

    /**
     * Removes an item at the [position]:
     * - adds the calculationList[position] object to [temporaryDeleted] to potentially restore it in case user clicks undo
     * - calls [onDelete]
     * - removes the object from [position] in the current list
     * - notifies the RecyclerView to update the item list at [position]
     * - calls [onListSizeChanged] to report the new size
     *
     * @param position Position of the item we want to delete
     */
    fun deleteCalculation(position: Int) {
        // The item is read before removeAt so it can be handed to onDelete and kept for undo.
        temporaryDeleted = calculationList[position]
        temporaryDeletedPosition = position
        onDelete(temporaryDeleted)
        calculationList.removeAt(position)
        notifyItemRemoved(position)
        // Called after the removal so the reported size already excludes the deleted item.
        onListSizeChanged(calculationList.size)
    }

    /**
     * Adds the [temporaryDeleted] object to the current list
     * in its previous position ([temporaryDeletedPosition])
     * and notifies our RecyclerView to add the item in that position's item list.
     * It also calls [onListSizeChanged] to report the new size
     */
    fun revertDeletion() {
        // Throws if no item has been deleted yet, because temporaryDeleted is lateinit. Only the
        // latest deletion is kept, so after two deletions only the second can be restored.
        calculationList.add(temporaryDeletedPosition, temporaryDeleted)
        notifyItemInserted(temporaryDeletedPosition)
        // Called after the insert so the reported size includes the restored item.
        onListSizeChanged(calculationList.size)
    }
}
