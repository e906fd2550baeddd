package com.application.zomato.pro.planPage.domain

import com.application.zomato.pro.planPage.data.ProHomePageData

import app.pro.planpage.ui.PlanPageAction
import app.pro.planpage.ui.PlanPageState

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load-more step of the plan page: signals the action, lets the IO-side closure fill the page, then posts it as the new state. */
internal class ProPlanPageViewModelImplOnLoadMoreRequestClosure(
    val viewModel: ProPlanPageViewModelImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.handleAction(PlanPageAction.Empty)
        // Starts non-null with an empty page so the closure can replace or fill it; the
        // force-unwrap below fails if the closure stores null.
        val page = AtomicReference<ProHomePageData?>(ProHomePageData())
        withContext(Dispatchers.IO, ProPlanPageViewModelImplOnLoadMoreRequestClosure1x1(this, page))
        // Runs only after the IO block returns, so the state always carries the page as the
        // closure left it.
        viewModel.repository.renderState(PlanPageState.Refresh(page.get()!!))
    }
}
