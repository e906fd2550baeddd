/*
 * Adapts a list of Tab models into a pager of tab fragments, and into TabItem views for the tab
 * bar through createTab. getItem builds a TabsFragment per position, records it in fragmentsMap
 * and restores any state saved under its tabId. destroyItem saves that state and queues removal on
 * a shared transaction, which finishUpdate commits and clears. Item ids and positions are derived
 * from each Tab's hashCode, so a changed tab is rebuilt. notifyDataSetChanged empties both maps
 * first.
 */
package com.application.zomato.tabbed.home

import android.annotation.SuppressLint
import android.os.Parcelable
import android.util.ArrayMap
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import app.tabs.model.TabItem
import app.util2.CommonHelpers
import app.utils.CollectionUtils
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.TabsFragment
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.data.TabEnum.*
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentPagerAdapter

class HomeFragmentPagerAdapter(val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager), TabItem.TabFactory {
    var tabs: List<Tab>? = null
    var fragmentTransaction: FragmentTransaction? = null
    /**
     * Saved fragment states keyed by TabsFragment.tabId; filled in destroyItem and read in
     * getItem, so a tab rebuilt later starts from its last state.
     */
    val savedStateMap by lazy {
        ArrayMap<String, Fragment.SavedState>()
    }
    /**
     * Fragments keyed by adapter position, written in getItem; entries for destroyed positions are
     * not removed here.
     */
    val fragmentsMap by lazy {
        SparseArray<Fragment>()
    }

    /**
     * Returns null, so the pager parcels no adapter state and both maps live only in memory.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    /**
     * Builds the tab-bar item for index i, which must be within tabs. Icons fall back to "" when
     * an image id is missing, and both colours fall back to grey_900 when they cannot be parsed.
     * If tabs is null, it logs the map contents and returns null instead of throwing.
     */
    override fun createTab(i: Int): TabItem? {
        tabs?.let { list ->
            return TabItem(list[i].getId().id, list[i].trackId, i, list[i].title,
                list[i].images?.active?.id?.let { TabIconProvider.getEncodedIcon(it) } ?: "",
                list[i].images?.inactive?.id?.let { TabIconProvider.getEncodedIcon(it) } ?: "",
                list[i].contentDescription,
                CommonHelpers.parseColorOrDefault(list[i].activeStateColor, ResourceHelper.getColor(R.color.grey_900)),
                CommonHelpers.parseColorOrDefault(list[i].inactiveStateColor, ResourceHelper.getColor(R.color.grey_900)),
                list[i].images?.image, list[i].tag)
        } ?: run {
            ZCrashLogger.logException(TabListNullException(i,
                try {
                    // Either map's toString could fail, so any exception is caught and its message
                    // logged in place of the dump.
                    savedStateMap.toString() + fragmentsMap.toString()
                } catch (e: Exception) {
                    e.message ?: ""
                }))
            return null
        }
    }

    var initialTab: TabEnum? = null // tab whose fragment receives [pendingTabKey]
    var pendingTabKey: String? = null // handed once to the fragment of [initialTab]

    /**
     * The argument is used as the position key that getItem stores under. It returns null for
     * positions not built since the last notifyDataSetChanged.
     */
    fun getFragment(tabId: Int): Fragment? {
        return fragmentsMap[tabId]
    }

