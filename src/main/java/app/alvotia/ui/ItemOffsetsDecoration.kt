/*
 * Base decoration that finds the item behind each RecyclerView child and lets a subclass set its
 * offsets. Children without an adapter position, or lists whose adapter is not a
 * GenericItemAdapter, keep the zeroed rect.
 */
package app.alvotia.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.item.GenericItemAdapter
import app.list.item.Typed

abstract class ItemOffsetsDecoration : RecyclerView.ItemDecoration() {

    /**
     * Applies given values to respective views.
     */
    abstract fun applyItemOffsets(
        recyclerViewDataInterface: Typed,
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        (parent.adapter as? GenericItemAdapter<*>)?.let {
                // getItem's result is hard-cast to Typed, so every item in such an adapter must
                // implement it.
                adapter ->
            applyItemOffsets(
                adapter.getItem(position) as Typed,
                outRect,
                view,
                parent,
                state
            )
        }
    }
}
