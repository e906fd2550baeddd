/*
 * Pairs a TextCardBinding with a PlanItemViewModel in the base holder for PlanItemData rows,
 * adding no behaviour of its own.
 */
package app.plan.holder

import app.membership.model.benefit.PlanItemData
import app.plan.viewmodel.PlanItemViewModel
import app.ui.binding3.TextCardBinding
import ui.rv.snap.BaseViewHolder

class PlanItemHolder(binding: TextCardBinding, viewModel: PlanItemViewModel):
        BaseViewHolder<PlanItemData, PlanItemViewModel>(binding,viewModel) {

    companion object
}
