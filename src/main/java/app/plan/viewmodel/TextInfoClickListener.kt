package app.plan.viewmodel

import android.view.View

/**
 * Forwards the whole current data, and only when it has a click action.
 */
class TextInfoClickListener(val viewModel: TextInfoViewModel): View.OnClickListener {

    override fun onClick(v: View) {
        viewModel.data?.let {
            it.clickAction?.let {
                viewModel.actions?.onInfoClick(viewModel.data)
            }
        }
    }
}
