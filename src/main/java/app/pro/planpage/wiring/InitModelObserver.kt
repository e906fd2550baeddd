/*
 * Passes each emitted ProHomePageInitModel up through the fragment host's updateInitModel. It does
 * nothing while the host is null.
 */
package app.pro.planpage.wiring

import androidx.lifecycle.Observer
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.view.ProPlanPageFragment

class InitModelObserver(
    val pageFragment: ProPlanPageFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val initModel = value as ProHomePageInitModel
        pageFragment.host?.updateInitModel(initModel)
    }

}
