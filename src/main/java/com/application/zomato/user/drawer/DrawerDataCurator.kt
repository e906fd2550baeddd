package com.application.zomato.user.drawer

import com.shared.commons.resources.toResDimenPixelOffset
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class DrawerDataCurator {

    /**
     * Default spacing uses the same dimension for top and bottom.
     */
    fun getDefaultSpacing(): SpacingConfiguration {
        return getSpacingConfiguration(
            2131165505.toResDimenPixelOffset(),
            2131165505.toResDimenPixelOffset(),
        )
    }


    fun getSpacingConfiguration(
        topDimen: Int,
        bottomDimen: Int
    ): SpacingConfiguration {
        // Left and right insets are fixed; only top and bottom vary per call.
        val right = 2131166892.toResDimenPixelOffset()
        val left = 2131166876.toResDimenPixelOffset()
        // Values are resolved to pixels once here, not on every getter call.
        return object : SpacingConfiguration {
            override val leftSpacing: Int get() = left
            override val topSpacing: Int get() = topDimen
            override val rightSpacing: Int get() = right
            override val bottomSpacing: Int get() = bottomDimen
        }

    }

}
