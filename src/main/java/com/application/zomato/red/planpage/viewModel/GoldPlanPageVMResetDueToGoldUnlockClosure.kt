package com.application.zomato.red.planpage.viewModel

import app.plan.page.GoldPlanPageViewModel as GoldPlanPageVM

/**
 * Callback that reloads plan data by calling loadPlanPage on the captured view model.
 */
class GoldPlanPageVMResetDueToGoldUnlockClosure(private val viewModel: GoldPlanPageVM) : () -> Unit {
    override fun invoke() {
        viewModel.loadPlanPage()
    }
}
