/*
 * Timeout guard for the additional-info fetch: it waits, cancels the fetch job if still running,
 * then reports null info.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import com.library.zomato.ordering.newpromos.repo.model.Voucher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PromoFlowViewModelSetupAdditionalInfoFetchCallCancelJobClosure(
    val viewModel: PromoFlowViewModel,
    val currentRequestList: List<Voucher>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Request timeout is given in seconds
        val timeout =
            viewModel.additionalInfoFetchData?.requestTimeout?.let { it * 1000L } ?: viewModel.defaultAdditionalInfoTimeout
        delay(timeout)
        viewModel.additionalInfoJob?.apply {
            if (isActive)
                cancel()
        }
        // This runs after every wait, even if the fetch already finished.
        viewModel.updateAdditionalInfo(currentRequestList, null)
    }
}
