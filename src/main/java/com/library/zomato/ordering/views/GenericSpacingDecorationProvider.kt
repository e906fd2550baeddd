/*
 * Supplies per-position spacing to ConfigurableSpacingDecoration for the items of a
 * UniversalAdapter. Values are layered in order: the constructor paddings, a defaultSpacing top at
 * position 0, the item's own SpacingConfiguration, type rules for separators and text snippet type
 * 6, and finally defaultSpacing on every side for a NoSpacingViewHolder. Each later step overrides
 * what the earlier ones set, and the result is handed back as a fresh SpacingConfiguration object.
 */
package com.library.zomato.ordering.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.kit.lib.recycler.base.holders.NoSpacingViewHolder
import com.library.zomato.ordering.R
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um

open class GenericSpacingDecorationProvider(private val adapter: UniversalAdapter,private  val topPadding : Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base) ,
    private val horizontalPadding : Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base) ):ConfigurableSpacingDecoration.SpacingProvider {
    /**
     * The dimen_0 offset used wherever a side is cleared.
     */
    val defaultSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        var topSpacing : Int = topPadding
        // Only matters if the value returned by um.K1 implements SpacingConfigurationHolder.
        val data: UniversalRvData? = um.K1(adapter.getItems(), position)
        // Stays Int.MIN_VALUE unless a later step sets it, and is returned to the decoration as
        // is.
        var bottomSpacing :Int = Int.MIN_VALUE
        var leftSpacing :Int = horizontalPadding
        var rightSpacing :Int = horizontalPadding
        if(position == 0){
            topSpacing = defaultSpacing
        }
        // An item's own configuration replaces all four sides, including the position-0 top.
        val spacingConfig = (data as? SpacingConfigurationHolder)?.spacingConfiguration
        if(spacingConfig != null){
            topSpacing = spacingConfig.topSpacing
            bottomSpacing= spacingConfig.bottomSpacing
            rightSpacing = spacingConfig.rightSpacing
            leftSpacing= spacingConfig.leftSpacing
        }

        val currentItem = adapter.getItemOrNull(position)
        // At position 0 this asks for position -1, which gives null.
        val oldItem = adapter.getItemOrNull(position - 1)
        when {
            currentItem is SnippetConfigSeparatorType -> {
                leftSpacing = defaultSpacing
                rightSpacing = defaultSpacing
                bottomSpacing = defaultSpacing
                // Separator top spacing depends on the item above; example: a separator after an
                // ImageTextSnippetDataType10 gets sushi_spacing_extra on top and defaultSpacing on
                // the other three sides. At position 0 the previous item is null, so the top from
                // earlier steps is kept.
                topSpacing = when(oldItem) {
                    is BottomImageSubtitleRendererData -> defaultSpacing
                    is ImageTextSnippetDataType10 ->  ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    is ZAccordionSnippetDataType3 -> ResourceHelper.getDimensionPixelSize(R.dimen.new_padding_size_18)
                    else -> topSpacing
                }
            }
            currentItem is ZTextSnippetType6Data -> {
                topSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            }
        }
        val holder = parent.findContainingViewHolder(view)
        // This check runs last, so a NoSpacingViewHolder gets defaultSpacing on every side
        // whatever its data says.
        if (holder is NoSpacingViewHolder) {
            leftSpacing = defaultSpacing
            rightSpacing = defaultSpacing
            topSpacing = defaultSpacing
            bottomSpacing = defaultSpacing
        }
        // Copied into locals because inside the object below the names topSpacing and the rest
        // would refer to the object's own properties.
        val top = topSpacing
        val bottom = bottomSpacing
        val right = rightSpacing
        val left = leftSpacing
        return object : SpacingConfiguration {
            override val topSpacing: Int = top

            override val bottomSpacing: Int = bottom

            override val rightSpacing: Int = right

            override val leftSpacing: Int = left

        }
    }
}