    /**
     * Saves the state of an added tab fragment before it is handed to the pending transaction,
     * which is committed in [finishUpdate].
     *
     * @param container ViewPager / ViewStub
     * @param position index of the fragment
     * @param obj fragment
     */
    @SuppressLint("CommitTransaction")
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // Reuses the transaction already opened in this update pass, so several destroyed items
        // are removed in one commit.
        fragmentTransaction = fragmentTransaction ?: fragmentManager.beginTransaction()
        (obj as? TabsFragment)?.takeIf {
            // saveFragmentInstanceState needs a fragment that is attached to this manager, so
            // state is saved only for added TabsFragments.
            it.isAdded
        }
            ?.let {state ->
                savedStateMap[state.tabId] = fragmentManager.saveFragmentInstanceState(state)
            }
        fragmentTransaction?.remove(obj as Fragment)
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        // Commits synchronously after the base class commits its own transaction, and tolerates an
        // already-saved activity state. Resetting to null makes the next destroyItem start a new
        // transaction.
        fragmentTransaction?.commitNowAllowingStateLoss()
        fragmentTransaction = null
    }

    override fun getCount(): Int {
        return tabs?.size ?: 0
    }

    @Suppress("DuplicatedCode")
    override fun getItem(position: Int): Fragment {
        tabs?.get(position)?.let {
            // The pending key is consumed once. With initialTab = TAB_TYPE_HOME and pendingTabKey
            // = "k", the first home fragment gets "k", both fields become null, and later rebuilds
            // get null.
            val initializeWebView: String? = if (initialTab == it.getId()) {
                // pass the argument to init the fragment
                val temp = pendingTabKey
                pendingTabKey = null
                initialTab = null
                temp
            } else {
                null
            }
            // tabs without subtabs get no fragment
            val fragment = (if (!CollectionUtils.isNullOrEmpty(it.subtabs)) {
                when (it.getId()) {
                    TAB_TYPE_HOME -> {
                        TabsFragment.newInstance(TAB_TYPE_HOME.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_GOOUT -> {
                        TabsFragment.newInstance(TAB_TYPE_GOOUT.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_DINEOUT -> {
                        TabsFragment.newInstance(TAB_TYPE_DINEOUT.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_EXPLORE -> {
                        TabsFragment.newInstance(TAB_TYPE_EXPLORE.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_MEMBERSHIP -> {
                        TabsFragment.newInstance(TAB_TYPE_MEMBERSHIP.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_SEARCH -> {
                        TabsFragment.newInstance(TAB_TYPE_SEARCH.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_PROFILE -> {
                        TabsFragment.newInstance(TAB_TYPE_PROFILE.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_TAKEAWAY -> {
                        TabsFragment.newInstance(TAB_TYPE_TAKEAWAY.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_ORDER_FAVORITE -> {
                        TabsFragment.newInstance(TAB_TYPE_ORDER_FAVORITE.id,
                            it.trackId,
                            subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_ORDER_HISTORY -> {
                        TabsFragment.newInstance(TAB_TYPE_ORDER_HISTORY.id,
                            it.trackId,
                            subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_ORDER_ACCOUNT -> {
                        TabsFragment.newInstance(TAB_TYPE_ORDER_ACCOUNT.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_VIDEOS -> {
                        TabsFragment.newInstance(TAB_TYPE_VIDEOS.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_NIGHTLIFE -> {
                        TabsFragment.newInstance(TAB_TYPE_NIGHTLIFE.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_DAILY_MENU -> {
                        TabsFragment.newInstance(TAB_TYPE_DAILY_MENU.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_GOLD_DELIVERY -> {
                        TabsFragment.newInstance(TAB_TYPE_GOLD_DELIVERY.id,
                            it.trackId,
                            subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_GOLD_DINEOUT -> {
                        TabsFragment.newInstance(TAB_TYPE_GOLD_DINEOUT.id,
                            it.trackId,
                            subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_GALVOTRO -> {
                        TabsFragment.newInstance(TAB_TYPE_GALVOTRO.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_PLUG_IN -> {
                        TabsFragment.newInstance(TAB_TYPE_PLUG_IN.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_GENERIC_SNIPPETS_FI -> {
                        TabsFragment.newInstance(TAB_TYPE_GENERIC_SNIPPETS_FI.id,
                            it.trackId,
                            subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_NUTRITION -> {
                        TabsFragment.newInstance(TAB_TYPE_NUTRITION.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    TAB_TYPE_MARKET -> {
                        TabsFragment.newInstance(TAB_TYPE_MARKET.id, it.trackId, subTabTrackId = initializeWebView)
                    }
                    else -> {
                        null
                    }
                }
            } else {
                null
            }) ?: throw IllegalArgumentException()
            fragment.apply {
                // Stores the same value getItemId returns (the tab's hashCode, or the position if
                // there is no tab), so getItemPosition can match stubHashCode against current
                // tabs.
                arguments = fragment.updateHashCodeInBundle(fragment.arguments, tabs?.get(position)?.hashCode()?.toLong() ?: position.toLong())
            }
            fragmentsMap.put(position, fragment)
            fragment.tabId?.let { id ->
                savedStateMap[id]?.also { state ->
                    if (!fragment.isAdded) {
                        fragment.setInitialSavedState(state)
                    }
                }
            }
            return fragment
        } ?: run {
            throw IllegalArgumentException()
        }
    }

    inner class TabListNullException(i: Int, message: String) : IllegalStateException("pos: $i, count = ${getCount()},  $message")

    /**
     * FragmentPagerAdapter puts this id into the fragment tag. A tab with a different hashCode
     * therefore gets a new fragment instead of the cached one.
     */
    override fun getItemId(position: Int): Long {
        return tabs?.get(position)?.hashCode()?.toLong() ?: position.toLong()
    }

    /**
     * A LazyStubFragment whose stubHashCode equals a current tab's hashCode keeps that tab's index
     * and is told to invalidate. For example, a matching tab now at index 2 returns 2. Anything
     * else returns POSITION_NONE, so the pager destroys it.
     */
    override fun getItemPosition(item: Any): Int {
        if (item is LazyStubFragment) {
            val position = tabs?.indexOfFirst {
                it.hashCode().toLong() == (item).stubHashCode
            } ?: -1
            if (position > -1) {
                item.shouldInvalidate()
                return position
            }
        }
        return PagerAdapter.POSITION_NONE
    }

    override fun notifyDataSetChanged() {
        // Both maps are emptied before the base call makes the pager query positions again, so
        // states and fragments from the old tab list are not reused by position.
        savedStateMap.clear()
        fragmentsMap.clear()
        super.notifyDataSetChanged()
    }
}
