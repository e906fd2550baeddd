/*
 * Backs a tabbed home pager with one fragment per entry in subtabs, choosing the fragment class
 * from each subtab's page type, and also supplies the tab header data (title, icon, side images)
 * through the banner factory. Once subtabs is set, notifyDataSetChanged clears the fragment cache,
 * and the pager then calls getCount, getItemId and getItem to build pages, each of which is
 * recorded in fragmentsMap. Item ids and the hash stored in lazy stub fragments both come from the
 * subtab's hashCode, so getItemPosition can find a surviving page again after the list changes.
 * Destroyed pages are removed in one shared transaction that finishUpdate commits.
 */
package com.application.zomato.tabbed.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import search.params.SearchParams
import tabs.listeners.TrackingDataHelper
import app.location.core.LocationController
import app.orderhistory.OrderHistoryParams
import app.booking.tablefinder.TableFinderSlots
import app.image.animation.BannerData
import com.application.zomato.collections.NitroCollectionFragment
import com.application.zomato.foodatwork.fawcontent.FawContentFragment
import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.application.zomato.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.application.zomato.newRestaurant.evdaVan.view.LocationVideosFragment
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.application.zomato.search.events.EventListFragment
import com.application.zomato.tabbed.user.HomeUserFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.galvotro.ZLWebViewFragment
import com.library.zomato.ordering.data.PageTypeEnum
import com.library.zomato.ordering.data.Subtab
import com.library.zomato.ordering.feed.ui.fragment.FeedListFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.repo.HomeFetcherType
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.library.zomato.ordering.order.history.OrderHistoryFragment
import com.library.zomato.ordering.order.history.OrderHistoryType
import com.library.zomato.ordering.webview.WebViewFragment
import com.zomato.android.book.checkavailability.fragments.TableFinderFragment
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentPagerAdapter

