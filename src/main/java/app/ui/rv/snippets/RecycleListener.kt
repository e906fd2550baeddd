/*
 * Single-method contract that hands an implementer a RecyclerView view holder.
 */
package app.ui.rv.snippets

import androidx.recyclerview.widget.RecyclerView

interface RecycleListener {
    fun recycleHolder(holder: RecyclerView.ViewHolder)
}
