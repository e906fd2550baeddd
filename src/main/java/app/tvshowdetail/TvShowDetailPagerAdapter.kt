/*
 * Pager adapter for the TV show detail tabs that builds a new TvShowDetailTabFragment for each
 * page, with that page's item list and the shared tab listener. It keeps no saved state, and every
 * item counts as changed, so pages are rebuilt instead of reused.
 */
package app.tvshowdetail

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailTabFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import nested.scroll.pager.NestedScrollPagerAdapter

class TvShowDetailPagerAdapter(
    private val titles: List<String>,
    private val listOfTabData: List<List<UniversalRvData>>,
    private val tabListener: TvShowDetailTabFragment.TabListener? = null,
    fragmentManager: FragmentManager
) : NestedScrollPagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        val tabFragment = TvShowDetailTabFragment()
        // A position with no entry in listOfTabData gets an empty list, so titles may be longer
        // than the data.
        tabFragment.tabItems = listOfTabData.getOrNull(position) ?: emptyList()
        tabFragment.listener = tabListener
        return tabFragment
    }

    override fun getCount(): Int {
        // The page count comes only from titles, not from listOfTabData.
        return titles.size
    }

    // Tab title for each fragment
    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    // POSITION_NONE: items are always re-created
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun restoreState(parcelable: Parcelable?, classLoader: ClassLoader?) {
        // Saved state is not restored
    }

    override fun saveState(): Parcelable? {
        // Returning null means the pager saves nothing for these pages.
        return null
    }
}
