/*
 * Suspending function object that fills a shared AtomicReference with page data for the view model
 * held by the enclosing closure.
 */
package com.application.zomato.pro.membership.domain

import com.application.zomato.pro.planPage.data.ProHomePageData
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class ProMembershipViewModelImplLoadPageClosure1x1(
    private val loadPageClosure: ProMembershipViewModelImplLoadPageClosure,
    private val pageData: AtomicReference<ProHomePageData?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The result goes out through pageData, not a return value; if the fetch throws, set never
     * runs and the reference keeps its earlier value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = loadPageClosure.viewModel
        // Uses the page data passed in, otherwise fetches it
        pageData.set(viewModel.initialPageData ?: viewModel.fetcher.getPageData(viewModel.repo.getQueryParams()))
    }
}
