/*
 * Fetches a page with the view model's current request params and stores it in the shared
 * AtomicReference. It then copies the page into the view model's pageData. If the fetch throws,
 * both are left unchanged and the error reaches the launching scope.
 */
package com.application.zomato.pro.planPage.domain

import com.application.zomato.pro.planPage.data.ProHomePageData
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class ProPlanPageViewModelImplOnLoadMoreRequestClosure1x1(
    private val onLoadMoreRequest: ProPlanPageViewModelImplOnLoadMoreRequestClosure,
    private val pageData: AtomicReference<ProHomePageData?>
) : suspend CoroutineScope.() -> Unit {

    // Fetches the next page and stores it as the view model's current page data
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = onLoadMoreRequest.viewModel
        pageData.set(viewModel.fetcher.fetchPageData(viewModel.buildRequestParams()))
        viewModel.pageData = pageData.get()
    }
}
