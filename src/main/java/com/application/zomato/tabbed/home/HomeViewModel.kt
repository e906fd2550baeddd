/*
 * Keeps the state of the tabbed home screen and decides when the home response is loaded. Each
 * response in homeRepo.homeLiveData is mapped into several views: filtered tabs, header, toggle,
 * floating view, membership flag and city id, while homeRepo.tabLiveData feeds the user data and
 * the drawer. A location request starts in startLocationFetch, which registers this object as an
 * observer; onDeviceLocation or onLocationError then settles the request, may load the home
 * through the repository and removes the observer. Tab selection updates selectedTabIndex, tab
 * visibility and the badge flags, and one-shot screen requests go out through the SingleLiveEvent
 * fields.
 */
package com.application.zomato.tabbed.home

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics5.CleverTapTracker
import app.analytics5.SingleLiveEvent
import app.json.GsonProvider
import app.perf.TraceManager
import app.util.collection.ListUtils
import app.utils.Prefs as PreferencesManager
import app.restaurant.photos.events.ReviewActionListener as UploadListener
import app.privolia.FawFlags as PrivoLiaHelper
import app.home.controls.EventTracker as HomeAnalytics
import app.home.controls.HomeStateHolder
import app.home.controls.TabHighlightPref as TabBadgeStore
import app.home.data2.HomeResponse2 as HomeResponseData
import app.home.data2.SideMenuData as HomeUserData
import app.home.data2.SearchSnippetHeaderData as SnippetHeaderData
import app.location.core.LocationTraceAttributes
import app.eventbus.UploadActionHelper as UploadManager
import app.bridge.AppUtils as UserUtils
import app.analytics.AnalyticsTracker as AnalyticsSender
import app.location.core.LocationCacheConfig
import app.location.core.DeviceLocationObserver as LocationFetchListener
import app.location.core.LocationController.LocationHelper
import app.config.token.NetworkUtils
import app.search.fragment.listeners.SearchDeeplinkConfig as LocationSearchDeeplinks
import app.analytics2.AnalyticsEvent as TrackingEventFactory
import com.application.zomato.app.ZomatoApp
import com.application.zomato.privolia.utils.RemoteConfigFlagEnabledStatus
import com.application.zomato.red.webview.WebViewIntentModel
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.application.zomato.tabbed.user.HomeUserFragment
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.PageTypeEnum
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.commons.common.CleverTapEvent
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.commons.cartManager.NutritionCartDataProviderGetTotalItemsInCartBlockingClosure
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.ui.lib.data.action.ActionItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class HomeViewModel(val homeRepo: HomeRepo) : ViewModel(),
    LocationFetchListener,
    BottomNavigationBar.OnTabSelectedListener,
    ConsumerLocationFragment.LocationViewModel,
    HomeUserFragment.HomeUserListener,
    UploadListener {

    /**
     * The cached fix (latitude, longitude, accuracy, timestamp) is compared with the live fix in
     * onDeviceLocation; while cacheTimestamp is 0 no comparison is made and the live fix is always
     * loaded.
     */
    var cachedLongitude = 0.0
    var cacheTimestamp = 0L
    var cachedAccuracy = 0f
    /**
     * Cleared at the end of onDeviceLocation; while it is true, onLocationError keeps the current
     * screen instead of showing the empty or error state.
     */
    var isCachedLocationUsed = false
    var isLiveLocationFetched = false
    var hasLoadedOnce = false
    var floatingViewData: TabFloatingViewData? = null
    /**
     * Null until a successful response has passed through tabsLive, then true whenever
     * unreadNotifications is not 0.
     */
    var membershipFlag: Boolean? = null
    var requestStartTime: Long = 0
    var cachedLatitude = 0.0

    val loadTrigger = SingleLiveEvent<Void>()
    val fallbackTrigger = SingleLiveEvent<Void>()
    /**
     * Holds the index of the selected tab; onTabSelected sets it unless the tab is held back for a
     * logged-out user.
     */
    val selectedTabIndex = MutableLiveData<Int>()
    val actionEvent = SingleLiveEvent<ActionItemData>()
    val messageEvent = SingleLiveEvent<String>()
    val webViewEvent = SingleLiveEvent<WebViewIntentModel>()
    val goldPlanEvent = SingleLiveEvent<Void>()
    val tabVisibilityEvent = SingleLiveEvent<Pair<Boolean, Boolean>>()
    val tabsState = MutableLiveData<Resource<HomeResponseData>>()
    val isLoading = MutableLiveData<Boolean>()
    val emptyStateEvent = SingleLiveEvent<Void>()
    val locationStatusEvent = SingleLiveEvent<String>()
    val membershipTabEvent = SingleLiveEvent<Boolean>()
    val tabIndexEvent = SingleLiveEvent<Int>()

    val cityIdLive = MediatorLiveData<Int>()

    /**
     * Transformations.map only runs while the result has an active observer, so floatingViewData
     * is refreshed only then; every non-success status maps to null.
     */
    val homeDataLive: LiveData<HomeResponseData> = Transformations.map(homeRepo.homeLiveData) { resource ->
        if (resource.status == Resource.Status.SUCCESS) {
            floatingViewData = resource.data?.tabFloatingView
            resource.data
        } else {
            null
        }
    }

    /**
     * Besides building the tab list, this mapping saves the search deeplinks and sets tabsState
     * and membershipFlag, so those side effects only happen while tabsLive is observed, directly
     * or through badgeFlagsLive.
     */
    val tabsLive: LiveData<Resource<List<Tab>>> = Transformations.map(homeRepo.homeLiveData) { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.searchDeeplinks?.let { deeplinks ->
                    LocationSearchDeeplinks.deeplinks = deeplinks
                    // A failure while serialising or saving the deeplinks is dropped so that the
                    // tab list is still built.
                    runCatching {
                        PreferencesManager.putString(
                            "KEY_SEARCH_DEEPLINKS",
                            GsonProvider.gson.toJson(LocationSearchDeeplinks.deeplinks)
                        )
                    }
                }

                val tabs = ArrayList<Tab>()
                resource.data?.tabs?.forEach { tab ->
                    if (tab.getId() != TabEnum.TAB_TYPE_INVALID && !ListUtils.isNullOrEmpty(tab.subtabs)) {
                        tab.subtabs = tab.subtabs?.filter { subTab -> subTab.getPageType() != PageTypeEnum.PAGE_INVALID }

                        // Food at work pages are shown only when the remote config flag allows it
                        PrivoLiaHelper.enabled = false
                        val fawStatus = FirebaseRemoteConfig.getInstance().getValue("faw_enabled").asString()
                        // "none" (case ignored) hides the food at work pages, "internal" shows
                        // them only to internal users, and any other value, an empty one included,
                        // shows them.
                        val isFawEnabled = when {
                            fawStatus.equals(RemoteConfigFlagEnabledStatus.NONE.enabledStatus, true) -> false
                            fawStatus.equals(RemoteConfigFlagEnabledStatus.INTERNAL.enabledStatus, true) -> {
                                ZomatoApp.getInstance().applicationContext
                                UserUtils.isInternalUser()
                            }
                            else -> true
                        }
                        if (!isFawEnabled) {
                            tab.subtabs = tab.subtabs?.filter { subTab ->
                                subTab.getPageType() != PageTypeEnum.PAGE_FAW_ABOUT && subTab.getPageType() != PageTypeEnum.PAGE_FAW_AUTHENTICATED
                            }
                        }

                        // Filtering can empty the list, for example a tab whose only subtabs are
                        // food at work pages while the flag is "none", and such a tab is dropped.
                        if (!tab.subtabs.isNullOrEmpty()) {
                            tabs.add(tab)
                        }
                    }
                }

                membershipFlag = resource.data?.let { it.unreadNotifications != 0 }
                // A successful response ends the loading state; the emitted list may be empty when
                // no tab survives the filters.
                tabsState.setValue(Resource.success(null))
                Resource.success<List<Tab>>(tabs)
            }
            Resource.Status.ERROR -> {
                tabsState.setValue(Resource.error(data = resource.data))
                Resource.error()
            }
            Resource.Status.LOADING -> {
                tabsState.setValue(Resource.loading())
                Resource.loading(null)
            }
        }
    }

    /**
     * Merges the tab list with the selected tab index (slot 0) and tabIndexEvent (slot 1) into one
     * array of badge flags.
     */
    val badgeFlagsLive: MediatorLiveData<BooleanArray> = MediatorLiveData<BooleanArray>().also { merger ->
        merger.addSource(tabsLive, NutritionTabFlagsObserver(merger))
        merger.addSource(selectedTabIndex, CombineObserver<Int>(0, merger, this))
        merger.addSource(tabIndexEvent, CombineObserver<Int>(1, merger, this))
    }

    val drawerLive: LiveData<DynamicDrawerData> = MediatorLiveData<DynamicDrawerData>()

    val userDataLive: LiveData<HomeUserData> =
        Transformations.map(homeRepo.tabLiveData) { resource -> resource.data }

    val isRedEnabledLive: LiveData<Boolean> =
        Transformations.map(homeRepo.homeLiveData) { resource -> resource.data?.redData?.isUserRedEnabled }

    val toggleDataLive: LiveData<ToggleData> =
        Transformations.map(homeRepo.homeLiveData) { resource -> resource.data?.tabFloatingView?.floatingViewData as? ToggleData }

    val snippetHeaderLive: LiveData<SnippetHeaderData> =
        Transformations.map(homeRepo.homeLiveData) { resource -> resource.data?.headerData }

    var currentTabId: String?

    init {
        tabsState.setValue(Resource.success(null))
        // Mirrors the city id of each home response, emitting null when the response has no
        // location or city.
        cityIdLive.addSource(homeRepo.homeLiveData) { resource ->
            cityIdLive.setValue(resource?.data?.location?.city?.id)
        }

        (drawerLive as MediatorLiveData<DynamicDrawerData>).addSource(homeRepo.tabLiveData, SideMenuObserver(this))
        UploadManager.addListener(this)
        currentTabId = TabEnum.TAB_TYPE_HOME.id
    }

    /**
     * Works on the given array in place and returns the same array. Opening a flagged tab clears
     * its flag and stores the tab's badge checksum under its trackId, e.g. flags [false, true,
     * false] with index 1 become [false, false, false]. Otherwise, if the nutrition tab is at
     * index 2, index 0 is selected and the cart holds 3 items, flags[2] becomes true.
     */
    fun updateBadgeFlags(index: Int, flags: BooleanArray): BooleanArray {
        if (index > -1 && index < flags.size && flags[index]) {
            // The badge on the opened tab has been seen, remember its checksum
            flags[index] = false
            tabsLive.value?.data?.getOrNull(index)?.let { tab ->
                tab.badgeChecksum?.let { badgeChecksum ->
                    TabBadgeStore.instance.getPreferences().edit().putString(tab.trackId, badgeChecksum).apply()
                }
            }
        } else {
            tabsLive.value?.data?.let { tabs ->
                val nutritionIndex = tabs.indexOfFirst { it.id == TabEnum.TAB_TYPE_NUTRITION.id }
                val isValidIndex = nutritionIndex > -1 && nutritionIndex < flags.size
                val isNotSelected = nutritionIndex != index
                // Waits on the calling thread for the cart item count, since the result is needed
                // before the flags are returned.
                val hasItemsInCart = runBlocking(
                    block = NutritionCartDataProviderGetTotalItemsInCartBlockingClosure(NutritionCartManager)
                ) != 0
                if (isValidIndex && isNotSelected && hasItemsInCart) {
                    flags[nutritionIndex] = true
                }
            }
        }
        return flags
    }

    override fun onTabSelected(position: Int, page: String?) {
        if (page != null) {
            // Location values default to null or 0 when no current location is set.
            val placeName = LocationHelper.getCurrentLocation()?.displayTitle
            val savedAddress = LocationHelper.getCurrentLocation()?.entityName
            val cityId = LocationHelper.getCurrentLocation()?.city?.id ?: 0
            val countryId = LocationHelper.getCurrentLocation()?.city?.countryId ?: 0
            val event = app.location.AnalyticsTracker.createEvent("Home_Page_Viewed")
            event.putProperty("Page", page)
            event.putProperty("Page_Source", "")
            event.putProperty("Place_Name", placeName)
            event.putProperty("Saved_Address", savedAddress)
            event.putProperty("Deeplink", "")
            event.putProperty("Campaign_ID", "")
            event.putProperty("City_ID", cityId)
            event.putProperty("Deeplink", countryId)
            CleverTapTracker.trackEvent(event)
            // The tab at enum position 8 is not selected directly when the user check fails
            (if (TabEnum.valueOf(page).ordinal == 8 && !UserUtils.isLoggedIn()) {
                goldPlanEvent.setValue(null)
            } else {
                null
            }) ?: selectedTabIndex.setValue(position)
        } else {
            selectedTabIndex.setValue(position)
        }
        updateTabVisibility(position, false)
        tabsLive.value?.data?.getOrNull(position)?.let {
            val pageType = it.subtabs?.getOrNull(0)?.getPageType()
            // Reports true only when the tab is the membership tab with exactly one subtab whose
            // page is either gold plan version.
            membershipTabEvent.postValue(
                it.getId() == TabEnum.TAB_TYPE_MEMBERSHIP && it.subtabs?.size == 1 &&
                    (pageType == PageTypeEnum.PAGE_GOLD_PLAN || pageType == PageTypeEnum.PAGE_GOLD_PLAN_V15)
            )
        }
    }

    fun fetchWithLocation(location: ZomatoLocation) {
        HomeAnalytics.trackEvent("fetch_using_z_loc")
        // The repository's first-load state decides whether this load counts as an app launch or a
        // search from home.
        val source = if (homeRepo.isFirstLoad) {
            LocationSearchSource.APP_LAUNCH
        } else {
            LocationSearchSource.APP_HOME
        }
        homeRepo.loadHomeForLocation(location, source.source)
        TraceManager.stopTraceWithAttributes("LOCATION_DETECTION_MANUAL")
        JumboPerfTrace.endPageTrace("LOCATION_DETECTION_MANUAL", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2)
    }

    fun fetchLocation(zomatoAutodetectLocations: Boolean) {
        HomeAnalytics.trackEvent("fetch_using_lat_lng")
        // A last known location is loaded at once with a fetch duration of 0 and the observer is
        // removed. Without one, autodetect raises fallbackTrigger and anything else raises
        // loadTrigger.
        if (LocationHelper.getInstance().locationState.lastLocation != null) {
            val location = LocationHelper.getInstance().locationState.lastLocation
            if (location != null) {
                LocationHelper.getInstance().removeObserver(this)
                homeRepo.loadHomeForCurrentLocation(location, 0L)
            }
        } else if (zomatoAutodetectLocations) {
            fallbackTrigger.setValue(null)
        } else {
            loadTrigger.setValue(null)
        }
    }

    fun distanceMeters(startLatitude: Double, startLongitude: Double, endLatitude: Double, endLongitude: Double): Float {
        val results = FloatArray(1)
        Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results)
        // Location.distanceBetween writes the distance in meters into the first slot of the array.
        return results[0]
    }

    /**
     * Returns null for a null type, when no tabs are loaded, or when the type is not among the
     * current tabs, since -1 is turned into null.
     */
    fun findTabIndex(tabType: String?): Int? {
        if (tabType != null) {
            val tabEnum = TabEnum.valueOf(tabType)
            tabsLive.value?.data?.let { tabs ->
                return tabs.indexOfFirst { it.getId() == tabEnum }.takeIf { it != -1 }
            }
        }
        return null
    }

    fun getTabById(tabId: String): Tab? {
        // Compares the string id of each tab's enum with the given id.
        return tabsLive.value?.data?.firstOrNull { it.getId().id == tabId }
    }

    override fun onDeviceLocation(location: Location) {
        // requestStartTime is set by startLocationFetch, so this is the time from request to fix.
        val fetchDuration = System.currentTimeMillis() - requestStartTime
        TraceManager.stopTraceWithAttributes("LOCATION_DETECTION_AUTO")
        JumboPerfTrace.endPageTrace("LOCATION_DETECTION_AUTO", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2)
        LocationTraceAttributes.setAttribute("LOCATION_DETECTION_WITH_DATA", true)
        HomeAnalytics.trackEvent("lat_lng_success", HomeAnalytics.locationFailureCount.toString())
        val ssid = LocationHelper.wifiSsid
        // Android reports "<unknown ssid>" when the Wi-Fi name is not available, and the cache
        // parameters are only tracked with a real name, off the main thread.
        if (ssid != "<unknown ssid>") {
            HomeAnalytics.setSsidAvailable(true)
            viewModelScope.launch(
                Dispatchers.IO,
                block = HomeViewModelTrackSSIDLocationCacheParametersClosure(this, ssid, location)
            )
        } else {
            HomeAnalytics.setSsidAvailable(false)
        }
        if (cacheTimestamp == 0L) {
            isLiveLocationFetched = true
            homeRepo.loadHomeForCurrentLocation(location, fetchDuration)
        } else {
            val cacheAge = System.currentTimeMillis() - cacheTimestamp
            val distanceMeters = distanceMeters(cachedLatitude, cachedLongitude, location.latitude, location.longitude)
            HomeAnalytics.trackEvent(
                "LOCATION_CACHE_POTENTIAL_HIT",
                distanceMeters.toString(),
                cachedAccuracy.toString(),
                cacheAge.toString()
            )
            // A cached location already used for the home is replaced only when the live fix lies
            // beyond LocationCacheConfig.distanceThreshold; within the threshold the shown home is
            // kept and nothing is loaded.
            if (isCachedLocationUsed) {
                // The cached location is too far from the live one, so the home is reloaded
                if (distanceMeters > LocationCacheConfig.distanceThreshold) {
                    tabsState.setValue(Resource.loading())
                    HomeAnalytics.trackEvent(
                        "inaccurate_cache_used",
                        distanceMeters.toString(),
                        cachedAccuracy.toString(),
                        cacheAge.toString()
                    )
                    if (LocationHelper.getInstance().locationState.isLocationSelectedBeforeRefresh) {
                        LocationHelper.getInstance().locationState.isLocationSelectedBeforeRefresh = false
                        HomeAnalytics.trackEvent("location_selected_before_refresh")
                    }
                    // Fires the shared refresh event on the location state before the new home
                    // load starts.
                    LocationHelper.getInstance().locationState.refreshEvent.setValue(null)
                    isLiveLocationFetched = true
                    homeRepo.loadHomeForCurrentLocation(location, fetchDuration)
                }
            } else {
                isLiveLocationFetched = true
                homeRepo.loadHomeForCurrentLocation(location, fetchDuration)
            }
        }
        // Only one fix is handled per request: the cache flag is reset and the observer removed,
        // so a new request needs startLocationFetch again.
        isCachedLocationUsed = false
        LocationHelper.getInstance().removeObserver(this)
    }

    fun startLocationFetch() {
        // The start time and the loading state are set before the observer is added and the fetch
        // restarted, so a fast callback still measures from this point.
        requestStartTime = System.currentTimeMillis()
        tabsState.setValue(Resource.loading())
        LocationHelper.getInstance().addObserver(this)
        LocationHelper.getInstance().restartDeviceLocationFetch()
    }

    fun stopLocationUpdates() {
        LocationHelper.getInstance().removeObserver(this)
        // Before any home has loaded the empty state is shown; afterwards only the loading state
        // is ended.
        if (!hasLoadedOnce) {
            emptyStateEvent.setValue(null)
        } else {
            tabsState.setValue(Resource.success(null))
        }
    }

    fun updateTabVisibility(tabIndex: Int, animate: Boolean) {
        val tab = tabsLive.value?.data?.getOrNull(tabIndex)
        tab?.let { t ->
            val isTabVisible = !(t.getId() == TabEnum.TAB_TYPE_SEARCH || t.getId() == TabEnum.TAB_TYPE_VIDEOS || (t.getId() == TabEnum.TAB_TYPE_MEMBERSHIP && t.subtabs?.size == 1 && t.subtabs?.get(0)?.getPageType() == PageTypeEnum.PAGE_GOLD_PLAN))
            tabVisibilityEvent.postValue(Pair(isTabVisible, animate))
        }
    }

    override fun onItemUpdated(event: Int, speedInBps: Int, nw: Int, response: Any?, dbId: Int, isSuccess: Boolean, source: String?) {
        // Only these two event codes refresh the user data, and only when the repository already
        // holds some.
        if (event == 1520 || event == 1523) {
            homeRepo.tabLiveData.value?.data?.let { userData ->
                viewModelScope.launch(block = HomeViewModelUploadFinishedInlinedLetLambda1(userData, this))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the registrations made in init and startLocationFetch, and clears the cached home
        // state.
        UploadManager.removeListener(this)
        HomeStateHolder.cachedState = null
        LocationHelper.getInstance().removeObserver(this)
    }

    override fun onLocationError(message: String?) {
        // The failure count is reported before it is incremented, so the first failure is tracked
        // with the value 0.
        requestStartTime = 0L
        LocationTraceAttributes.setAttribute("LOCATION_DETECTION_WITH_DATA", false)
        TraceManager.stopTraceWithAttributes("LOCATION_DETECTION_AUTO")
        JumboPerfTrace.endPageTrace("LOCATION_DETECTION_AUTO", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2)
        HomeAnalytics.trackEvent("lat_lng_fail", HomeAnalytics.locationFailureCount.toString())
        val eventBuilder = TrackingEventFactory.builder()
        eventBuilder.eventName = "GPSLocationFetchFailed"
        eventBuilder.variable1 = NetworkUtils.getNetworkDescription(ZomatoApp.getInstance())
        eventBuilder.variable2 = message.orEmpty()
        AnalyticsSender.track(eventBuilder.build(), "")
        HomeAnalytics.locationFailureCount++
        LocationHelper.getInstance().removeObserver(this)
        // If a cached location is already in use, the cached home stays and no error is shown;
        // otherwise a first load shows the empty state and later loads show the accuracy message.
        if (!isCachedLocationUsed) {
            if (!hasLoadedOnce) {
                emptyStateEvent.setValue(null)
            } else {
                tabsState.setValue(Resource.success(null))
                locationStatusEvent.setValue(LocationHelper.getAccuracyMessage(true))
            }
        }
    }

    override fun onItemEvent(side: Int, code: Int, message: String?, response: Any?) {
    }

    /** Rebuilds the drawer from each side menu that the repository loads. */
    class SideMenuObserver(val viewModel: HomeViewModel) : Observer<Resource<HomeUserData>> {
        /**
         * A resource without data is ignored; otherwise the drawer rebuild runs in the view
         * model's scope.
         */
        override fun onChanged(resource: Resource<HomeUserData>?) {
            resource?.data?.let { userData ->
                viewModel.viewModelScope.launch(block = HomeViewModelSpecialInlinedLetLambda2x1(userData, this))
            }
        }
    }

    /**
     * Always builds a HomeViewModel with the given repository, whatever modelClass is requested.
     */
    class Factory(val repo: HomeRepo) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel(repo) as T
        }
    }
}
