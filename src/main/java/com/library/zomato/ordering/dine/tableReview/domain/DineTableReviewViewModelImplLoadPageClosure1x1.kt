/*
 * Serves as a suspend block with a CoroutineScope receiver, and its input and output pass through
 * AtomicReferences shared with whoever built it.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// Fetches the page for the given query map and stores the result in pageData
class DineTableReviewViewModelImplLoadPageClosure1x1(
    private val loadPageClosure: DineTableReviewViewModelImplLoadPageClosure,
    private val pageData: AtomicReference<DineTableReviewPageData?>,
    private val fetcherPostMap: AtomicReference<Map<String, String>?>
) : suspend CoroutineScope.() -> Unit {

    /**
     * The query map is read when the block runs, not when it is built, and the scope argument goes
     * unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        pageData.set(loadPageClosure.viewModel.fetcher.getPageData(fetcherPostMap.get()))
    }
}
