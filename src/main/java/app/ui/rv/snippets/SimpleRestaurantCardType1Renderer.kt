/*
 * Renders SimpleRestaurantCardType1 items as SimpleRestaurantCardView cards wired to a shared
 * BaseListener. On a partial rebind it runs the base rebind, then updates only the bookmark icon
 * for each payload implementing HasRightToggleButton.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rescard.data.HasRightToggleButton
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.callbacks.BaseListener
import app.ui.rescards.restaurant.SimpleRestaurantCardView
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1

class SimpleRestaurantCardType1Renderer(private val interaction: BaseListener) : CardWidthRenderer<SimpleRestaurantCardType1>(SimpleRestaurantCardType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<SimpleRestaurantCardType1> {
        val view = SimpleRestaurantCardView(parent.context)
        view.setInteraction(interaction)
        // Width matches the parent and height wraps content; no cardWidthRatio is given to the
        // base class.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DelegatingViewHolder<SimpleRestaurantCardType1>(view)
    }

    override fun rebindView(item: SimpleRestaurantCardType1, holder: DelegatingViewHolder<SimpleRestaurantCardType1>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            // Other payloads are skipped; with several matching ones, each updates the icon in
            // turn and the last wins.
            if (payload is HasRightToggleButton) {
                val itemView = holder?.itemView
                if (itemView is SimpleRestaurantCardView) {
                    // A missing toggle button reads as unselected with an empty type:
                    // rightToggleButton = null gives updateBookmarkIcon(false, "").
                    val isSelected = payload.rightToggleButton?.isSelected ?: false
                    val toggleType = payload.rightToggleButton?.toggleType ?: ""
                    itemView.helper.holder.updateBookmarkIcon(isSelected, toggleType)
                }
            }
        }
    }
}
