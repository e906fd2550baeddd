/*
 * Supplies a SpacingConfiguration whose four spacings are fixed at construction.
 */
package com.library.tonguestun.faworderingsdk.viewrender.seperator

import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

// Fixed spacing values; the right spacing uses the side value
class ViewSeperatorDataCompanionGetSpacingConfigurationClosure(val side: Int, val left: Int, val topDimen: Int, val bottomDimen: Int) : SpacingConfiguration {
    /**
     * Each getter returns one constructor value unchanged, with no scaling.
     */
    override val bottomSpacing: Int
        get() = bottomDimen

    /**
     * Left spacing does not depend on side, so the two sides can differ, for example left 8 and
     * side 16.
     */
    override val leftSpacing: Int
        get() = left

    override val rightSpacing: Int
        get() = side

    override val topSpacing: Int
        get() = topDimen

}
