package app.order.base.menu.cart.rv.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.MenuFilterSearchViewHolder
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

/**
 * A dish filter tag of the menu: an optional prefix image, the tag text and a cross shown while
 * the filter is applied. A tap hands the tag's filter to the listener.
 */
class DishTagViewHolder(parent: ViewGroup, val interactionListener: InteractionListener?) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dish_type_tag, parent, false)) {

    /** Told when a dish tag's filter is tapped, to apply or remove it. */
    interface InteractionListener : MenuFilterSearchViewHolder.FilterChangeListener

    val tagText: ZTextView = itemView.findViewById(R.id.tag_text)
    val tagImage: ZRoundedImageView = itemView.findViewById(R.id.tag_image)
    val tagCrossIcon: View = itemView.findViewById(R.id.cross_icon)
    val strokeWidth: Int = itemView.resources.getDimensionPixelSize(R.dimen.border_stroke_width)
}
