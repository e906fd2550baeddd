package com.application.zomato.red.planpage.viewModel

import app.membership.model.benefit.SuspendedPlanData
import app.network.Callback
import app.plan.page.GoldPlanPageViewModel as GoldPlanPageVM
import com.application.zomato.red.data.SuspendedPlanSection
import com.application.zomato.red.planpage.model.data.GoldSignupData

/**
 * The gold sign-up's result for the plan page: a suspended-plan section in the answer opens in the
 * sign-up sheet, any other answer reloads the page; a failed request shows the page's error.
 */
class ActivationCodeSignupCallback(private val viewModel: GoldPlanPageVM) : Callback<GoldSignupData> {

    override fun onSuccess(t: GoldSignupData) {
        val section = t.section
        if (section is SuspendedPlanSection) {
            viewModel.communicator?.onSectionChanged(SuspendedPlanData(section))
        } else {
            viewModel.loadPlanPage()
        }
    }

    override fun onFailure(t: Throwable?) {
        viewModel.showError()
    }
}
