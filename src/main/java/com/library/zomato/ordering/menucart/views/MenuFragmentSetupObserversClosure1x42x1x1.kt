package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.action.AlertActionData

/**
 * Alert callback that deliberately ignores both arguments.
 */
object MenuFragmentSetupObserversClosure1x42x1x1 : Function2<String, AlertActionData, Unit> {
    override fun invoke(p1: String, p2: AlertActionData) {
        // No action is taken for this alert callback
    }
}
