/*
 * On any emission, whatever its value, asks the fragment's host to handle a back click.
 */
package app.pro.planpage.wiring

import androidx.lifecycle.Observer
import com.application.zomato.pro.planPage.view.ProPlanPageFragment

class ResetObserver(
    val pageFragment: ProPlanPageFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        pageFragment.host?.onBackClicked()
    }
}
