/*
 * Shows the saved calculations in a list where swiping a row removes it from the adapter at once
 * and shows a snackbar that offers undo. The calculation is deleted from storage through the view
 * model only when that snackbar is dismissed while shouldDelete is still true. Tapping undo clears
 * the flag and asks the adapter to restore the row. The list is filled by calling
 * getAllCalculations in initUi and receiving the result through calculationsData in observeData,
 * and an empty list swaps the recycler view for the no-history text.
 */
package sava.dimitrijevic.crypto.calculator.fragment.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import sava.dimitrijevic.crypto.calculator.R
import sava.dimitrijevic.crypto.calculator.adapter.CalculationHistoryAdapter
import sava.dimitrijevic.crypto.calculator.databinding.FragmentCalculationHistoryBinding
import sava.dimitrijevic.crypto.calculator.fragment.BaseFragment
import sava.dimitrijevic.crypto.calculator.fragment.futureinvestments.FutureInvestmentsViewModel
import sava.dimitrijevic.crypto.calculator.model.Calculation
import sava.dimitrijevic.crypto.calculator.util.SwipeToDeleteCallback

@AndroidEntryPoint(BaseFragment::class)
class CalculationHistoryFragment :
    Hilt_CalculationHistoryFragment<FragmentCalculationHistoryBinding>(false) {

    /**
     * Assigned in initUi; the observer in observeData uses it, so initUi must run before
     * calculationsData first delivers a list.
     */
    private lateinit var calculationHistoryAdapter: CalculationHistoryAdapter
    private val futureInvestmentsViewModel by viewModels<FutureInvestmentsViewModel>()
    /**
     * Shared by each delete snackbar and UndoClickListener: it is set true when a row is deleted,
     * set false by undo, and read when the snackbar is dismissed.
     */
    private var shouldDelete: Boolean = true

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCalculationHistoryBinding =
        FragmentCalculationHistoryBinding.inflate(layoutInflater, null, false)

    override fun initUi() {
        calculationHistoryAdapter = CalculationHistoryAdapter().apply {
            onDelete = { calculation: Calculation ->
                shouldDelete = true
                Snackbar.make(
                    binding.rootContainer,
                    getString(R.string.cha_calculation_deleted),
                    Snackbar.LENGTH_SHORT
                )
                    .setTextColor(requireContext().getColorStateList(R.color.textColor))
                    .setBackgroundTint(
                        requireContext().getColor(R.color.cardBackgroundColor)
                    )
                    .setAction(
                        R.string.undo,
                        UndoClickListener()
                    )
                    .addCallback(object : Snackbar.Callback() {
                        // Removes the calculation for good only once the undo option is gone
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            if (shouldDelete) futureInvestmentsViewModel.deleteCalculation(calculation)
                        }
                    }).show()
            }
            // Keeps the empty-state text and the list in step as the adapter's size changes; for
            // example, a size of 0 after swiping away the last row shows tvNoHistory and hides the
            // list.
            onListSizeChanged = { listSize ->
                binding.tvNoHistory.visibility = if (listSize <= 0) View.VISIBLE else View.GONE
                binding.rvCalculationHistory.visibility = if (listSize <= 0) View.GONE else View.VISIBLE
            }
        }
        binding.rvCalculationHistory.apply {
            layoutManager =
                LinearLayoutManager(requireContext())
            adapter = calculationHistoryAdapter
        }
        ItemTouchHelper(object : SwipeToDeleteCallback() {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Storage deletion does not happen here; it waits for the snackbar set up in
                // onDelete.
                calculationHistoryAdapter.deleteCalculation(viewHolder.adapterPosition)
            }
        }).attachToRecyclerView(binding.rvCalculationHistory)
        // Starts the load, and the result arrives later through calculationsData rather than as a
        // return value.
        futureInvestmentsViewModel.getAllCalculations()
    }

    override fun observeData() {
        // Each new list replaces the adapter contents and applies the same empty-state rule as
        // onListSizeChanged.
        futureInvestmentsViewModel.calculationsData.observe(this) {
            calculationHistoryAdapter.submitList(it)
            binding.tvNoHistory.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            binding.rvCalculationHistory.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Declared inner so it can reach shouldDelete and the adapter of this fragment instance.
     */
    inner class UndoClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            shouldDelete = false
            calculationHistoryAdapter.revertDeletion()
        }
    }
}
