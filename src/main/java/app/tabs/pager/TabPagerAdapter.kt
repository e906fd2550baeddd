package app.tabs.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.image.animation.HeaderData2
import app.image.animation.HeaderData2.FragmentProvider
import app.image.animation.HeaderData2.HeaderFactory
import com.library.zomato.ordering.data.TabData
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager adapter whose tab count and titles come from tabs, while fragments, ids and positions
 * are all delegated to fragmentProvider, so both must agree on indexing.
 */
class TabPagerAdapter(fragmentManager: FragmentManager, var tabs: List<TabData>, private val fragmentProvider: FragmentProvider) : FragmentPagerAdapter(fragmentManager), HeaderFactory {

    override fun getItem(position: Int): Fragment = fragmentProvider.getFragment(position)

    override fun getItemId(position: Int) = fragmentProvider.getItemId2(position)

    override fun getItemPosition(`object`: Any): Int = fragmentProvider.getPosition(`object`)

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position].title?.text
    }

    override fun create(position: Int): HeaderData2 {
        // A null isSelected is treated as not selected.
        return HeaderData2(tabs[position].title, tabs[position].tabTopImageData, tabs[position].isSelected ?: false)
    }
}
