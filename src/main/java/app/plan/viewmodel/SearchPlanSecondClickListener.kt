package app.plan.viewmodel

import android.view.View

class SearchPlanSecondClickListener(val viewModel: SearchPlanViewModel): View.OnClickListener {

    override fun onClick(v: View) {
        // Reports index 1 only when the second item has a CTA deeplink.
        viewModel.data?.second?.let {
            if (it.ctaDeeplink != null)
                viewModel.actions?.onSearchPlanClick(it, 1)
        }
    }
}
