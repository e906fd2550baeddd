/*
 * Pairs an ImageTextBinding with a SearchPlanViewModel in the base holder for SearchPlanData rows,
 * adding no behaviour of its own.
 */
package app.plan.holder

import app.membership.model.benefit.SearchPlanData
import app.plan.viewmodel.SearchPlanViewModel
import app.ui.binding3.ImageTextBinding
import ui.rv.snap.BaseViewHolder

class SearchPlanHolder(binding: ImageTextBinding, viewModel: SearchPlanViewModel):
        BaseViewHolder<SearchPlanData, SearchPlanViewModel>(binding,viewModel) {

    companion object
}
