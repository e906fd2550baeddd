/*
 * Gives ConfigurableSpacingDecoration the spacing for each RecyclerView row by looking the row up
 * in the shared UniversalAdapter. Rows default to base spacing on top and sides and to
 * Int.MIN_VALUE at the bottom. A row that is a SpacingConfigurationHolder with a non-null
 * configuration has all four values replaced by its own.
 */
package com.application.zomato.red.screens.cancelmembership

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.common.utils.kotlin.helpers.getItemOrNull
import app.utils.ResourceHelper
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.application.zomato.R

class MembershipRefundDecorationProvider(val adapter: UniversalAdapter) : ConfigurableSpacingDecoration.SpacingProvider {
    private val defaultTopSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val defaultSideSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
        // An out-of-range position gives null, which is not a holder, so the defaults apply.
        val item = adapter.getItemOrNull(position)
        var topSpacing = defaultTopSpacing
        var leftSpacing = defaultSideSpacing
        var rightSpacing = defaultSideSpacing
        var bottomSpacing = Int.MIN_VALUE

        if (item is SpacingConfigurationHolder) {
            // All four sides are taken together, so a holder's configuration also replaces the top
            // and side defaults, not just the bottom.
            item.spacingConfiguration?.run {
                topSpacing = this.topSpacing
                bottomSpacing = this.bottomSpacing
                rightSpacing = this.rightSpacing
                leftSpacing = this.leftSpacing
            }
        }

        // Copies the results into vals so the returned object reports fixed values for this
        // position.
        val topSpacingPx = topSpacing
        val bottomSpacingPx = bottomSpacing
        val rightSpacingPx = rightSpacing
        val leftSpacingPx = leftSpacing
        return object : SpacingConfiguration {
            override val bottomSpacing: Int get() {
                return bottomSpacingPx
            }

            override val leftSpacing: Int get() {
                return leftSpacingPx
            }

            override val rightSpacing: Int get() {
                return rightSpacingPx
            }

            override val topSpacing: Int get() {
                return topSpacingPx
            }
        }
    }
}
