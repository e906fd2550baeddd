/*
 * Loads one restaurant page's data and turns it into view updates. fetchRestaurant reads the
 * bundle arguments and builds a payload from resId, deeplink params, image size, location and
 * common params. It first offers the payload to the shared controller, and only if that declines
 * does it call the about or the actions endpoint. A NewRestaurant arriving in onSuccess is stored,
 * the page-load event may be logged, a router action is opened at most once, and follow-up
 * requests for ads, collections and reviews go out for the sections the restaurant has.
 * buildPhotoHeader and getUserActionButton read the stored restaurant's sections, so they return
 * empty or null results until it is set.
 */
package app.restaurant.merchantpost

import android.os.Bundle
import android.text.TextUtils
import app.analytics6.RestaurantEvents
import app.cart.menu.CartFlowCallback
import app.collection.callback.ReviewSection2
import app.location.TrackingDispatcher
import app.location.core.LocationController
import app.network.ResponseParser
import app.reviews.model.RestaurantReviews
import app.restaurant.api.RestaurantApi
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import app.restaurant.detail.RestaurantShopfrontViewModel
import app.config.token.NetworkUtils
import f.b.b.a.tracking.TrackingHolder
import app.ui.SpanTextUtils
import com.zomato.ui.lib.utils.parseColorOrDefault
import app.ui.action.ActionData2
import app.utils.ResourceHelper
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAds
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMetaDataHolder
import com.library.zomato.ordering.data.BaseUserActionButtonData
import com.library.zomato.ordering.data.BookmarkUserActionButtonData
import com.library.zomato.ordering.data.CallUserActionData
import com.library.zomato.ordering.data.NewRestaurant
import com.library.zomato.ordering.data.ReviewUserActionButtonData
import com.library.zomato.ordering.data.ShareUserActionButtonData
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.BrandLogoItemData
import com.library.zomato.ordering.restaurant.data.CarouselData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.android.book.models.TableFinderData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.data.MagicCell
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.DealSlot
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import f.j.b.f.h.a.um
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import restaurant.photo.carousel.CarouselData2
import restaurant.photo.carousel.CarouselMediaItem
import restaurant.photo.carousel.MediaLabel

/**
 * Implements RestaurantController itself but forwards every controller call at the end to
 * sharedModel, so it can be passed wherever a controller is expected. fetchRestaurant, onSuccess
 * and onFailure each return at once when the inherited isProcessed is true.
 */
