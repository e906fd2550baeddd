package com.application.zomato.galvotro.v2.curator

import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * No side is set here; every getter returns the Int.MIN_VALUE marker.
 */
class TicketPageCuratorCurateTicketCodeDataClosure : SpacingConfiguration {

    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getBottomSpacing(): Int {
        return Int.MIN_VALUE
    }
}
