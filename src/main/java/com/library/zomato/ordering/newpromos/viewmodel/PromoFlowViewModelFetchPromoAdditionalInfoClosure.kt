/*
 * Fetches extra info for a voucher list from the promo repository and passes every outcome to the
 * view model's updateAdditionalInfo: each emitted result, or null when the flow fails.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.repo.network.PromoServiceRepoImpl
import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class PromoFlowViewModelFetchPromoAdditionalInfoClosure(
    val viewModel: PromoFlowViewModel,
    val currentRequestList: List<Voucher>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Null or empty input skips the fetch, so no update is sent.
        if (currentRequestList.isNullOrEmpty())
            return

        (viewModel.promoRepo as PromoServiceRepoImpl)
            .fetchAdditionalPromoInfo(currentRequestList)
            .catch { exception ->
                ZCrashLogger.logException(exception)
                // A failure is logged and still reported as null for the same list.
                viewModel.updateAdditionalInfo(currentRequestList, null)
            }
            .collect { result ->
                viewModel.updateAdditionalInfo(currentRequestList, result)
            }
    }
}
