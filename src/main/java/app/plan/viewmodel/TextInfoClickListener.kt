package app.plan.viewmodel

import android.view.View
import app.delayclick.DelayedClickListener

/**
 * Forwards the whole current data, and only when it has a click action. Bindings wrap it in a
 * DelayedClickListener.
 */
class TextInfoClickListener(val viewModel: TextInfoViewModel): View.OnClickListener, DelayedClickListener.ClickCallback {

    override fun onClick(v: View?) {
        viewModel.data?.let {
            it.clickAction?.let {
                viewModel.actions?.onInfoClick(viewModel.data)
            }
        }
    }
}
