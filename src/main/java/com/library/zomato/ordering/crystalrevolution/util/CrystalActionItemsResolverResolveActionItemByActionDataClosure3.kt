package com.library.zomato.ordering.crystalrevolution.util

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiCallActionData

class CrystalActionItemsResolverResolveActionItemByActionDataClosure3(
        private val actionItemData: ActionItemData,
        private val actionHandler: ((ActionItemData?, Any?, Any?) -> Unit)?) : (Boolean) -> Unit {
    /**
     * A true result does nothing; only false forwards the failure action, which is null unless
     * actionData is an ApiCallActionData.
     */
    override fun invoke(success: Boolean) {
        // On failure, hand the API call's failure action (if any) to the handler
        if (!success) actionHandler?.invoke((actionItemData.actionData as? ApiCallActionData)?.failureAction, null, null)
    }
}
