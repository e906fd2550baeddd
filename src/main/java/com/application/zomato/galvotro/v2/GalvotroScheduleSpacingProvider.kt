/*
 * Supplies item margins for the schedule list to ConfigurableSpacingDecoration. Each item's top
 * spacing comes from its own type and the type of the item before it. Every item gets the base
 * size on both sides and Int.MIN_VALUE at the bottom.
 */
package com.application.zomato.galvotro.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.safeGet
import app.ui.animation.ConfigurableSpacingDecoration
import app.utils.ResourceHelper
import com.application.zomato.galvotro.v2.data.EventDetailsSnippetData
import com.library.zomato.ordering.R
import com.zomato.ui.lib.data.text.ZTextRvData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class GalvotroScheduleSpacingProvider(private val adapter: UniversalAdapter) :
    ConfigurableSpacingDecoration.SpacingProvider {
    private val looseSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
    private val baseSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration = object : SpacingConfiguration {
        // Both items are captured once per call. For position 0 the previous index is -1.
        val currentData = adapter.getItems().safeGet(position)
        val prevData = adapter.getItems().safeGet(position - 1)

        override val topSpacing: Int get() {
            // Suppose a video sits at index 2. An event-details snippet at index 3 then gets the
            // macro size. The same snippet after a text item gets looseSpacing. A text item gets
            // the alone size whatever precedes it.
            return when {
                prevData is VideoAllControlsType1Data && currentData is EventDetailsSnippetData -> {
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                }
                currentData is ZTextRvData -> {
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
                }
                else -> looseSpacing
            }
        }

        override val bottomSpacing: Int get() {
            // Unlike the info header provider, no item here gets a real bottom size, the last one
            // included.
            return Int.MIN_VALUE
        }

        override val rightSpacing: Int get() {
            return baseSpacing
        }

        override val leftSpacing: Int get() {
            return baseSpacing
        }
    }
}