class HomeTabLayoutFragmentPagerAdapter(
    private val fragmentManager: FragmentManager,
    val trackId: String
) : FragmentPagerAdapter(fragmentManager), BannerData.BannerFactory {

    /**
     * Removal transaction shared by destroyItem and finishUpdate; it is null whenever no removal
     * is pending.
     */
    private var currentTransaction: FragmentTransaction? = null

    /**
     * Source for the count, titles and fragments; after replacing it, call notifyDataSetChanged so
     * the cache is cleared and the pager reads the new count.
     */
    var subtabs: List<Subtab>? = null

    /**
     * Position-to-fragment cache filled only by getItem, so a position whose fragment was not
     * built since the last clear has no entry.
     */
    val fragmentsMap: SparseArray<Fragment> by lazy {
        SparseArray<Fragment>()
    }

    /**
     * Clearing before the base call means positions that are rebuilt during the refresh are put
     * back into an empty map rather than next to stale entries.
     */
    override fun notifyDataSetChanged() {
        fragmentsMap.clear()
        super.notifyDataSetChanged()
    }

    /**
     * Reads the subtab at the position, or an empty title and icon when subtabs is null; a
     * position past the end of a non-null list throws from get.
     */
    override fun create(position: Int): BannerData {

        val subtab = subtabs?.get(position)
        val title = subtab?.title ?: ""
        val icon = subtab?.icon ?: ""
        val rightImage = subtab?.rightImageData
        val leftImage = subtab?.leftImageData

        return BannerData(position, title, icon, leftImage, rightImage)
    }

    /**
     * Returns null for a position that getItem has not built since the last notifyDataSetChanged.
     */
    fun getFragment(position: Int) = fragmentsMap.get(position)

    @SuppressLint("CommitTransaction")
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The base call detaches the fragment; the extra removal also takes it out of the fragment
        // manager, so the base class will not find and reattach it by its tag later.
        super.destroyItem(container, position, `object`)
        // Started lazily so every page destroyed in one pager update shares one transaction.
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }
        (currentTransaction as FragmentTransaction).remove(`object` as Fragment)
    }

    override fun finishUpdate(container: ViewGroup) {
        // The base transaction is committed first, then the pending removals, and the field is
        // reset so the next update starts a new transaction.
        super.finishUpdate(container)
        currentTransaction?.commitNowAllowingStateLoss()
        currentTransaction = null
    }

    /**
     * Nothing is saved, so after recreation the pager gets no adapter state back from here.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun getItemPosition(`object`: Any): Int {
        (`object` as? LazyStubFragment)?.let { stubFragment ->
            val subtabIndex = subtabs?.indexOfFirst {it.hashCode().toLong() == stubFragment.stubHashCode} ?: -1
            if (subtabIndex > -1) {
                // For example, if the subtab behind a stub moves from index 3 to index 1, this
                // returns 1, so the pager keeps the fragment and moves it instead of rebuilding
                // it, after first letting the fragment mark itself for refresh.
                stubFragment.shouldInvalidate()
                return subtabIndex
            }
        }
        // -2 is PagerAdapter.POSITION_NONE, which makes the pager destroy the page and ask getItem
        // for a new one; every fragment that is not a matching LazyStubFragment takes this path.
        return -2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Builds the full banner data only to read its title, so it follows the same null and
        // range rules as create.
        return create(position).title
    }

    /**
     * An unset list gives zero pages.
     */
    override fun getCount() = subtabs?.size ?: 0

    override fun getItem(position: Int): Fragment {
        // Any branch that yields null, and a null subtabs list, ends in the
        // IllegalArgumentException below.
        val resultFragment = subtabs?.get(position)?.let {
            when (it.getPageType()) {
                // The list-based page types differ mainly in the location search source, and some
                // also in the page type or fetcher passed, which the list fragment receives as
                // given.
                PageTypeEnum.PAGE_ORDER -> {
                    HomeListFragment.newInstance(
                        it.queryParams,
                        postBodyParams = it.searchPostBodyParams,
                        subTabPageType = PageTypeEnum.PAGE_ORDER.pageType,
                        locationSearchSource = LocationSearchSource.ORDER_SEARCH
                    )
                }

                PageTypeEnum.PAGE_TAKEAWAY -> {
                    HomeListFragment.newInstance(
                        it.queryParams,
                        postBodyParams = it.searchPostBodyParams,
                        subTabPageType = PageTypeEnum.PAGE_TAKEAWAY.pageType,
                        locationSearchSource = LocationSearchSource.TAKEAWAY_HOME
                    )
                }
                PageTypeEnum.PAGE_GROCERY -> {
                    HomeListFragment.newInstance(
                        it.queryParams,
                        postBodyParams = it.searchPostBodyParams,
                        subTabPageType = PageTypeEnum.PAGE_GROCERY.pageType,
                        locationSearchSource = LocationSearchSource.GROCERY_HOME
                    )
                }

                PageTypeEnum.PAGE_DINE_OUT -> {
                    HomeListFragment.newInstance(
                        it.queryParams,
                        postBodyParams = it.searchPostBodyParams,
                        subTabPageType = PageTypeEnum.PAGE_DINE_OUT.pageType,
                        locationSearchSource = LocationSearchSource.FOR_YOU
                    )
                }

                PageTypeEnum.PAGE_COLLECTIONS -> NitroCollectionFragment.newInstance(
                    data = TrackingDataHelper.create(it, trackId, position)
                )

                // Search and category pages share one configuration, and unlike the order,
                // takeaway and grocery branches they pass no subTabPageType.
                PageTypeEnum.PAGE_SEARCH,
                PageTypeEnum.PAGE_CATEGORY -> {
                    val fragment = HomeListFragment.newInstance(
                        queryParams = it.queryParams,
                        postBodyParams = it.searchPostBodyParams,
                        locationSearchSource = LocationSearchSource.CONSUMER_SEARCH
                    )
                    fragment
                }

                PageTypeEnum.PAGE_EDITORIAL_VIDEOS -> LocationVideosFragment.newInstance(
                    TrackingDataHelper.create(
                        it,
                        trackId,
                        position
                    )
                )

                PageTypeEnum.PAGE_TABLE_FINDER -> {
                    // The table finder fragment is built only when the current city reports
                    // table-finder support, and TestFragment is shown otherwise, including when no
                    // city is available.
                    if (LocationController.getCity()?.hasTableFinder() == true) {
                        // The arguments carry filter data with table booking switched on, a
                        // booking model made from a RestaurantCompact with id 0, slot data from
                        // the TableFinderSlots singleton, and fixed source and flow keys.
                        val args = Bundle()
                        val filterData = FilterData(ArrayList())
                        filterData.tableBooking = true
                        args.putSerializable(SearchParams.KEY_FILTER_DATA, filterData)
                        val frg = TableFinderFragment()
                        val pojo = RestaurantCompact()
                        pojo.id = 0
                        pojo.mezzoProvider = "DIMMI"
                        args.putSerializable("res", BookingItemModelData().init(pojo))
                        args.putSerializable("table_finder_data", TableFinderSlots.getInstance().createTableFinderData())
                        args.putString("source", "Home")
                        args.putBoolean("table_finder_flow", true)
                        args.putString("flowName", "tableFinderFlow")
                        frg.arguments = args
                        frg
                    } else TestFragment()
                }

                PageTypeEnum.PAGE_GOLD -> HomeListFragment.newInstance(
                    queryParams = it.queryParams,
                    postBodyParams = it.searchPostBodyParams,
                    locationSearchSource = LocationSearchSource.GOLD
                )

                // Both pro page types open the same plan page, with bottom spacing enabled.
                PageTypeEnum.PAGE_PRO_CART,
                PageTypeEnum.PAGE_PRO_MEMBERSHIP -> {
                    ProPlanPageFragment.newInstance(
                        ProHomePageInitModel().apply {
                            shouldHaveBottomSpacing = true
                        }
                    )
                }

                // A subtab without extra data or a URL gets an empty URL rather than an exception.
                PageTypeEnum.PAGE_WEBVIEW -> WebViewFragment.newInstance(it.extraData?.webviewUrl ?: "")

                // These editorial types build no fragment, so selecting one ends in the
                // IllegalArgumentException.
                PageTypeEnum.PAGE_EDITORIAL_PRO,
                PageTypeEnum.PAGE_EDITORIAL_PRO_DELIVERY,
                PageTypeEnum.PAGE_EDITORIAL_PRO_DINEOUT -> { null }

                PageTypeEnum.PAGE_ZINGLEVEL -> ProMembershipFragment.newInstance(
                    ProHomePageInitModel(
                        hashMapOf(
                            "source" to "home_tab"
                        )
                    )
                )

                PageTypeEnum.PAGE_EDITORIAL_HOLIDAYS -> LocationVideosFragment.newInstance(
                    TrackingDataHelper.create(
                        it,
                        trackId,
                        position
                    )
                )

                PageTypeEnum.PAGE_PROFILE -> HomeUserFragment.newInstance(TrackingDataHelper.create(it, trackId, position))

                PageTypeEnum.PAGE_SIDE_MENU -> DrawerFragment()

                PageTypeEnum.PAGE_EVENTS -> EventListFragment.newInstance(null, false)

                PageTypeEnum.PAGE_FAVOURITE_ORDERS -> OrderHistoryFragment.create(
                    orderHistoryParams = OrderHistoryParams(
                        type = OrderHistoryType.FAVORITES,
                        primaryFlag = true,
                        secondaryFlag = true
                    )
                )

                PageTypeEnum.PAGE_ORDER_HISTORY -> OrderHistoryFragment.create(
                    orderHistoryParams = OrderHistoryParams(
                        type = OrderHistoryType.ALL,
                        primaryFlag = true,
                        secondaryFlag = true
                    )
                )

                PageTypeEnum.PAGE_GALVOTRO_WEBVIEW -> {
                    ZLWebViewFragment.newInstance(
                        ZLWebViewFragment.InitModel(
                            it.extraData?.webviewUrl ?: "",
                            isTabbedView = true
                        )
                    )
                }

                // Galvotro and watch pages use the same list fragment as the others but take their
                // content from their own fetcher type.
                PageTypeEnum.PAGE_GALVOTRO -> {
                    HomeListFragment.newInstance(
                        queryParams = it.queryParams,
                        homeFetcherType = HomeFetcherType.GALVOTRO_API,
                        locationSearchSource = LocationSearchSource.GALVOTRO,
                        postBodyParams = it.searchPostBodyParams
                    )
                }

                PageTypeEnum.PAGE_WATCH -> {
                    HomeListFragment.newInstance(
                        queryParams = it.queryParams,
                        homeFetcherType = HomeFetcherType.WATCH_API,
                        locationSearchSource = LocationSearchSource.WATCH,
                        postBodyParams = it.searchPostBodyParams
                    )
                }

                // The generic page passes the subtab's raw searchParams and apiData, not the
                // nullable-value queryParams view.
                PageTypeEnum.PAGE_GENERIC_SNIPPETS -> {
                    HomeListGenericHeaderFragment.newInstance(
                        it.searchParams,
                        PageTypeEnum.PAGE_GENERIC_SNIPPETS.pageType,
                        GenericFragmentConfig(
                            it.apiData
                        ),
                        null
                    )
                }
                // Categories v2 and food-at-work open the same content fragment; the only
                // difference is that this one keeps the banner and food-at-work hides it.
                PageTypeEnum.PAGE_CATEGORIES_V2 -> {
                    FawContentFragment.newInstance(
                        hideFawBanner = false,
                        extraQueryParams = it.searchParams,
                        appScreen = "direct"
                    )
                }

                PageTypeEnum.PAGE_GOLD_DELIVERY -> {
                    HomeListFragment.newInstance(
                        queryParams = it.queryParams,
                        postBodyParams = it.searchPostBodyParams,
                        locationSearchSource = LocationSearchSource.GOLD_DELIVERY
                    )
                }

                PageTypeEnum.PAGE_GOLD_DINEOUT -> {
                    HomeListFragment.newInstance(
                        queryParams = it.queryParams,
                        postBodyParams = it.searchPostBodyParams,
                        locationSearchSource = LocationSearchSource.GOLD_DINEOUT
                    )
                }

                PageTypeEnum.PAGE_FOOD_ORDERING_MENU -> {
                    HomeListFragment.newInstance(
                        queryParams = it.queryParams,
                        postBodyParams = it.searchPostBodyParams,
                        locationSearchSource = LocationSearchSource.ORDER_MENU
                    )
                }

                PageTypeEnum.PAGE_NIGHTLIFE -> {
                    HomeListFragment.newInstance(
                        queryParams = it.queryParams,
                        postBodyParams = it.searchPostBodyParams,
                        subTabPageType = PageTypeEnum.PAGE_NIGHTLIFE.pageType,
                        locationSearchSource = LocationSearchSource.NIGHTLIFE
                    )
                }

                PageTypeEnum.PAGE_ALCOBEV -> {
                    HomeListFragment.newInstance(
                        queryParams = it.queryParams,
                        postBodyParams = it.searchPostBodyParams,
                        subTabPageType = PageTypeEnum.PAGE_ALCOBEV.pageType,
                        locationSearchSource = LocationSearchSource.ALCOBEV
                    )
                }

                PageTypeEnum.PAGE_NUTRITION -> {
                    HomeListFragment.newInstance(
                        queryParams = it.queryParams,
                        postBodyParams = it.searchPostBodyParams,
                        homeFetcherType = HomeFetcherType.NUTRITION_STORE,
                        locationSearchSource = LocationSearchSource.NUTRITION_STORE,
                        subTabPageType = PageTypeEnum.PAGE_NUTRITION.pageType
                    )
                }
                PageTypeEnum.PAGE_FOOD_AT_WORK -> {
                    FawContentFragment.newInstance(
                        hideFawBanner = true,
                        extraQueryParams = it.searchParams,
                        appScreen = "direct"
                    )
                }

                // The feed page ignores the subtab's parameters entirely.
                PageTypeEnum.PAGE_FEED -> FeedListFragment()

                else -> null
            }
        } ?: throw IllegalArgumentException()

        // Uses the same value as getItemId, which lets getItemPosition later match this stub
        // fragment to its subtab even after the list order changes.
        val stubHc = subtabs?.get(position)?.hashCode()?.toLong() ?: position.toLong()
        (resultFragment as? LazyStubFragment)?.let { it.arguments = it.updateHashCodeInBundle(it.arguments, stubHc) }

        // Overwrites any earlier fragment cached at this position, so getFragment returns the
        // newest build.
        fragmentsMap.put(position, resultFragment)

        return resultFragment
    }

    /**
     * FragmentPagerAdapter puts this id in the fragment tag, so two subtabs with equal hashCode
     * values share a tag, and a subtab whose hash changes gets a new fragment.
     */
    override fun getItemId(position: Int): Long {
        return subtabs?.get(position)?.hashCode()?.toLong() ?: position.toLong()
    }
}

// HomeListFragment takes the subtab's search params with nullable values.
@Suppress("UNCHECKED_CAST")
private val Subtab.queryParams get() = searchParams as HashMap<String, String?>?
