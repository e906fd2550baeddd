/*
 * Reports a plan click once per data object: the item's clicked flag is set before onPlanClick is
 * called, so repeated taps are dropped.
 */
package app.plan.viewmodel

import android.view.View
import app.delayclick.DelayedClickListener

class PlanItemClickListener(val viewModel: PlanItemViewModel): View.OnClickListener, DelayedClickListener.ClickCallback {

    override fun onClick(v: View?) {
        viewModel.data?.let {
            // The flag lives on the item itself, so a new item passed through setItem allows
            // another click.
            if (!it.clicked) {
                it.clicked = true
                viewModel.actions?.onPlanClick(it)
            }
        }
    }
}
