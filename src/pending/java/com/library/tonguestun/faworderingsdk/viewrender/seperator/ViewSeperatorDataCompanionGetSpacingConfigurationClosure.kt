package com.library.tonguestun.faworderingsdk.viewrender.seperator

import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

// Fixed spacing values; the right spacing uses the side value
class ViewSeperatorDataCompanionGetSpacingConfigurationClosure(val side: Int, val left: Int, val topDimen: Int, val bottomDimen: Int) : SpacingConfiguration {
    /**
     * Each getter returns its constructor value unchanged, so spacing never depends on layout
     * state.
     */
    override fun getBottomSpacing(): Int {
        return bottomDimen
    }

    override fun getLeftSpacing(): Int {
        return left
    }

    /**
     * Right spacing reads side rather than a right-specific value; left is set on its own.
     */
    override fun getRightSpacing(): Int {
        return side
    }

    override fun getTopSpacing(): Int {
        return topDimen
    }

}
