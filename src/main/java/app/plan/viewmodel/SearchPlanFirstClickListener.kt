/*
 * Reports a tap on the first search plan with index 0, but only when that plan exists and has a
 * CTA deeplink.
 */
package app.plan.viewmodel

import android.view.View
import app.delayclick.DelayedClickListener

class SearchPlanFirstClickListener(val viewModel: SearchPlanViewModel): View.OnClickListener, DelayedClickListener.ClickCallback {

    override fun onClick(v: View?) {
        viewModel.data?.first?.let {
            if (it.ctaDeeplink != null)
                viewModel.actions?.onSearchPlanClick(it, 0)
        }
    }
}
