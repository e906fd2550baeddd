/*
 * Returning true makes change animations rebind the existing view holder in place instead of
 * cross-fading a second one.
 */
package app.ralrerio.cartpage.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class CartItemAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
