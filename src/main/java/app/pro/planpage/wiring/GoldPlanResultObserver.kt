/*
 * Forwards each emitted GoldPlanResult to onGoldPlanUpdated with 0 as the first argument. It goes
 * to the parent fragment if there is one, else the context, and nothing happens if that is not a
 * GoldPlanListener.
 */
package app.pro.planpage.wiring

import androidx.lifecycle.Observer
import app.menucart.gold.GoldPlanListener
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult

class GoldPlanResultObserver(
    val pageFragment: ProPlanPageFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val result = value as GoldPlanResult
        (pageFragment.parentFragment ?: pageFragment.context).let {
            (it as? GoldPlanListener)?.onGoldPlanUpdated(0, result)
        }
    }
}
