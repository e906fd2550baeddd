/*
 * Pairs a NitroTextBindingBase with a PlanDetailViewModel in the base holder for PlanDetailData
 * rows, adding no behaviour of its own.
 */
package app.plan.holder

import app.membership.model.benefit.PlanDetailData
import app.plan.viewmodel.PlanDetailViewModel
import app.ui.binding3.NitroTextBindingBase
import ui.rv.snap.BaseViewHolder

class PlanDetailHolder(binding: NitroTextBindingBase, viewModel: PlanDetailViewModel):
        BaseViewHolder<PlanDetailData, PlanDetailViewModel>(binding,viewModel) {

    companion object
}
