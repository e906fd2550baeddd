package com.application.zomato.pro.membership.domain

import kotlinx.coroutines.CoroutineScope

/**
 * The page load that ProMembershipViewModelImpl.setLoading launches; the 1x1 step reads viewModel.
 */
class ProMembershipViewModelImplLoadPageClosure(
    val viewModel: ProMembershipViewModelImpl
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPage(this)
    }
}
