/*
 * Pairs a SnippetBinding with a PlanListViewModel in the base holder for PlanListData rows, adding
 * no behaviour of its own.
 */
package app.plan.holder

import app.membership.model.benefit.PlanListData
import app.plan.viewmodel.PlanListViewModel
import app.ui.binding3.SnippetBinding
import ui.rv.snap.BaseViewHolder

class PlanListHolder(binding: SnippetBinding, viewModel: PlanListViewModel):
        BaseViewHolder<PlanListData, PlanListViewModel>(binding,viewModel) {

    companion object
}
