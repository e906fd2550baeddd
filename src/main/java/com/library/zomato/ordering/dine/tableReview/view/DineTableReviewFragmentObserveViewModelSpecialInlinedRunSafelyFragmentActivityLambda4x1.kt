/*
 * Callback that hands an alert action type and its data to the observing fragment's view model,
 * and does nothing while that view model is null.
 */
package com.library.zomato.ordering.dine.tableReview.view

import app.dine.tablereview.listeners.AlertObserver
import com.zomato.ui.lib.data.action.AlertActionData

class DineTableReviewFragmentObserveViewModelSpecialInlinedRunSafelyFragmentActivityLambda4x1 (private val observer: AlertObserver<*>, private val alertData: AlertActionData): (String,AlertActionData) -> Unit {
    override fun invoke(actionType: String, alertData: AlertActionData) {
        observer.fragment.viewModel?.showAlert(actionType,alertData)
    }

}
