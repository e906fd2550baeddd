/*
 * Forwards the header's click action to the view model's listener on each click, and does nothing
 * when there is no action or no listener.
 */
package app.plan.page

import android.view.View

class CtaClickListener(private val viewModel: PlanSectionItem2) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = viewModel.item?.clickAction
        if (data != null) {
            viewModel.listener?.onActionClicked(data)
        }
    }
}
