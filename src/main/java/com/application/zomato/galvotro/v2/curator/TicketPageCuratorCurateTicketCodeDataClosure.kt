/*
 * Spacing configuration that reports Int.MIN_VALUE on all four sides. It holds no state and reads
 * no resources.
 */
package com.application.zomato.galvotro.v2.curator

import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class TicketPageCuratorCurateTicketCodeDataClosure : SpacingConfiguration {

    override val leftSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val topSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
