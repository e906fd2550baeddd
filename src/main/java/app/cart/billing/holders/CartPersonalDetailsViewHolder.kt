/*
 * Holds the title, subtitle and right button views of a personal details row, looked up once at
 * construction, and a listener with edit and delete callbacks; the view references are
 * reassignable vars.
 */
package app.cart.billing.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView

class CartPersonalDetailsViewHolder(itemView: View, cartPersonalDetailsClickListener :
CartPersonalDetailsClickListener) : RecyclerView.ViewHolder(itemView) {
    val listener = cartPersonalDetailsClickListener
    var titleView: ZTextView = itemView.findViewById(R.id.title)
    var subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    var rightButton: ZButton = itemView.findViewById(R.id.right_button)

    interface CartPersonalDetailsClickListener{
        fun onEdit()
        fun onDelete()
    }
}
