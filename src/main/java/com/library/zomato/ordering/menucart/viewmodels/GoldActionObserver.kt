/*
 * Wraps each observed action, which may be null, into GoldActionData with the fixed value 1, adds
 * the repo's resId and pro membership flag, and posts the result as a ConsumableEvent.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.analytics5.ConsumableEvent
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.zomato.ui.lib.data.action.ActionItemData

internal class GoldActionObserver<T>(
    private val goldActionLiveData: MediatorLiveData<ConsumableEvent<GoldActionWithTrackingData>>,
    private val viewModel: MenuFragmentViewModelImpl
) : Observer<T> {
    override fun onChanged(value: T) {
        val actionData = value as ActionItemData?
        val resId = viewModel.repo.resId
        val isProMember = viewModel.repo.isProMember
        goldActionLiveData.value = ConsumableEvent(
            GoldActionWithTrackingData(
                resId,
                isProMember,
                GoldActionData(actionData, 1)
            )
        )
    }
}
