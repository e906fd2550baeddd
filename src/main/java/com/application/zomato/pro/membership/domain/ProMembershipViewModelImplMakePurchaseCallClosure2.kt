package com.application.zomato.pro.membership.domain

import app.promo.data.GoldActivationData
import kotlinx.coroutines.CoroutineScope

/**
 * The purchase that ProMembershipViewModelImpl starts when an activation code needs no cart.
 */
class ProMembershipViewModelImplMakePurchaseCallClosure2(
    val viewModel: ProMembershipViewModelImpl,
    val responseData: GoldActivationData
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.makePurchaseCall(responseData)
    }
}