class RestaurantPagePresenter(
    val bundle: Bundle,
    resMenuSharedModel: RestaurantController,
) : ActionData2<RestaurantPagePresenter.RestaurantPageView>(bundle), ReviewSection2,
    RestaurantController, CartFlowCallback {
    /**
     * Stays 0 until a "res_id" argument is read, either in init or by a later readArguments call;
     * every request sends it.
     */
    @JvmField var resId = 0
    var isFirstLoad = false
    /**
     * Set by trackPageLoaded so that ResMainPageLoaded is logged at most once per presenter.
     */
    private var loadEventSent = false
    /**
     * True only after onSuccess received a NewRestaurant; both failure paths reset it, and
     * trackPageLoaded does nothing while it is false.
     */
    internal var restaurantLoaded = false
    private val restaurantApi: RestaurantApi
    /**
     * Parsed from the "query_param" argument and sent as JSON; while it is null, an empty string
     * is sent instead.
     */
    private var deeplinkParams: Map<String, String>? = null
    private val sharedModel: RestaurantController
    private var routerAction: String? = null
    /**
     * Keeps openRouterAction from opening the same router action a second time.
     */
    private var routerActionOpened = false
    /**
     * Adds "table_finder_flow"="1" to the query params only when tableFinderData is also set.
     */
    var dealSlots: ArrayList<DealSlot.Container>? = null
    /**
     * While true, hasRestaurant reports false even if a restaurant is stored.
     */
    internal var hasError = false
    private var tableFinderData: TableFinderData? = null
    /**
     * When true, onSuccess logs the page load itself; otherwise trackPageLoaded must be called
     * once the restaurant has loaded.
     */
    var pendingTrack = false
    @JvmField var restaurant: NewRestaurant? = null
    /**
     * isTrackingFlagSet treats a null map or a missing key as false.
     */
    private var trackingFlags: HashMap<String, Boolean>? = null
    /**
     * Receives resId, the restaurant metadata and the bookmark count so other components can read
     * them without the full restaurant.
     */
    @JvmField val metaDataHolder: RestaurantMetaDataHolder

    /** Set when the page that owns this presenter is destroyed; later action results are ignored. */
    @JvmField var isDetached = false

    /** The page view that action results (bookmark header, rating) are shown on while attached. */
    @JvmField var cancelBookingResult: RestaurantPageView? = null
    /**
     * res_id is read only when present, because Bundle.getInt returns 0 for a missing key and
     * would overwrite nothing useful.
     */
    init {
        sharedModel = resMenuSharedModel
        metaDataHolder = RestaurantMetaDataHolder()
        isFirstLoad = true
        target = target
        restaurantApi = RetrofitHelper.createService(RestaurantApi::class.java)
        if (bundle["res_id"] != null) {
            resId = bundle.getInt("res_id")
        }
    }

    /**
     * Callbacks the presenter drives on its target; restaurant data, header, router, sections and
     * ads are each pushed through their own method.
     */
    interface RestaurantPageView : ActionData2.ActionCallback {
        fun showRestaurant(restaurant: NewRestaurant)
        fun showHeader(
            restaurantWidth: Int,
            itemTopInset: Int,
            isRestaurantEmpty: Boolean,
        )

        fun openRouter(routerAction: String, bundle: Bundle)
        fun showSection(section: RestaurantReviews)
        fun showRvData(data: UniversalRvData)
        fun showAds(ads: RestaurantAds)

        /** A rating action's result: the rating row is refreshed in place. */
        fun updateRating(rating: RestaurantRatingRendererData) = showRvData(rating)
    }

    /**
     * Called from onSuccess after setRestaurant, so findSection sees the new sections; with no
     * restaurant, no request is sent. Each request goes out only if its section exists, and every
     * request carries the common params.
     */
    fun fetchSections() {
        var params: HashMap<String, String>?
        if (restaurant?.findSection("RES_ADS") != null) {
            params = HashMap()
            params.putAll(NetworkUtils.getCommonParams())
            // Only the ads request adds location params, and only when a location is known.
            val location: ZomatoLocation? = LocationController.getLocationOrNull()
            if (location != null) {
                location.locationParams?.let { params?.putAll(it) }
            }
            restaurantApi.getAds(resId, params).enqueue(RestaurantAdsFallbackCallback(this))
        }
        if (restaurant?.findSection("RES_COLLECTION") != null) {
            val collectionParams = HashMap<String, String>()
            collectionParams.putAll(NetworkUtils.getCommonParams())
            restaurantApi.getCollection(resId, collectionParams).enqueue(RestaurantAdsCallback(this))
        }
        val ratingSection: RestaurantSectionModel? =
            restaurant?.findSection("RES_RATING_META")
        val highlightedReviewSection: RestaurantSectionModel? =
            restaurant?.findSection("RES_HIGHLIGHT_REVIEW")
        val reviewTagsSection: RestaurantSectionModel? =
            restaurant?.findSection("RES_REVIEWS_TAGS")
        // A single reviews request serves any of the three review-related sections, so it is sent
        // once even if all three exist.
        if (ratingSection != null || highlightedReviewSection != null || reviewTagsSection != null) {
            params = HashMap()
            params.putAll(NetworkUtils.getCommonParams())
            restaurantApi.getReviews(resId, params).enqueue(RestaurantMenuCallback(this))
        }
    }

    /**
     * Does nothing when the action was already opened, is null or empty, or there is no target.
     * The flag is set only after the view has received the action, so a call made while the target
     * is missing can succeed on a later call.
     */
    fun openRouterAction() {
        if (!routerActionOpened && !TextUtils.isEmpty(this.routerAction)) {
            val aBase: RestaurantPageView? = target
            if (!(null != aBase)) return
            aBase.openRouter(this.routerAction!!, bundle)
            routerActionOpened = true
        }
    }

    /**
     * Builds the photo carousel header from the first item of the "RES_OBP" section, used only
     * when that item is single-item data. The casts to CarouselData throw if the data holds some
     * other non-null type.
     */
    fun buildPhotoHeader(): CarouselData2 {
        val mediaItems: MutableList<CarouselMediaItem> = ArrayList()
        val kmFeedMediaItems: MutableList<CarouselMediaItem> = ArrayList()
        val topBar = MediaLabel()
        var landingListLayoutDataObject: RestaurantSectionSingleItemData<*>? = null
        var landingType: String? = null
        val sectionItems: List<BaseRestaurantSectionItemData?>? =
            restaurant?.findSection("RES_OBP")?.sectionItems
        val dataItem: BaseRestaurantSectionItemData?
        if (sectionItems.isNullOrEmpty()) {
            dataItem = null
        } else {
            dataItem = um.J1(sectionItems, 0)
        }

        if (dataItem is RestaurantSectionSingleItemData<*>) {
            landingListLayoutDataObject = dataItem
        }
        if (landingListLayoutDataObject != null) {
            val data: CarouselData? = landingListLayoutDataObject.data as CarouselData?
            if (data != null) {
                val brandLogoData: BrandLogoItemData? = data.brandLogo
                if (brandLogoData != null) {
                    // An unparseable colour string falls back to white through
                    // parseColorOrDefault.
                    if (brandLogoData.bg_color_hex != null) {
                        val bg: String? =
                            (landingListLayoutDataObject.data as CarouselData?)?.brandLogo
                                ?.bg_color_hex
                        topBar.type = parseColorOrDefault(
                            bg, ResourceHelper.getColor(R.color.sushi_white)
                        )
                    }
                    if (!brandLogoData.url.isNullOrEmpty()) {
                        topBar.text = brandLogoData.url
                    }
                }
            }
        }
        if (landingListLayoutDataObject != null) {
            val carouselData: CarouselData? =
                landingListLayoutDataObject.data as CarouselData?
            if (carouselData != null) {
                val carouselEntities = carouselData.items
                if (carouselEntities != null) {
                    for (it in carouselEntities) {
                        // Photo and review-banner items go into both lists with their data as
                        // photo details; "media" items go only into mediaItems with their data
                        // cast to video data; any other type is skipped.
                        if ("clickable_photo" == it?.type || "FAKE_REVIEW_BANNER" == it?.type) {
                            val type: String = it!!.type ?: ""
                            val media: ZPhotoDetails? =
                                it.data as ZPhotoDetails?
                            val mediaType = CarouselMediaItem(
                                type, null, media
                            )
                            kmFeedMediaItems.add(mediaType)
                            mediaItems.add(mediaType)
                        } else if ("media" == it?.type) {
                            val type: String = it!!.type ?: ""
                            mediaItems.add(
                                CarouselMediaItem(
                                    type, it.data as NetworkVideoData, null
                                )
                            )
                        }
                    }
                }
            }
        }
        // Without a loaded, error-free restaurant, only a minimal carousel with an empty name is
        // returned.
        if (hasRestaurant()) {
            if (landingListLayoutDataObject != null) {
                val carouselData: CarouselData? =
                    landingListLayoutDataObject.data as CarouselData?
                if (carouselData != null) {
                    val items = carouselData.items
                    if (!items.isNullOrEmpty()) {
                        val mediaEntity = items[0]
                        if (mediaEntity != null) {
                            landingType = mediaEntity.type
                        }
                    }
                }
            }
            // Decided by the first carousel item's type only; for example, a first item of
            // "FAKE_REVIEW_BANNER" sets this true, which flips the related flags passed to
            // CarouselData2.
            val isKonkanMediaDeal =
                "FAKE_REVIEW_BANNER" == landingType
            // The server's total photo count takes priority; with no photo metadata and three
            // collected items, the count is 3.
            val totalMediaCount: Int = restaurant?.metaData
                ?.photosMetaData?.all?.totalPhotoCount ?: mediaItems.size
            val selectedCategory: String =
                (landingListLayoutDataObject?.data as CarouselData?)
                    ?.photoCategory ?: "all"
            val name: String = restaurant?.metaData?.name ?: ""
            return CarouselData2(
                resId, name, totalMediaCount, selectedCategory,
                mediaItems, "restaurant_page",
                RestaurantShopfrontViewModel.cornerRadius, !isKonkanMediaDeal, 0, true,
                isKonkanMediaDeal, 0, isKonkanMediaDeal, "", false,
                null, isKonkanMediaDeal, topBar, ""
            )
        } else {
            return CarouselData2(
                "",
                RestaurantShopfrontViewModel.cornerRadius,
                "restaurant_page"
            )
        }
    }

    /**
     * Returns the items of the first section whose type matches exactly, or null when the
     * restaurant or a matching section is missing.
     */
    fun getSectionItems(sectionType: String): List<BaseRestaurantSectionItemData?>? {
        val sections = restaurant?.sections
        if (sections != null) {
            for (section in sections) {
                val type = section.sectionType
                if (type != null && type.contentEquals(sectionType)) {
                    return section.sectionItems
                }
            }
        }
        return null
    }

    /**
     * The image width is the screen width minus the page side spacing on both sides; for example,
     * a 1080 px screen with 48 px spacing gives 984.
     */
    fun buildQueryParams(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        if (tableFinderData != null && dealSlots != null) {
            params["table_finder_flow"] = "1"
        }
        val eventImageWidth = (ViewUtils.getScreenWidth()
                - ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) * 2)
        val eventImageHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.menu_item_img_height)
        params["event_image_width"] = eventImageWidth.toString()
        params["event_image_height"] = eventImageHeight.toString()
        return params
    }

    /**
     * A completed cart flow reloads the whole restaurant.
     */
    override fun onFlowComplete() {
        fetchRestaurant()
    }

    /**
     * Called on every fetch, so later bundle changes are picked up. A nested "Init" bundle is read
     * last and recursively, so its values for res_id, router action, tr_info and the others
     * replace those from the outer bundle.
     */
    fun readArguments(arguments: Bundle) {
        if (arguments.containsKey("query_param")) {
            this.deeplinkParams = NetworkUtils.parseQueryString(arguments.getString("query_param"))
        }
        if (arguments["Source"] != null) {
            val action: String = arguments.getString("Source")!!
            if (arguments.getString("Source") == "COLLECTIONS_PAGE" && arguments.containsKey(
                    "collection_source"
                ) && arguments.getString("collection_source") != null
            ) {
                val aId: String = arguments.getString("collection_source")!!
                if (aId.trim { it <= ' ' }.isNotEmpty()) {
                    arguments.getString("collection_source")
                }
            }
        }
        if (arguments.get("res_id") != null) {
            resId = arguments.getInt("res_id")
        }
        if (arguments.get("fromSearchResults") != null) {
            arguments.getBoolean("fromSearchResults")
        }
        if (arguments.containsKey("is_ad")) {
            arguments.getBoolean("is_ad")
        }
        if (arguments.containsKey("banner_id")) {
            arguments.getInt("banner_id")
        }
        if (arguments.containsKey("slot_id")) {
            arguments.getInt("slot_id")
        }
        if (arguments.containsKey("SURGE_ADS_SOURCE")) {
            arguments.getString("SURGE_ADS_SOURCE")
        }
        if (arguments.containsKey("tr_info")) {
            var o: Any? = null
            o = arguments.getSerializable("tr_info")
            // Unlike deal_slots below, which uses a safe cast and becomes null on a wrong type,
            // this is a hard cast, so a value of another type throws.
            tableFinderData = o as TableFinderData
        }
        if (arguments.containsKey("deal_slots")) {
            dealSlots = arguments.getSerializable("deal_slots") as? ArrayList<DealSlot.Container>
        }
        // Priority order: DEEPLINK_RESTAURANT_ACTION_KEY, then RESTAURANT_ROUTER_ACTION, else
        // empty, and an empty action with Source "review_deeplink" becomes "writereview". Because
        // the nested Init call runs this again, it resets routerAction even when only the outer
        // bundle set it.
        if (arguments.containsKey("DEEPLINK_RESTAURANT_ACTION_KEY")) {
            routerAction =
                arguments.getString("DEEPLINK_RESTAURANT_ACTION_KEY")
        } else if (arguments.containsKey("RESTAURANT_ROUTER_ACTION")) {
            routerAction =
                arguments.getString("RESTAURANT_ROUTER_ACTION")
        } else {
            routerAction = ""
        }
        if (TextUtils.isEmpty(routerAction)) {
            if (arguments.containsKey("Source")) {
                val bundleContext: String? = arguments.getString("Source")
                if (!TextUtils.isEmpty(bundleContext)) {
                    if ("review_deeplink" == bundleContext) {
                        routerAction = "writereview"
                    }
                }
            }
        }
        run {
            val magicCell: Any? = arguments["magic_cell"]
            if (magicCell is MagicCell) {
            }
        }
        run {
            val init: Any? = arguments["Init"]
            if (init is Bundle) {
                readArguments(init)
            }
        }
    }

    /**
     * Looks only at the first item of "RES_USER_ACTION" and scans its buttons for an exact type
     * match. The button's data is cast to the class for that type, so a type outside the four
     * known ones, or data of the wrong class, yields null.
     */
    fun getUserActionButton(data: String): BaseUserActionButtonData? {
        val sectionItems: List<BaseRestaurantSectionItemData?>? =
            this.getSectionItems("RES_USER_ACTION")
        val dataItem: BaseRestaurantSectionItemData?
        if (sectionItems.isNullOrEmpty()) {
            dataItem = null
        } else {
            dataItem = sectionItems.get(0)
        }
        val multipleData: RestaurantSectionMultipleItemData<UserActionButton>? =
            dataItem as? RestaurantSectionMultipleItemData<UserActionButton>
        // The last matching button wins
        var actionData: BaseUserActionButtonData? = null
        if (multipleData != null) {
            val data1 = multipleData.data
            if (data1 != null) {
                for (button in data1) {
                    val type = button.type
                    if (type != null && data.contentEquals(type)) {
                        if (data == UserActionButton.TYPE_REVIEW) {
                            actionData = button.data as? ReviewUserActionButtonData
                        } else if (data == UserActionButton.TYPE_BOOKMARK) {
                            actionData = button.data as? BookmarkUserActionButtonData
                        } else if (data == UserActionButton.TYPE_SHARE) {
                            actionData = button.data as? ShareUserActionButtonData
                        } else if (data == UserActionButton.TYPE_CALL) {
                            actionData = button.data as? CallUserActionData
                        }
                    }
                }
            }
        }
        return actionData
    }

    fun hasRestaurant(): Boolean {
        return restaurant != null && !hasError
    }

    /**
     * True only when the map exists and the key maps to true; false for a missing map, a missing
     * key or false.
     */
    fun isTrackingFlagSet(trackId: String): Boolean {
        return trackingFlags != null && trackingFlags?.get(trackId) != null
                && (trackingFlags?.get(trackId) ?: false)
    }

    /**
     * Arguments are re-read first, so resId is current before the payload is built. Later putAll
     * calls overwrite earlier keys, so common params win over location params and query params on
     * the same key.
     */
    fun fetchRestaurant() {
        if (isProcessed) return
        target.onComplete()
        readArguments(bundle)
        val payload = HashMap<String, String>()
        payload.put("resID", resId.toString())
        val queryParams: String = deeplinkParams?.let { ResponseParser.toJson(it) } ?: ""
        payload.put("deeplink_params", queryParams)
        payload.putAll(buildQueryParams())
        val location: ZomatoLocation? = LocationController.getLocationOrNull()
        if (location != null) {
            location.locationParams?.let { payload.putAll(it) }
        }
        payload.putAll(NetworkUtils.getCommonParams())

        // A true result means the shared controller has taken this request with the presenter as
        // its callback, and no network call is made here.
        if (sharedModel.handleResponse(payload, this)) return
        // A missing flag reads as false, so the full actions request is the default; bottom-sheet
        // mode fetches only the about data with common params.
        if (bundle.getBoolean("IS_BOTTOM_SHEET_MODE")) {
            val params = HashMap<String, String>()
            params.putAll(NetworkUtils.getCommonParams())
            restaurantApi.getAbout(resId, params).enqueue(RestaurantInfoCallback(this))
        } else {
            val conv: Map<String, String> = buildQueryParams()
            val params = HashMap<String, String>()
            params.putAll(conv)
            val queryParamsJson: String =
                deeplinkParams?.let { ResponseParser.toJson(it) } ?: ""
            val loc: ZomatoLocation? = LocationController.getLocationOrNull()
            if (loc != null) {
                loc.locationParams?.let { params.putAll(it) }
            }
            // Set before the request, and only on the full-page path; onSuccess sets it again on
            // every path.
            metaDataHolder.resId = resId
            params.putAll(NetworkUtils.getCommonParams())
            restaurantApi.getActions(
                resId, params, queryParamsJson
            ).enqueue(RestaurantDetailsCallback(this))
        }
    }

    /**
     * Logs ResOverviewPageLoaded with a status code before storing the restaurant; for example,
     * "TEMP_CLOSED" maps to "3" and a null restaurant or unknown status to "0". The restaurant is
     * stored before the bookmark lookup, so the count comes from the new sections and is 0 when
     * there is no bookmark button.
     */
    fun setRestaurant(restaurant: NewRestaurant?) {
        val metaDataStatus: String = restaurant?.metaData?.status ?: ""
        var status = "0"
        status = when (metaDataStatus) {
            "ACTIVE" -> "1"
            "OPENING_SOON" -> "2"
            "TEMP_CLOSED" -> "3"
            "CLOSED" -> "4"
            "SHELLED" -> "5"
            else -> "0"
        }
        var resIdString = ""
        resIdString = resId.toString()
        RestaurantEvents.logEvent(
            "ResOverviewPageLoaded", resIdString, status, "", "", "", ""
        )
        this.restaurant = restaurant
        metaDataHolder.metaData = restaurant?.metaData
        val bookmarkData = getUserActionButton(
            UserActionButton.TYPE_BOOKMARK
        ) as? BookmarkUserActionButtonData
        metaDataHolder.bookmarkCount = bookmarkData?.count ?: 0
    }

    /**
     * Needs restaurantLoaded and runs once. The context comes from the nested "Init" bundle's
     * "bundleContext", which is empty without it. This mapping is wider than the one in
     * setRestaurant; for example, "KILLED" gives "6".
     */
    fun trackPageLoaded() {
        if (!this.restaurantLoaded || loadEventSent) {
            return
        }
        this.loadEventSent = true
        var bundleContext = ""
        val init: Any? = bundle.get("Init")
        var initBundle: Bundle? = null
        if (init is Bundle) {
            initBundle = init
        }
        if (initBundle != null) {
            bundleContext = initBundle.getString("bundleContext", "")
        }
        val resIdString: String = resId.toString()
        // Unknown or missing statuses are reported as active
        val status: String = when (restaurant?.metaData?.status) {
            "ACTIVE" -> "1"
            "OPENING_SOON" -> "2"
            "TEMP_CLOSED" -> "3"
            "CLOSED" -> "4"
            "SHELLED" -> "5"
            "KILLED" -> "6"
            "UNAVAILABLE" -> "7"
            "UNMODERATED" -> "8"
            "INACTIVE" -> "9"
            "DUPLICATE" -> "10"
            "INTERNAL" -> "11"
            else -> "1"
        }
        RestaurantEvents.logEvent(
            "ResMainPageLoaded",
            resIdString,
            bundleContext,
            status,
            "",
            ""
        )
        // Restaurant-level tracking events are sent only when the restaurant object carries
        // tracking data.
        val newTracker = restaurant as? TrackingHolder
        if (newTracker != null) {
            TrackingDispatcher.trackEvents(newTracker, "page_success")
        }
    }

    /**
     * Clears the loaded flag so no page-load event can be logged, then reports an error with an
     * empty code.
     */
    override fun onFailure(t: Throwable?) {
        if (isProcessed) return
        this.restaurantLoaded = false
        this.hasError = false
        target.onError("")
    }

    /**
     * The order matters: the restaurant must be stored before restaurantLoaded is set,
     * trackPageLoaded returns early unless that flag is true, openRouterAction and fetchSections
     * need the stored restaurant. Any other response type is reported as "orp_response_invalid".
     */
    override fun onSuccess(response: Any) {
        if (isProcessed) return
        if (response is NewRestaurant) {
            metaDataHolder.resId = resId
            setRestaurant(response)
            this.restaurantLoaded = true
            if (pendingTrack) {
                trackPageLoaded()
            }
            openRouterAction()
            target.onClick2()
            this.fetchSections()
        } else {
            this.restaurantLoaded = false
            this.hasError = false
            target.onError("orp_response_invalid")
        }
    }
    companion object {}
    /**
     * Coroutines are started in the shared controller's scope, so their lifetime follows that
     * controller, not this presenter.
     */
    override fun launchCoroutine(block: suspend () -> Unit): Job? {
        return sharedModel.launchCoroutine(block)
    }

    override fun launchWithContext(element: CoroutineContext.Element, block: suspend () -> Unit): Job? {
        return sharedModel.launchWithContext(element, block)
    }

    override fun setLoading(loading: Boolean) {
        sharedModel.setLoading(loading)
    }

    override fun showErrorCode(errorCode: Int) {
        sharedModel.showErrorCode(errorCode)
    }

    /**
     * Forwards with the caller's callback unchanged; fetchRestaurant passes this presenter so a
     * completed cart flow triggers onFlowComplete.
     */
    override fun handleResponse(
        payload: Map<String, String>?,
        callback: CartFlowCallback?,
    ): Boolean {
        return sharedModel.handleResponse(payload, callback)
    }
}
