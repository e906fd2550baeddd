package app.plan.viewmodel

import android.view.View

class PlanSectionClickListener(val viewModel: PlanSectionViewModel): View.OnClickListener {

    override fun onClick(v: View) {
        // Disabled sections report nothing.
        if (!viewModel.disabled) {
            viewModel.interaction.onIndexSelected(viewModel.position)
        }
    }
}
