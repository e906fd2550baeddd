package com.application.zomato.red.planpage.viewModel

import app.cyratix.redirect.ConfirmDialog
import app.plan.page.GoldPlanPageViewModel as GoldPlanPageVM

/**
 * Click handler for a confirm dialog button; the dialog data it receives is ignored, only the
 * captured plan id and amount are used.
 */
class GoldPlanPageVMOpenCartInlinedLetLambda1(
    private val viewModel: GoldPlanPageVM,
    private val planId: Int?,
    private val planAmount: Double?
) : (ConfirmDialog.Data) -> Unit {
    override fun invoke(it: ConfirmDialog.Data) {
        viewModel.openCartWithPlan(planId, planAmount, 0, false)
    }
}
