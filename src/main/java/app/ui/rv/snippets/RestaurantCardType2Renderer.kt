/*
 * Creates V2RestaurantCardView holders for V2RestaurantCardDataType2 items with full-width,
 * content-height layout params. No item count is passed, so CardWidthRenderer's own default for
 * viewWidth applies.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import restaurant.card.v2.snippet.V2RestaurantCardView

class RestaurantCardType2Renderer(
    private val interaction: V2RestaurantCardView.Interaction?
) : CardWidthRenderer<V2RestaurantCardDataType2>(
    clazz = V2RestaurantCardDataType2::class.java
) {
    /**
     * Layout params are set with also before wrapping, so the view carries explicit size rules
     * before RecyclerView measures it; interaction may be null.
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2RestaurantCardDataType2> =
        V2RestaurantCardView(parent.context, interaction = interaction)
            .also { it.setLayoutParams(ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)) }
            .let { DelegatingViewHolder<V2RestaurantCardDataType2>(it) }
}
