/*
 * Supplies one OrderSchedulingTabFragment per scheduling time tab to a pager. Each fragment
 * receives its tab's item list, the shared config, its own position and the position-change
 * callback.
 */
package app.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.library.zomato.ordering.orderscheduling.data.SchedulingItemConfig
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeTabData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.fragment.app.FragmentStatePagerAdapter

class SchedulingTabPagerAdapter(
    fragmentManager: FragmentManager,
    private val tabs: List<SchedulingTimeTabData>,
    private val config: SchedulingItemConfig?,
    private val onPosChanged: (pos: Int) -> Unit
) : FragmentStatePagerAdapter(fragmentManager, 1) {
    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment {
        // A position with no tab gets a fragment with an empty list instead of throwing.
        return OrderSchedulingTabFragment(tabs.getOrNull(position)?.list ?: ArrayList<UniversalRvData>(), onPosChanged, config, position)
    }
}
