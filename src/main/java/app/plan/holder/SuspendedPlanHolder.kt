/*
 * Pairs a NitroTextGroupBinding, imported as SuspendedPlanBinding, with a SuspendedPlanViewModel
 * in the base holder for SuspendedPlanData rows, adding no behaviour of its own.
 */
package app.plan.holder

import app.membership.model.benefit.SuspendedPlanData
import app.plan.viewmodel.SuspendedPlanViewModel
import app.ui.binding3.NitroTextGroupBinding as SuspendedPlanBinding
import ui.rv.snap.BaseViewHolder

class SuspendedPlanHolder(binding: SuspendedPlanBinding, viewModel: SuspendedPlanViewModel):
        BaseViewHolder<SuspendedPlanData, SuspendedPlanViewModel>(binding,viewModel) {

    companion object
}
