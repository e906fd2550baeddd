/*
 * Provides loader retry hooks: retry is enabled only while the view model reports an active plan,
 * and retrying refreshes the page. A null viewModel disables retry and makes onRetry do nothing.
 */
package app.pro.planpage.wiring

import app.home.observers.LoaderRendererProvider
import com.application.zomato.pro.planPage.view.ProPlanPageFragment

class ProPlanBackHandler(private val fragment: ProPlanPageFragment): LoaderRendererProvider() {
    override fun isRetryEnabled(): Boolean {
        return (fragment.viewModel?.isPlanActive() == true)
    }

    override fun onRetry(data: Any?) {
        fragment.viewModel?.refreshPage()
    }
}
