/*
 * Supplies per-item margins for a UniversalAdapter list, acting as the SpacingProvider of
 * ConfigurableSpacingDecoration. Each call looks at the item at a position and the item before it,
 * then derives the top, bottom, left and right pixel values. Being the last item in the adapter
 * takes priority over most of the type-based rules.
 */
package com.application.zomato.galvotro.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.safeGet
import app.ui.animation.ConfigurableSpacingDecoration
import app.utils.ResourceHelper
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType1
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketInfoHeaderData
import com.library.zomato.ordering.R
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class GalvotroInfoHeaderSpacingProvider(private val adapter: UniversalAdapter) :
    ConfigurableSpacingDecoration.SpacingProvider {
    /**
     * Both sizes are resolved once, when the provider is built, and every configuration it returns
     * reuses them.
     */
    private val looseSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
    private val baseSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration = object : SpacingConfiguration {
        // These three values are captured once per call, and each spacing getter below recomputes
        // from them on every read. For position 0 the previous lookup asks for index -1.
        val currentData = adapter.getItems().safeGet(position)
        val prevData = adapter.getItems().safeGet(position - 1)
        val isLastItem = position == adapter.itemCount - 1

        override val topSpacing: Int get() {
            // The first matching branch wins. A ticket card at index 1 after an info header gets
            // the alone size when itemCount is 3. With itemCount 2 that same card is the last
            // item, so it gets looseSpacing instead.
            return when {
                isLastItem -> looseSpacing
                prevData is ZLTicketInfoHeaderData && currentData is ZLTicketCardDataType1 -> {
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
                }
                currentData is SeparatorItemData -> {
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
                currentData is ZLTicketCardDataType1 -> {
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                }
                else -> looseSpacing
            }
        }

        override val bottomSpacing: Int get() {
            // Only the last item gets a real bottom size. Every other item reports Int.MIN_VALUE
            // to the decoration.
            return if (isLastItem) {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            } else {
                Int.MIN_VALUE
            }
        }

        override val rightSpacing: Int get() {
            // A separator that is not last gets 0 on both sides, so it reaches the list edges.
            // Every other item keeps the base inset.
            return if (!isLastItem && currentData is SeparatorItemData) 0 else baseSpacing
        }

        override val leftSpacing: Int get() {
            return if (!isLastItem && currentData is SeparatorItemData) 0 else baseSpacing
        }
    }
}
