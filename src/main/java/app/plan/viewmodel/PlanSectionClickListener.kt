/*
 * Sends the section's position to its interaction on click, unless the section is disabled, which
 * is the case for the selected plan.
 */
package app.plan.viewmodel

import app.delayclick.DelayedClickListener

import android.view.View

class PlanSectionClickListener(val viewModel: PlanSectionViewModel): View.OnClickListener, DelayedClickListener.ClickCallback {

    override fun onClick(v: View?) {
        if (!viewModel.disabled) {
            viewModel.interaction.onIndexSelected(viewModel.position)
        }
    }
}
