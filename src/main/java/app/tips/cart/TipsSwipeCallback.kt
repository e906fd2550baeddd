package app.tips.cart

import androidx.recyclerview.widget.RecyclerView
import n7.w.a.h

class TipsSwipeCallback : h() {
    /**
     * Returns true for every view holder.
     */
    override fun f(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
