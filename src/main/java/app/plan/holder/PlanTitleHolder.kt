/*
 * Pairs a CircularImageTextBinding, imported as PlanTitleBinding, with a PlanTitleViewModel for
 * PlanTitleData rows, adding no behaviour of its own.
 */
package app.plan.holder

import app.membership.model.benefit.PlanTitleData
import app.plan.viewmodel.PlanTitleViewModel
import app.ui.binding3.CircularImageTextBinding as PlanTitleBinding
import ui.rv.snap.BaseViewHolder

class PlanTitleHolder(binding: PlanTitleBinding, viewModel: PlanTitleViewModel):
        BaseViewHolder<PlanTitleData, PlanTitleViewModel>(binding,viewModel) {

    companion object
}
