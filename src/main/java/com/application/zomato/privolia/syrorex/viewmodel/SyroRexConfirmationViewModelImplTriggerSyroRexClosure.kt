/*
 * Runs as a suspend block in a CoroutineScope and asks the view model's repository to link the
 * account for its requestId. The outcome is posted to the view model's LiveData, and an analytics
 * event records success or failure.
 */
package com.application.zomato.privolia.syrorex.viewmodel

import app.syrorex.confirmation.SyroRexConfirmationViewModelImpl

import com.application.zomato.R
import app.faw.analytics.EventTracker
import app.utils.ResourceHelper
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing the suspend function type lets an instance be passed straight to a coroutine
 * launcher such as launch.
 */
class SyroRexConfirmationViewModelImplTriggerSyroRexClosure(
        private val viewModel: SyroRexConfirmationViewModelImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.repository.linkPrivoLiaAccount(viewModel.requestId)
        val eventHandler = EventTracker

        // A null response, or any status other than SUCCESS or ERROR, posts nothing and tracks
        // nothing.
        when(response?.status) {
            Resource.Status.SUCCESS -> {
                val baseResponse = response.data
                // The toast fires only when the body reports isSuccess. successMessage is posted
                // either way, falling back to the generic error string when there is no message.
                if(baseResponse?.isSuccess == true) {
                    viewModel.toastMessage.postValue(baseResponse.message)
                }
                viewModel.successMessage.postValue(response.data?.message ?: ResourceHelper.getString(R.string.something_went_wrong))
                eventHandler.trackEnteredPhoneNumber("LinkingSuccess", "", false)
            }
            Resource.Status.ERROR -> {
                viewModel.successMessage.postValue(response.message ?: ResourceHelper.getString(R.string.something_went_wrong))
                eventHandler.trackEnteredPhoneNumber("LinkingFailure", "", false)
            }
            else -> {}
        }
    }
}
