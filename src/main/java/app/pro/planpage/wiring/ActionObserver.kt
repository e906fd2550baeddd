/*
 * Casts each emitted value to ActionItemData and hands it, with the fragment's activity, to a.A0.
 * It does this only while the fragment is added and its activity is neither finishing nor
 * destroyed.
 */
package app.pro.planpage.wiring

import androidx.lifecycle.Observer
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.zomato.ui.lib.data.action.ActionItemData
import n7.b0.a

class ActionObserver(
    val pageFragment: ProPlanPageFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A value of any other type throws ClassCastException here.
        val action = value as ActionItemData
        pageFragment.takeIf { it.isAdded }?.let { fragment ->
            fragment.activity?.let {
                if (it.isFinishing || it.isDestroyed) {
                    return@let
                }
                a.A0(it, action, null, 4)
            }
        }
    }
}
