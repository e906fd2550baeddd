/*
 * Loads the table review page as a suspend block run in a coroutine scope. It resets the repo's
 * action state, copies the view model's query params into a shared holder, and runs a step on the
 * IO dispatcher that shares that holder and a page-data holder. It then publishes the resulting
 * page to the view model in order: blocker, tabs, header texts, then polling.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import dine.tablereview.presentation.TableReviewUpdate as DineTableReviewActionResult
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData
import com.zomato.ui.lib.data.text.ZTextData
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class DineTableReviewViewModelImplLoadPageClosure(
    val viewModel: DineTableReviewViewModelImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // resetting action repo to initial state for page
        viewModel.repo.handleActionRequest(DineTableReviewActionRequest.ResetAction)
        val queryParams = AtomicReference<Map<String, String>?>()
        val params = LinkedHashMap<String, String>()
        queryParams.set(params)
        params.putAll(viewModel.getQueryParams())
        val pageDataRef = AtomicReference<DineTableReviewPageData?>(DineTableReviewPageData())
        withContext(kotlinx.coroutines.Dispatchers.IO, DineTableReviewViewModelImplLoadPageClosure1x1(this, pageDataRef, queryParams))
        // The holder starts as a fresh empty page, and the !! throws if the IO step left it null.
        val pageData = pageDataRef.get()!!
        viewModel.pageData = pageData
        viewModel.handleBlocker(pageData.blockerData)
        val tabs = viewModel.curator.buildTabs(pageData, viewModel.repo.pageModel.value)
        val actionStrip = viewModel.curator.buildActionBarStrip(pageData)
        // An empty tab list is only an error when there is no blocker to show instead.
        if (tabs.isEmpty() && pageData.blockerData == null) {
            throw Exception("Curated tab list is empty")
        }
        viewModel.repo.handleActionResult(DineTableReviewActionResult.TabsUpdate(tabs, actionStrip))
        viewModel.titleSubtitleData.postValue(ZTextData.create(21, pageData.pageTitle, colorRes = R.color.sushi_grey_400) to ZTextData.create(25, pageData.pageSubtitle))
        // Polling starts only when the flag is exactly 1.
        if (pageData.pollingRequired == 1) {
            viewModel.startPolling()
        }
    }
}
