/*
 * Item animator that lets RecyclerView animate updated items in their existing view holders.
 */
package app.tips.cart

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator

class TipsSwipeCallback : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
