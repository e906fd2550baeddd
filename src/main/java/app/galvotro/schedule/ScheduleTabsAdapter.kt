/*
 * Fragment pager adapter with one page per schedule tab: each page is a GalvotroScheduleFragment
 * started with that tab's sections, and the tab's title text labels the page.
 */
package app.galvotro.schedule

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import galvotro.schedule.data.ZLScheduleTabData as ScheduleTabData
import com.application.zomato.galvotro.v2.GalvotroScheduleFragment
import com.application.zomato.galvotro.v2.data.GalvotroStarter
import androidx.fragment.app.FragmentPagerAdapter

class ScheduleTabsAdapter(
    fm: FragmentManager,
    private val tabs: List<ScheduleTabData>
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return tabs.size
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position.
     */
    override fun getItem(position: Int): Fragment {
        val starter = GalvotroStarter(tabs[position].sections)
        val fragment =  GalvotroScheduleFragment.getInstance(starter)

        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A tab with no title, or a title with null text, gets a null page title.
        return tabs[position].title?.text
    }
}
