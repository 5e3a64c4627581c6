/*
 * Drag handling for the converter edit list: each move ItemTouchHelper reports goes straight to
 * ConverterEditAdapter.moveCoin.
 */
package sava.dimitrijevic.crypto.calculator.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import sava.dimitrijevic.crypto.calculator.fragment.converter.ConverterEditAdapter

/**
 * Rows are reordered by a long-press drag up or down; there is no swipe.
 */
class ItemTouchHelperCallback(private val adapter: ConverterEditAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper the move happened, and it keeps calling onMove as
        // the dragged row passes others.
        adapter.moveCoin(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
