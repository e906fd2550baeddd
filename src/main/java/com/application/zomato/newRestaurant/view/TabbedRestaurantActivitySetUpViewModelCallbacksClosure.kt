/*
 * Routes the view-model's callbacks to the activity's views and to the fragments held by its pager
 * adapter. List calls (search results, progress, single items) go only to the fragment at position
 * 0, and only when it implements RestaurantListView. Upload and review-refresh calls go to every
 * fragment through forEachFragment. setItems builds the tab list from the data holder's shared
 * restaurant tabs and hands it to the pager adapter. It then wires the bottom navigation bar and,
 * after short delays, binds the fragments. When pagerAdapter is null, every fragment-directed call
 * does nothing.
 */
package com.application.zomato.newRestaurant.view

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.config.token.NetworkUtils
import app.host.callbacks.RestaurantListView
import app.host.callbacks.RestaurantPageView
import app.host.callbacks.RestaurantSearchView
import app.tabs.pager.CachingTabPagerAdapter
import app.ui.listeners.ClickListener
import app.feed.items.FeedItemBase as UploadProgressState
import com.application.zomato.R
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.tabbed.widget.HomeViewPager
import com.library.zomato.ordering.data.RestaurantTabData
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.data.TabEnum
import com.zomato.ui.android.emptyStates.NoContentView
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Implementation of the [RestaurantPageView] interface.
 */
