/*
 * Holds the title, container and rounded image views of a cart image row. Each view is looked up
 * by id once, when the holder is built, so rebinding reuses them without further lookups.
 */
package app.cart.billing.holders

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class CartImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var titleView: ZTextView = itemView.findViewById(R.id.title)
    var containerView: LinearLayout = itemView.findViewById(R.id.container)
    var imageView: ZRoundedImageView = itemView.findViewById(R.id.image)

}
