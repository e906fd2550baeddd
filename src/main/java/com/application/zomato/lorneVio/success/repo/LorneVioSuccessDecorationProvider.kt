/*
 * Supplies per-item spacing to a RecyclerView spacing decoration for items of a UniversalAdapter.
 * For each position it starts from base side and top spacing and widens the top for a button that
 * follows non-button content. An item that carries its own spacing configuration then replaces all
 * four sides.
 */
package com.application.zomato.lorneVio.success.repo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.ListUtils
import app.ui.animation.ConfigurableSpacingDecoration
import app.utils.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.application.zomato.R

class LorneVioSuccessDecorationProvider(val adapter: UniversalAdapter) : ConfigurableSpacingDecoration.SpacingProvider {

    val defaultTopSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    val defaultSideSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getSpacingConfiguration(pos: Int, child: View, parent: RecyclerView): SpacingConfiguration {
        val currentItem: UniversalRvData? = ListUtils.getSafely(adapter.getItems(), pos)
        // A null previous item passes the !is check below, so a button with no previous item also
        // gets the loose top.
        val prevItem: UniversalRvData? = ListUtils.getSafely(adapter.getItems(), pos - 1)

        var top = defaultTopSpacing
        var right = defaultSideSpacing
        var left = defaultSideSpacing
        // Stays Int.MIN_VALUE unless the item supplies its own configuration.
        var bottom: Int = Int.MIN_VALUE

        // The first button after non-button content gets a larger top spacing
        if (currentItem is ActionButtonData && prevItem !is ActionButtonData) {
            top = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
        }

        (currentItem as? SpacingConfigurationHolder)?.spacingConfiguration?.let {
            top = it.topSpacing
            bottom = it.bottomSpacing
            right = it.rightSpacing
            left = it.leftSpacing
        }

        // The getters read locals that no longer change, so the returned values are fixed at this
        // point.
        return object : SpacingConfiguration {
            override val bottomSpacing: Int
                get() = bottom
            override val leftSpacing: Int
                get() = left
            override val rightSpacing: Int
                get() = right
            override val topSpacing: Int
                get() = top
        }
    }
}
