/*
 * Supplies a ViewPager with one fragment per entry of tabs, choosing RestaurantFragment or
 * ObpBaseFragment by tab id and taking arguments from the BundleProvider. Each fragment's
 * arguments are stamped with the tab's hash code, the same value getItemId returns, and
 * getItemPosition matches fragments back to tabs by that code after tabs changes. Destroyed pages
 * have their state saved by position and their removal queued in one transaction that finishUpdate
 * commits. getItem restores the saved state when the same position is rebuilt, and
 * notifyDataSetChanged drops these caches.
 */
package app.tabs.pager

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.util.ArrayMap
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bridge.AppUtils
import app.tabs.model.TabItem
import app.tabs.model.TabItem.TabFactory
import app.utils.ResourceHelper
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.data.TabEnum
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentPagerAdapter

class CachingTabPagerAdapter(private val fm: FragmentManager, private val dataInitializer: BundleProvider) : FragmentPagerAdapter(fm), TabFactory {

    /**
     * Must be set before the pager asks for pages; while null, getCount is 0 and getItem throws.
     */
    var tabs: List<Tab>? = null
    /**
     * Opened by the first destroyItem of an update pass and committed and cleared in finishUpdate.
     */
    var fragmentTransaction: FragmentTransaction? = null
    /**
     * Keyed by position, not tab, so it is valid only while positions map to the same tabs.
     */
    private val savedStates = ArrayMap<Int, Fragment.SavedState>()
    val fragments = SparseArray<Fragment>()

    interface BundleProvider {
        fun getTabBundle(tabId: String): Bundle
    }

    /**
     * The local getItem only assigns the outer fragment; a tab id outside the five handled ones
     * leaves it null, and the elvis below then throws IllegalArgumentException.
     */
    override fun getItem(position: Int): Fragment {
        var fragment: LazyStubFragment? = null

        fun getItem(id: String): LazyStubFragment? {
            val tabBundle: Bundle = dataInitializer.getTabBundle(id)

            when (id) {
                TabEnum.TAB_TYPE_RES_HOME.id -> fragment = RestaurantFragment().apply { this.arguments = tabBundle }
                TabEnum.TAB_TYPE_PHOTOS.id, TabEnum.TAB_TYPE_IMAGE_MENU.id,
                TabEnum.TAB_TYPE_REVIEW.id, TabEnum.TAB_TYPE_RES_TEXT_MENU.id -> fragment = ObpBaseFragment().apply { this.arguments = tabBundle }
            }

            return fragment
        }
        tabs?.let { getItem(it[position].id) } ?: throw IllegalArgumentException()

        fragment?.apply {
            position.let {
                // The value equals getItemId(position), for example the hash code of tabs[2] for
                // position 2.
                this.arguments = updateHashCodeInBundle(this.arguments, (tabs?.get(it)?.hashCode() ?: it).toLong())
            }

            fragments.put(position, this)

            savedStates[position]?.let {
                // setInitialSavedState applies only to fragments not yet added, hence the isAdded
                // check.
                if (!isAdded) setInitialSavedState(it)
            }
        } ?: throw IllegalArgumentException()

        return fragment!!
    }

    override fun getCount() = tabs?.size ?: 0

    @SuppressLint("CommitTransaction")
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)

        // All removals of one update pass share this transaction.
        fragmentTransaction = fragmentTransaction ?: fm.beginTransaction()

        (`object` as? Fragment)
                ?.takeIf { it.isAdded }
                ?.let {
                    // Only added fragments are saved, since saveFragmentInstanceState needs a
                    // fragment attached to fm.
                    savedStates.put(position, fm.saveFragmentInstanceState(it))
                }

        fragmentTransaction?.remove(`object` as Fragment)
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        // Runs the queued removals synchronously and even after state saving; clearing the field
        // lets the next pass open a fresh transaction.
        fragmentTransaction?.commitNowAllowingStateLoss()
        fragmentTransaction = null
    }

    fun getFragmentAt(position: Int): Fragment? {
        return fragments.get(position)
    }

    override fun getItemPosition(`object`: Any): Int {
        (`object` as? LazyStubFragment)?.let {
            // Index of the tab whose hash code the fragment was created with
            val index = tabs?.indexOfFirst { tab -> tab.hashCode().toLong() == it.stubHashCode } ?: -1

            // If tabs were reordered so the fragment's tab is now third, 2 is returned and the
            // fragment is told to refresh. Otherwise the pager destroys it.
            if (index > -1) {
                it.shouldInvalidate()
                return index
            }
        }

        return POSITION_NONE
    }

    @SuppressLint("MissingSuperCall")
    override fun saveState(): Parcelable? = null

    /**
     * Ids follow tab content, so a moved tab keeps its fragment.
     */
    override fun getItemId(position: Int): Long = (tabs?.get(position)?.hashCode() ?: position).toLong()

    override fun createTab(pos: Int): TabItem {
        val tab = tabs!![pos]

        return TabItem(
                tab.id,
                tab.trackId,
                pos,
                tab.title,
                tab.images?.active?.encodedData ?: "",
                tab.images?.inactive?.encodedData ?: "",
                tab.contentDescription,
                AppUtils.parseColor(tab.activeStateColor, ResourceHelper.getColor3(R.color.tab_active_text_color)),
                AppUtils.parseColor(tab.inactiveStateColor, ResourceHelper.getColor3(R.color.tab_inactive_text_color)),
                tab.images?.image,
                tab.tag)
    }

    override fun notifyDataSetChanged() {
        savedStates.clear()
        fragments.clear()

        // Caches are cleared first, so the repositioning that super triggers rebuilds against the
        // new tabs.
        super.notifyDataSetChanged()
    }
}
