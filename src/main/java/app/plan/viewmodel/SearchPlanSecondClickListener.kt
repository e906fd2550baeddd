/*
 * Reports a tap on the second search plan with index 1, but only when that plan exists and has a
 * CTA deeplink.
 */
package app.plan.viewmodel

import android.view.View
import app.delayclick.DelayedClickListener

class SearchPlanSecondClickListener(val viewModel: SearchPlanViewModel): View.OnClickListener, DelayedClickListener.ClickCallback {

    override fun onClick(v: View?) {
        viewModel.data?.second?.let {
            if (it.ctaDeeplink != null)
                viewModel.actions?.onSearchPlanClick(it, 1)
        }
    }
}