class TabbedRestaurantActivitySetUpViewModelCallbacksClosure(@JvmField val activity: TabbedRestaurantActivity) :
  RestaurantPageView {

  /**
   * Visits positions 0 until count in order and passes each getFragmentAt result to block,
   * including null ones, so each block must handle a missing fragment.
   */
  fun CachingTabPagerAdapter.forEachFragment(block: (Fragment?) -> Unit) {
    val itemCount: Int = count
    (0 until itemCount).forEach {
      block(getFragmentAt(it))
    }
  }

  override fun showSearchResults(list: ArrayList<UniversalRvData>, sectionType: String) {
    activity.pagerAdapter
        ?.getFragmentAt(0)
        ?.let { fragment ->
          (fragment as? RestaurantListView)?.showSearchResults(list, sectionType)
        }
  }

  override fun removeUploadProgress(type: String) {
    activity.pagerAdapter?.forEachFragment(
        TabbedRestaurantActivitySetUpViewModelCallbacksRemoveUploadProgressClosure1x1(type))
  }

  override fun refreshReviewPage() {
    activity.pagerAdapter?.forEachFragment(
        TabbedRestaurantActivitySetUpViewModelCallbacksRefreshReviewPageClosure1x1)
  }

  override fun updateUploadProgress(state: UploadProgressState) {
    activity.pagerAdapter?.forEachFragment(
        TabbedRestaurantActivitySetUpViewModelCallbacksUpdateUploadProgressClosure1x1(state))
  }

  override fun hideLoading() {
    // Swaps the loading holder for the content holder. Either view being absent is skipped without
    // error.
    activity.findViewById<LinearLayout>(R.id.loading_holder)?.apply { visibility = View.GONE }
    activity.findViewById<LinearLayout>(R.id.content_holder)?.apply { visibility = View.VISIBLE }
  }

  override fun updateProgress(max: Int, current: Int, isZeroProgressVisible: Boolean) {
    activity.pagerAdapter
        ?.getFragmentAt(0)
        ?.let { fragment ->
          (fragment as? RestaurantListView)?.updateProgress(max, current, isZeroProgressVisible)
        }
  }

  override fun showMessage(errorMessage: String) {
    activity.findViewById<LinearLayout>(R.id.content_holder)?.apply { visibility = View.GONE }

    val noContentView = activity.findViewById<NoContentView>(R.id.loading_holder)
    noContentView?.let {
      it.visibility = View.VISIBLE
      it.setTrackingErrorMessage(errorMessage)
      // Picks the empty-state type from the carousel position when connected and 0 when offline.
      // The !! throws if restaurantDataHolder is null at this point.
      it.setNoContentViewType(
          activity.restaurantDataHolder!!.let { holder ->
            if (NetworkUtils.isConnected()) {
              holder.carouselPosition
            } else {
              0
            }
          })
      // Retrying only asks the data holder to reload its shared data. Any redraw comes from the
      // callbacks that reload later triggers.
      it.setOnRefreshClickListener(
          object : ClickListener {
            override fun onClick(view: View) {
              activity.restaurantDataHolder?.refreshSharedData()
            }
          })
    }
  }

  override fun showItems(restaurantData: ArrayList<UniversalRvData>?) {
    // Do nothing since [setItems] handles setting up the pagerAdapter in [HomeViewPager]
  }

  override fun setItems(restaurantData: ArrayList<UniversalRvData>?) {
    val items = activity.restaurantDataHolder?.sharedData?.restaurant?.tabs
    val viewPager = activity.findViewById<HomeViewPager>(R.id.view_pager)
    val bottomNavBar = activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)

    // Matches the pager's offscreen limit to the tab count, so with n tabs every page stays
    // created. It falls back to 1 when there are no tabs.
    viewPager?.offscreenPageLimit = items?.size ?: 1

    activity.tabs = items ?: ArrayList()

    // An empty tab list gets one home tab so the pager still has a page. A null items list becomes
    // a new ArrayList here, so the MutableList cast succeeds.
    if (activity.tabs?.isEmpty() == true) {
      (activity.tabs as? MutableList)?.add(
          RestaurantTabData().apply { id = TabEnum.TAB_TYPE_RES_HOME.id })
    }

    activity.pagerAdapter?.apply {
      activity.tabs?.let {
        this.tabs = it
        notifyDataSetChanged()
      }
      // The intent extras are read but not used here
      activity.intent.extras
    }

    viewPager?.adapter = activity.pagerAdapter

    // This checks items, not activity.tabs, so the home tab added above still leaves the bar
    // hidden.
    if (items == null || items.isEmpty()) {
      bottomNavBar?.visibility = View.GONE
    } else {
      bottomNavBar?.visibility = View.VISIBLE
      items.size.let {
        for (i in 0..it) {
          bottomNavBar?.setTabHighlighted(i, false)
        }
      }
      bottomNavBar?.setOnTabSelectedListener(activity)
      if (bottomNavBar != null) {
        // Open the menu tab first when a menu section was requested
        val defaultSelectedIndex: Int =
            activity.restaurantDataHolder?.sectionTypes?.takeIf { it.isNotEmpty() }?.let { sectionTypes ->
              for (sectionType in sectionTypes) {
                activity.pagerAdapter?.tabs?.forEachIndexed { index, tab ->
                  when (sectionType) {
                    "menu" -> {
                      val tabId = (tab as Tab).id
                      if (tabId == TabEnum.TAB_TYPE_IMAGE_MENU.id ||
                          tabId == TabEnum.TAB_TYPE_RES_TEXT_MENU.id) {
                        activity.restaurantDataHolder?.sectionTypes?.remove("menu")
                        // Because forEachIndexed is inline, this returns the index from the let
                        // block and stops both loops.
                        return@let index
                      }
                    }
                  }
                }
              }
              0
            }
                ?: 0
        bottomNavBar.setupWithViewPager(viewPager, defaultSelectedIndex)
      }
    }
    activity.findViewById<LinearLayout>(R.id.loading_holder)?.visibility = View.GONE
    // Uses the restaurant's tab count, or 2 when tabs are unavailable. The delayed binding below
    // reads this value.
    activity.visibleTabCount = activity.restaurantDataHolder?.sharedData?.restaurant?.tabs?.size ?: 2

    // Bind the data holder to the fragments and pass the items to the first one
    Handler().postDelayed(
        {
          (0..activity.visibleTabCount).forEach {
            (activity.pagerAdapter?.getFragmentAt(it) as? RestaurantSearchView)?.bindViewState(
                activity.restaurantDataHolder!!)
          }
          (activity.pagerAdapter?.getFragmentAt(0) as? RestaurantListView)?.setItems(restaurantData)
        },
        50)

    // Posted on the same thread's looper with a longer delay, so this runs after the 50 ms binding
    // callback. It hides the content holder and clears readyFlag.
    Handler().postDelayed(
        {
          activity.findViewById<LinearLayout>(R.id.content_holder)?.visibility = View.GONE
          activity.readyFlag.set(false)
        },
        100)
  }

  override fun addItem(restaurantData: UniversalRvData) {
    activity.pagerAdapter
        ?.getFragmentAt(0)
        ?.let { fragment -> (fragment as? RestaurantListView)?.addItem(restaurantData) }
  }
}
