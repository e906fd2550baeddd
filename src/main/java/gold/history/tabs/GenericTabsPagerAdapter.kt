/*
 * Turns each tab of a GenericTabsResponse into a titled pager page holding a GoldHistoryFragment.
 */
package gold.history.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import androidx.fragment.app.FragmentPagerAdapter

class GenericTabsPagerAdapter(fm: FragmentManager, private val genericTabsResponse: GenericTabsResponse) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return genericTabsResponse.tabs.size
    }

    /**
     * Called only when the manager holds no fragment for this position yet, and position stays
     * below getCount, so indexing tabs is in range.
     */
    override fun getItem(position: Int): Fragment {
        return GoldHistoryFragment.newInstance(genericTabsResponse.tabs[position].apiParams)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return genericTabsResponse.tabs[position].title
    }
}
