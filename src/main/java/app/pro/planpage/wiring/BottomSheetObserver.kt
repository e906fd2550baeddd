/*
 * Shows a WelveTro bottom sheet, built from each emitted WelveTroData, in the fragment's child
 * fragment manager under a fixed tag.
 */
package app.pro.planpage.wiring

import androidx.lifecycle.Observer
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.views.welvetro.WelveTro

class BottomSheetObserver(
    val pageFragment: ProPlanPageFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val data = value as WelveTroData
        // The tag lookup stops a second sheet from stacking while one is still attached. Such
        // emissions are dropped, not queued.
        if (pageFragment.childFragmentManager.findFragmentByTag(
                "ProPlanPageFragment"
            ) == null
        ) {
            WelveTro.newInstance(data).show(
                pageFragment.childFragmentManager,
                "ProPlanPageFragment"
            )
        }
    }
}
