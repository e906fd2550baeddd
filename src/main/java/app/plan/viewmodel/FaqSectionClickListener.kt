/*
 * Delayed-click callback that passes the view model's current section data to its listener, doing
 * nothing when either one is null.
 */
package app.plan.viewmodel

import android.view.View
import app.delayclick.DelayedClickListener

class FaqSectionClickListener(val viewModel: FaqSectionViewModel): DelayedClickListener.ClickCallback {

    override fun onClick(v: View?) {
        viewModel.data?.let {
            viewModel.listener?.onSectionClick(it)
        }
    }
}
