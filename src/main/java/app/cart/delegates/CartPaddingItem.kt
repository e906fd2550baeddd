/*
 * Renders a blank spacer row for CartPaddingData in a RecyclerView. createViewHolder builds a
 * plain full-width View whose height comes from heightProvider or from defaultHeightRes. bindView
 * then colours the row from the data, or clears its background, and passes a height to um.E3: the
 * data's own height if it has one, otherwise the same provider-or-resource value.
 */
package app.cart.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaddingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um

/**
 * defaultHeightRes is a dimension resource used only when heightProvider is null. heightProvider
 * is called again on every create and bind, so it can return a different height each time.
 */
class CartPaddingItem(
    private val defaultHeightRes: Int = R.dimen.sushi_spacing_macro,
    private val heightProvider: (() -> Int)? = null
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartPaddingData::class.java) {

    /**
     * Both constructor arguments receive the same View from createViewHolder.
     */
    class PaddingViewHolder(
        private val view: View,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    override fun bindView(
        data: UniversalRvData,
        c: RecyclerView.ViewHolder?
    ) {
        /**
         * Throws ClassCastException if the renderer is handed any other data type.
         */
        val newData = data as CartPaddingData
        super.bindView(newData, c)

        // 1. Primary color from backgroundColor
        var colorSet = false
        val itemView = c?.itemView
        val backgroundColor = newData.backgroundColor
        /**
         * The colour steps run in a fixed order, and colorSet stops a later step from overriding
         * an earlier one.
         */
        if (backgroundColor != null && c != null && itemView != null) {
            itemView.setBackgroundColor(backgroundColor)
            colorSet = true
        }

        // 2. Fallback to backgroundColorData
        if (!colorSet) {
            val context = itemView?.context
            val colorData = newData.backgroundColorData
            // backgroundColorData is used only when backgroundColor is null. It is resolved
            // against the item view's context.
            if (c != null && itemView != null && context != null && colorData != null) {
                itemView.setBackgroundColor(colorData.getColor(context))
                colorSet = true
            }
        }

        // 3. Fallback to default/no background
        if (!colorSet && c != null) {
            // Clearing the background matters because holders are recycled: without it, a row with
            // no colour would keep the colour of the item it last showed.
            itemView?.background = null
        }

        // Set height from data class (if set)
        val explicitHeightPx = newData.height
        /**
         * A height in the data wins over the provider and the resource. The return skips the
         * fallback below.
         */
        if (explicitHeightPx != null && c != null && itemView != null) {
            um.E3(itemView, explicitHeightPx)
            return
        }

        // Else set height from lambda, fallback to resource
        if (c != null && itemView != null) {
            // With a provider set, its value is used even if it differs from what createViewHolder
            // computed. Example: a provider returning 0 gives a zero-height row.
            val finalHeightPx = (heightProvider?.invoke()
                ?: ResourceHelper.getDimensionPixelOffset2(defaultHeightRes))
            um.E3(itemView, finalHeightPx)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = View(context)
        // Only the initial layout height is set here. bindView may later replace it with the
        // data's height.
        val finalHeight = (heightProvider?.invoke()
            ?: ResourceHelper.getDimensionPixelOffset2(defaultHeightRes))
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            finalHeight
        )
        return PaddingViewHolder(view, view)
    }
}
