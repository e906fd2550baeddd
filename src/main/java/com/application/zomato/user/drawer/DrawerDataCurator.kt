/*
 * Builds spacing configurations for drawer rows, with fixed side insets and vertical insets chosen
 * by the caller.
 */
package com.application.zomato.user.drawer

import com.shared.commons.resources.toResDimenPixelOffset
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.application.zomato.R

class DrawerDataCurator {

    fun getDefaultSpacing(): SpacingConfiguration {
        return getSpacingConfiguration(
            R.dimen.dimen_0.toResDimenPixelOffset(),
            R.dimen.dimen_0.toResDimenPixelOffset(),
        )
    }


    fun getSpacingConfiguration(
        topDimen: Int,
        bottomDimen: Int
    ): SpacingConfiguration {
        // Left and right come from different dimensions. All four values are resolved once here,
        // so the returned object's getters just return these captured pixel offsets.
        val right = R.dimen.sushi_spacing_page_side.toResDimenPixelOffset()
        val left = R.dimen.sushi_spacing_base.toResDimenPixelOffset()
        return object : SpacingConfiguration {
            override val leftSpacing: Int get() = left
            override val topSpacing: Int get() = topDimen
            override val rightSpacing: Int get() = right
            override val bottomSpacing: Int get() = bottomDimen
        }

    }

}
