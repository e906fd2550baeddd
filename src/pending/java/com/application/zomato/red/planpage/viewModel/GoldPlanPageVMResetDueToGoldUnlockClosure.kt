package com.application.zomato.red.planpage.viewModel

import app.client.core.gold.plan.viewmodel.GoldPlanPageVM

/**
 * Callback that reloads plan data by calling initPlanData on the captured view model.
 */
class GoldPlanPageVMResetDueToGoldUnlockClosure(private val viewModel: GoldPlanPageVM) : () -> Unit {
    override fun invoke() {
        viewModel.initPlanData()
    }
}
