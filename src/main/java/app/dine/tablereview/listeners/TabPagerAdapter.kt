/*
 * Supplies the table review pager with one tab fragment per tab data entry. It records each
 * created fragment by position so that PageModelObserver can push list payloads into it.
 */
package app.dine.tablereview.listeners

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewPageTabData
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewTabFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import nested.scroll.pager.NestedScrollPagerAdapter

/**
 * Tab pager adapter
 */
class TabPagerAdapter(val interaction: TabInteraction,  fm: FragmentManager) : NestedScrollPagerAdapter(fm) {

    interface TabInteraction: DineTableReviewTabFragment.Interaction {
        val adapter: UniversalAdapter
    }

    var tabDataList: List<DineTableReviewPageTabData>? = null

    var tabFragments: HashMap<Int, DineTableReviewTabFragment> = HashMap()

    /**
     * A null or empty tab list gives zero pages.
     */
    override fun getCount(): Int  = if (tabDataList?.isNotEmpty() == true) tabDataList?.size!! else 0

    override fun getItem(pos: Int): Fragment {
        val adapter = interaction.adapter
        // A position past the end of the list fills the adapter with an empty list.
        adapter.setItems(tabDataList?.getOrNull(pos)?.items ?: emptyList())

        return DineTableReviewTabFragment(adapter, interaction).also {
            // A fragment created again for the same position replaces the older entry in the map.
            tabFragments[pos] = it
        }
    }

    override fun getPageTitle(pos: Int): CharSequence {
        // When there is no title, an empty title is returned.
        return tabDataList?.getOrNull(pos)?.title?.text ?: ""
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged,
        // which is how a new tab list takes effect.
        return PagerAdapter.POSITION_NONE
    }

    override fun saveState(): Parcelable? {
        // No pager state is saved, and restoring ignores what it is given.
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    }
}
