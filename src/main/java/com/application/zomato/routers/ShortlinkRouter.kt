/*
 * Routes an incoming launch intent to an in-app screen, a custom tab, the home screen or the
 * splash screen, and in most cases closes itself afterwards. onCreate stores the intent and flags
 * share actions. It then either sends a zsource=facebook link through routeByTypeAndId or calls
 * handleLaunchIntent, which dispatches on the intent action. For view intents, routeDeeplink
 * splits the URI path into the firstSegment, secondSegment and thirdSegment fields, which the
 * open* helpers read later, so those fields must be filled before any helper runs. Most
 * destinations launch through startWithHomeStack, and after routing handleLaunchIntent sends an
 * analytics event built from deeplinkKey and segmentId.
 */
package com.application.zomato.routers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.deeplink.menu.MenuNavigator
import app.payments.intent.PayIntentFactory
import app.permission.PermissionChecker
import app.tour2.GuidedTourState
import app.ui.base.BaseActivity
import app.util.UrlUtils
import app.tracking2.TrackingHelper
import app.utils.Prefs
import app.web.UrlOpener
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.application.zomato.gallery.ZGallery
import com.application.zomato.newRestaurant.evdaVan.view.EvdaVanActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.SinglePostPage
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.application.zomato.red.screens.faq.data.FaqPageType
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.reviewv2.views.ReviewDetailActivity
import com.application.zomato.routers.handlers.GoToPathHandler
import com.application.zomato.search.events.EventListActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.profile.views.UserProfileActivity
import com.application.zomato.galvotro.ZLWebViewActivity
import com.library.zomato.ordering.crystalrevolution.view.CrystalActivity
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryInitModel
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineInitModel
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusInitModel
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeActivity
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeInitModel
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.helpers.Strings
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.library.nutrition.pages.history.GenericOrderHistoryActivity
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductActivity
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchActivity
import com.zomato.library.nutrition.pages.summary.GenericOrderSummaryActivity
import com.zomato.ui.android.utils.ViewUtils
import navigation.photos.ServiceHolder
import support.navigation.NavigationHelpers
import java.lang.ref.WeakReference

/**
 * Short-lived router activity: most routes call finish after starting their destination, so the
 * router does not stay open behind it.
 */
class ShortlinkRouter : BaseActivity() {
    /**
     * True only when the launch URI carries zsource equal to "facebook". onCreate then routes by
     * the ztype and zid query parameters and never calls handleLaunchIntent.
     */
    private var isFacebookSource: Boolean = false
    /**
     * Remembers whether the pending photo share is single or multiple, so
     * onRequestPermissionsResult can repeat openPhotoUpload with the same choice after the
     * permission result arrives. It stays null until openPhotoUpload runs.
     */
    private var multiplePhotos: Boolean? = null
    /**
     * Copy of the launch intent, taken in onCreate. The routing methods and openPhotoUpload read
     * it, so it must be assigned before handleLaunchIntent or routeByTypeAndId runs.
     */
    private var intent: Intent? = null
    /**
     * Set in onCreate for ACTION_SEND and ACTION_SEND_MULTIPLE; handleLaunchIntent opens the photo
     * upload flow only when this is true.
     */
    private var isShareAction: Boolean = false
    /**
     * Analytics event name, built by routeDeeplink as "deeplink_" plus the first path segment. It
     * stays blank for launches that never reach routeDeeplink, and handleLaunchIntent then sends
     * no deeplink event.
     */
    private var deeplinkKey: String = ""
    /**
     * Second path segment, reported with the analytics event; it is reset to empty for
     * single-segment paths.
     */
    private var segmentId: String = ""
    private val referrer: String = ""
    /**
     * First path segment, filled by routeDeeplink. openCollection rewrites it when it has the c-
     * prefix.
     */
    private var firstSegment: String = ""
    /**
     * Second path segment, usually the id of the target. It stays empty for single-segment paths,
     * which makes openHomeOrCity fall back to the splash screen.
     */
    var secondSegment: String = ""
    /**
     * Third path segment, set only when the path has more than two segments. openHomeOrCity reads
     * it as the city id for paths like /home/city/12.
     */
    private var thirdSegment: String = ""
    /**
     * Resolves the view intent's URI in two stages. Single-segment paths are fully handled by the
     * first when and always return. Paths with two or more segments fill the segment fields and
     * fall through to the second when. Many branches copy every query parameter into a map.
     * Uri.getQueryParameter returns the first value for a repeated key, and a null value is stored
     * as an empty string.
     */
    private fun routeDeeplink() {
        val uri = intent?.data ?: run {
            openSplash(this)
            return
        }

        // Segment initialization
        val segments: List<String> = uri.pathSegments
        // An empty path, such as a link with only a host, carries nothing to route on.
        if (segments.size == 0) {
            openSplash(this)
            return
        } else if (segments.size == 1) {
            // The let both stores the segment in firstSegment and yields it for the key, so a path
            // of /videos gives firstSegment "videos" and deeplinkKey "deeplink_videos".
            deeplinkKey = "deeplink_${segments[0].let { firstSegment = it; it }}"
            segmentId = ""
            // A whitespace-only segment counts as empty and leads to the splash screen.
            if (!TextUtils.isEmpty(firstSegment.trim { it <= ' ' })) {
                // url and header_title are read once here, but only the zlwv and webview branches
                // use them.
                val selectedId = uri.getQueryParameter("url")
                val headerTitle = uri.getQueryParameter("header_title")
                when (firstSegment) {
                    "videos" -> {
                        // Opens HomeActivity with the videos tab preselected through the
                        // initial_tab_enum extra. openHome does not finish, so the finish call
                        // below is needed.
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "initial_tab_enum",
                            TabEnum.TAB_TYPE_VIDEOS
                        )
                        openHome(bundle)
                        finish()
                    }
                    "fp" -> {
                        // openFeedPost needs a post_id parameter; without one the router only
                        // finishes.
                        val params = HashMap<String, String>()
                        uri.queryParameterNames?.forEach {
                            val value = uri.getQueryParameter(it)
                            params[it] = value ?: ""
                        }

                        openFeedPost(params)
                    }
                    "pro", "gold" -> {
                        // Every query parameter goes into ProHomePageInitModel unchanged, for both
                        // the pro and the gold path.
                        val params = HashMap<String, String>()
                        uri.queryParameterNames?.forEach {
                            val value = uri.getQueryParameter(it)
                            params[it] = value ?: ""
                        }

                        val initModel = ProHomePageInitModel(params)
                        startWithHomeStack(this, ProHomePageActivity.createIntent(this, initModel))
                        finish()
                    }
                    "zlwv" -> {
                        // With no url the router calls openHomeOrCity, which opens splash here
                        // because a single-segment path leaves secondSegment empty.
                        if (selectedId.isNullOrEmpty()) {
                            openHomeOrCity()
                            return
                        } else if (!UrlUtils.isWhitelistedUrl(Strings.decodeUrl(selectedId)) ||
                            !UrlUtils.isWhitelistedUrl(selectedId)) {
                            // The in-app web view is used only when both the decoded url and the
                            // raw url pass UrlUtils.isWhitelistedUrl. If either check fails, the
                            // link opens in a custom tab instead.
                            UrlOpener.openInCustomTab(selectedId, this, null)
                            finish()
                            return
                        } else {
                            startWithHomeStack(this, ZLWebViewActivity.createIntent(
                                this, ZLWebViewActivity.InitModel2(
                                    selectedId)))
                            finish()
                            return
                        }
                    }
                    "webview" -> {
                        if (selectedId.isNullOrEmpty()) {
                            openHomeOrCity()
                            return
                        } else if (UrlUtils.isWhitelistedUrl(selectedId)) {
                            startWithHomeStack(
                                this,
                                WebViewActivity.newIntent(this, selectedId, headerTitle)
                            )
                            finish()
                            return
                        } else {
                            UrlOpener.openInCustomTab(selectedId, this, null)
                            finish()
                            return
                        }
                    }
                    "home" -> {
                        // A one-segment /home or /order link reaches openHomeOrCity with an empty
                        // secondSegment, so it ends on the splash screen.
                        openHomeOrCity()
                        return
                    }
                    "order" -> {
                        openHomeOrCity()
                        return
                    }
                    "binge" -> {
                        // The binge and playlist paths pass the map under the queryParams extra. A
                        // failure while starting is only printed, and the router finishes either
                        // way.
                        val queryParams = HashMap<String, String>()
                        uri.queryParameterNames?.forEach {
                            val value = uri.getQueryParameter(it)
                            queryParams[it] = value ?: ""
                        }
                        try {
                            val intent = Intent(this@ShortlinkRouter, TvShowDetailActivity::class.java)
                            intent.putExtra("queryParams", queryParams)
                            startWithHomeStack(this, intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        finish()
                    }
                    "playlist" -> {
                        val queryParams = HashMap<String, String>()
                        uri.queryParameterNames?.forEach {
                            val value = uri.getQueryParameter(it)
                            queryParams[it] = value ?: ""
                        }
                        try {
                            val intent = Intent(this@ShortlinkRouter, FullScreenVideoPlayer2Activity::class.java)
                            intent.putExtra("queryParams", queryParams)
                            startWithHomeStack(this, intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        finish()
                    }
                    "bv" -> {
                        // Opens the same screen as binge, but the intent comes from
                        // TvShowDetailActivity.newInstance rather than being built here.
                        val queryParams = HashMap<String, String>()
                        uri.queryParameterNames?.forEach {
                            val value = uri.getQueryParameter(it)
                            queryParams[it] = value ?: ""
                        }
                        try {
                            startWithHomeStack(
                                this, TvShowDetailActivity.newInstance(
                                    this, queryParams))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        finish()
                    }
                    "nutrition_search" -> {
                        val queryParams = HashMap<String, String>()
                        uri.queryParameterNames?.forEach {
                            val value = uri.getQueryParameter(it)
                            queryParams[it] = value ?: ""
                        }
                        // Reuses the generic search screen with the NUTRITION_SEARCH result type,
                        // and hides the location snippet.
                        val initModel = SearchV14Activity.InitModel(
                            null,
                            null,
                            queryParams,
                            searchType = SearchResultType.NUTRITION_SEARCH
                        )
                        initModel.disableAndHideLocationSnippet = true
                        startWithHomeStack(
                            this, SearchV14Activity.createIntent(this, initModel))
                        finish()
                    }
                    "nutrition_faq" -> {
                        val queryParams = HashMap<String, String>()
                        uri.queryParameterNames?.forEach {
                            val value = uri.getQueryParameter(it)
                            queryParams[it] = value ?: ""
                        }

                        // sku_id also serves as the FAQ id; it is null when the link has no
                        // sku_id.
                        val skuId = queryParams["sku_id"]
                        val initModel = GoldFaqInitModel(
                            params = queryParams,
                            faqId = skuId,
                            type = FaqPageType.TYPE_NUTRITION
                        )
                        startWithHomeStack(
                            this, GoldFAQActivity.createIntent(this, initModel))
                        finish()
                    }
                    "goto" -> {
                        // GoToPathHandler takes over routing, with openHomeOrCity passed as its
                        // fallback. This branch does not finish the router itself.
                        GoToPathHandler.routeFromUri(this, uri, Runnable { openHomeOrCity() })
                        return
                    }
                    else -> {
                        // Unknown single segments open the splash screen.
                        openSplash(this)
                        return
                    }
                }
            } else {
                openSplash(this)
                return
            }
            return
        } else if (segments.size > 1) {
            // Multiple segments present
            firstSegment = segments[0]
            secondSegment = segments[1]
            // Segments beyond the third are ignored.
            if (segments.size > 2) {
                thirdSegment = segments[2]
            }
            // With two or more segments, the analytics key uses only the first segment, and the
            // second becomes segmentId. For /r/123 that gives "deeplink_r" and "123".
            deeplinkKey = "deeplink_${firstSegment}"
            segmentId = secondSegment
        }

        // Actual routing
        when (firstSegment) {
            "fp" -> {
                val params = HashMap<String, String>()
                uri.queryParameterNames?.forEach {
                    val value = uri.getQueryParameter(it)
                    params[it] = value ?: ""
                }

                openFeedPost(params)
            }
            "home" -> {
                openHomeOrCity()
            }
            "nutrition_product" -> {
                // Only a numeric id opens the product page; otherwise nothing is started and the
                // router just finishes.
                val id = secondSegment
                var intId = 0
                val queryParams = HashMap<String, String>()
                uri.queryParameterNames?.forEach {
                    val value = uri.getQueryParameter(it)
                    queryParams[it] = value ?: ""
                }
                if (id.isNotEmpty() && ViewUtils.isNumeric(id)){
                    intId = Integer.parseInt(id)
                    startWithHomeStack(
                        this, NutritionProductActivity.createIntent(this, intId, queryParams))
                }
                finish()
            }
            "nutrition_research" -> {
                // Same rule as nutrition_product, for the research page.
                val id = secondSegment
                var intId = 0
                val queryParams = HashMap<String, String>()
                uri.queryParameterNames?.forEach {
                    val value = uri.getQueryParameter(it)
                    queryParams[it] = value ?: ""
                }
                if (id.isNotEmpty() && ViewUtils.isNumeric(id)){
                    intId = Integer.parseInt(id)
                    startWithHomeStack(
                        this, NutritionResearchActivity.createIntent(this, intId, queryParams))
                }
                finish()
            }
            "summary" -> {
                // The order summary takes the id as a string with no numeric check; an empty id
                // opens nothing.
                val id = secondSegment
                val queryParams = HashMap<String, String>()
                uri.queryParameterNames?.forEach {
                    val value = uri.getQueryParameter(it)
                    queryParams[it] = value ?: ""
                }
                if (id.isNotEmpty()){
                    startWithHomeStack(
                        this, GenericOrderSummaryActivity.createIntent(this, id))
                }
                finish()
            }
            "zhistory" -> {
            // Same handling as summary, for the order history page.
            val id = secondSegment
            val queryParams = HashMap<String, String>()
            uri.queryParameterNames?.forEach {
                val value = uri.getQueryParameter(it)
                queryParams[it] = value ?: ""
            }
            if (id.isNotEmpty()){
                startWithHomeStack(
                    this, GenericOrderHistoryActivity.createIntent(this, id))
            }
            finish()
            }
            "editorsnotes" -> { openSnakPeek() }
            "cytania" -> { openSnakPeek() }
            "restaurant" -> {
                // A nonblank second segment is a post id handled by openSinglePost, which also
                // needs a res_id query parameter. Otherwise the event list opens, filtered by
                // ctl_id when that parameter is present.
                if (!Strings.isBlank(secondSegment)) {
                    openSinglePost(secondSegment)
                } else {
                    openEventList(uri.getQueryParameter("ctl_id"))
                }
            }
            "pv" -> {
                // Opens the gallery in single-photo mode, with the second segment as photo_id and
                // a total count of 1. An empty id starts nothing, and the router finishes either
                // way.
                try {
                    if(secondSegment.isNotEmpty()) {
                        val photo_id: String = secondSegment
                        var sampleIntent: Intent? = Intent(this, ZGallery::class.java)
                        sampleIntent!!.putExtra("single_photo", "true")
                        sampleIntent.putExtra("photo_id", photo_id)
                        sampleIntent.putExtra("total_photo_count", 1)
                        startWithHomeStack(this, sampleIntent)
                    }
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
                finish()
            }
            "t" -> {
                try {
                    if(secondSegment.isNotEmpty()) {
                        val tabId = secondSegment
                        // A logged-in user gets CrystalActivityV2; a null service or a logged-out
                        // user gets CrystalActivity. The second segment is passed as tabId.
                        val crystalActivityClass = if(ServiceHolder.service?.isLoggedIn == true) CrystalActivityV2::class.java else CrystalActivity::class.java
                        val crystalIntent = Intent(this, crystalActivityClass)
                        crystalIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        crystalIntent.putExtra("tabId", tabId)
                        startWithHomeStack(this, crystalIntent)
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
                finish()
            }
            "u" -> {
                try {
                    if(secondSegment.isNotEmpty()) {
                        // USERID must parse as an int. A non-numeric id throws before the profile
                        // starts, and the catch below logs it.
                        val intent = Intent(this, UserProfileActivity::class.java)
                        intent.putExtra("Source", "Router")
                        intent.putExtra("USERID", Integer.parseInt(secondSegment))
                        startWithHomeStack(this, intent)
                        finish()
                    }
                }catch (e : Exception){
                    ZCrashLogger.logException(e)
                }
            }
            "uc" -> {
                try {
                    if(secondSegment.isNotEmpty()) {
                        // The second segment is a share hash, not a collection id. It reaches
                        // CollectionDetailsActivity inside a CollectionBundleDataClass wrapped in
                        // a bundle, the same packing openCollection uses.
                        trackEvent("opened_collection", "external")
                        val intent = Intent(this, CollectionDetailsActivity::class.java)
                        intent.putExtra("source", "ShortlinkRouter")
                        val collectionBundleDataClass: CollectionBundleDataClass = CollectionBundleDataClass()
                        collectionBundleDataClass.source = "ShortlinkRouter"
                        collectionBundleDataClass.ucShareHash = secondSegment
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "TRIGGER_COLLECTION_DATA_BUNDLE_CLASS",
                            collectionBundleDataClass
                        )
                        intent.putExtra(
                            "TRIGGER_COLLECTION_DATA_BUNDLE",
                            bundle
                        )
                        startWithHomeStack(this, intent)
                    }
                }catch (e : Exception){
                    ZCrashLogger.logException(e)
                }
                finish()
            }
            "events" -> {
                // Same handling as the restaurant path.
                if (!Strings.isBlank(secondSegment)) {
                    openSinglePost(secondSegment)
                } else {
                    openEventList(uri.getQueryParameter("ctl_id"))
                }
            }
            "zomarks" -> {
                try {
                    // Bookmarks open with mycollection set to "collection_id=" plus the id, so
                    // /zomarks/9 passes "collection_id=9".
                    if(secondSegment.isNotEmpty()) {
                        startWithHomeStack(this, Intent(this, NitroBookmarksActivity::class.java).putExtra("mycollection",
                            "collection_id=$secondSegment"))

                    }
                }catch (e : Exception){
                    ZCrashLogger.logException(e)
                }
                finish()
            }
            "r" -> {
                try {
                    // buildRestaurantIntent returns null for a non-numeric id. startWithHomeStack
                    // then drops the null, so no restaurant screen is added.
                    startWithHomeStack(this, buildRestaurantIntent())
                    finish()
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
            }
            "review" -> {
                try {
                    // openReview finishes the router; a non-numeric id throws from parseInt and is
                    // only logged.
                    if (!Strings.isBlank(secondSegment)) {
                        openReview(Integer.parseInt(secondSegment))
                    }
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
            }
            "order" -> {
                // MenuNavigator gets a weak reference to this activity. The second segment must be
                // an int restaurant id. For example, /order/nearby fails toInt and is logged;
                // openHomeOrCity then sees secondSegment "nearby" and opens home with the nearby
                // flag.
                val contextRef = WeakReference<BaseActivity>(this)
                val menuNavigator = MenuNavigator(contextRef)
                val segments = uri.pathSegments
                if (segments != null && segments.size > 0) {
                    val lastSegment = segments[1]
                    if (lastSegment.trim { it <= ' ' }.isNotEmpty()) {
                        try {
                            val resId = lastSegment.toInt()
                            val query = uri.query
                            if (query != null && query.trim { it <= ' ' }.isNotEmpty()) {
                                val userTrace: String?
                                var addressId: String? = null
                                var itemIds: String? = null
                                var deliverySubzoneId: String? = null
                                try {
                                    // user_trace, when present, is reported together with the
                                    // restaurant id before the menu opens.
                                    if (uri.getQueryParameter("user_trace") != null) {
                                        userTrace = uri.getQueryParameter("user_trace")
                                        TrackingHelper.sendCountEvent(userTrace, resId)
                                    }
                                    addressId = uri.getQueryParameter("address_id")
                                    itemIds = uri.getQueryParameter("express_item")
                                    deliverySubzoneId = uri.getQueryParameter("delivery_subzone_id")
                                    // address_id takes precedence over delivery_subzone_id, and
                                    // express_item is split on commas into preselected items. For
                                    // example, ?address_id=5&express_item=1,2 gives
                                    // openMenuPage(resId, "addressId", 5, ["1","2"], false, query,
                                    // null). With neither id, the express menu opens.
                                    if(addressId != null){
                                        if (itemIds != null) {
                                            val items = itemIds.split(",").toTypedArray()
                                            menuNavigator.openMenuPage(
                                                resId,
                                                "addressId",
                                                addressId.toInt(),
                                                items,
                                                false,
                                                query,
                                                null)
                                        } else {
                                            menuNavigator.openMenuPage(
                                                resId,
                                                "addressId",
                                                addressId.toInt(),
                                                null,
                                                false,
                                                query,
                                                null)
                                        }
                                    } else if(deliverySubzoneId != null){
                                        if (itemIds != null) {
                                            val items = itemIds.split(",").toTypedArray()
                                            menuNavigator.openMenuPage(
                                                resId,
                                                "deliverySubzoneId",
                                                deliverySubzoneId.toInt(),
                                                items,
                                                false,
                                                query,
                                                null)
                                        } else {
                                            menuNavigator.openMenuPage(
                                                resId,
                                                "deliverySubzoneId",
                                                deliverySubzoneId.toInt(),
                                                null,
                                                false,
                                                query,
                                                null)
                                        }
                                    } else {
                                        menuNavigator.openExpressMenu(resId, false, query, null)
                                    }
                                } catch (e: NumberFormatException) {
                                    // A non-numeric address_id or delivery_subzone_id lands here
                                    // and falls back to the express menu without a location id.
                                    try {
                                        menuNavigator.openExpressMenu(resId, false, query, null)
                                    } catch (e1: NumberFormatException) {
                                        ZCrashLogger.logException(e1)
                                        openHomeOrCity()
                                    }
                                }
                            } else {
                                // Without a query string, the express menu opens with an empty
                                // query.
                                menuNavigator.openExpressMenu(resId, false, query ?: "", null)
                            }
                        } catch (e: NumberFormatException) {
                            ZCrashLogger.logException(e)
                            openHomeOrCity()
                        }
                    } else {
                        openHomeOrCity()
                    }
                } else {
                    openHomeOrCity()
                }
            }
            "c" -> openCollection()
            "qr" -> {
                // The whole link string goes to the QR capture screen, together with a fixed
                // qr_type of CONTACTLESS_DINING.
                val data = uri.toString()
                startWithHomeStack(this, QrCaptureActivity.createIntent(
                    this.applicationContext,
                    "qr_type=CONTACTLESS_DINING",
                    data))
                finish()
            }
            "pay" -> {
                // PayIntentFactory builds the destination from the full URI.
                startWithHomeStack(this, PayIntentFactory.createIntent(this, uri))
                finish()
            }
            "dine" -> {
                // The second segment picks the dine screen, and all query parameters go into its
                // init model as queryMap. Each known type finishes and returns.
                val type = secondSegment
                val params = HashMap<String, String>()
                uri.queryParameterNames?.forEach {
                    val value = uri.getQueryParameter(it)
                    params[it] = value ?: ""
                }
                when(type) {
                    "welcome" -> {
                        val initModel = DineWelcomeInitModel(queryMap = params)
                        startWithHomeStack(
                            this, Intent(this, DineWelcomeActivity::class.java).putExtra("init_model", initModel))
                        finish()
                        return
                    }
                    "table_view" -> {
                        val initModel = DineTableReviewInitModel(queryMap = params)
                        startWithHomeStack(
                            this, DineTableReviewActivity.createIntent(this, initModel))
                        finish()
                        return
                    }
                    "cart" ->{
                        startWithHomeStack(
                            this,
                            Intent(this, DineCheckoutCartActivity::class.java).putExtra("init_model", DineCheckoutCartInitModel(queryMap = params)))
                        finish()
                        return
                    }
                    "payment_status" -> {
                        val initModel = DinePaymentStatusInitModel(queryMap = params)
                        startWithHomeStack(
                            this, DinePaymentStatusActivity.createIntent(this, initModel))
                        finish()
                        return
                    }
                    "order_history" -> {
                        val initModel = DineTimelineInitModel(queryMap = params)
                        startWithHomeStack(
                            this, Intent(this, DineTimelineActivity::class.java).putExtra("init_model", initModel))
                        finish()
                        return
                    }
                    "order_details" -> {
                        val initModel = DineHistoryInitModel(queryMap = params)
                        startWithHomeStack(
                            this, Intent(this, DineHistoryOrderActivity::class.java).putExtra("HISTORY_INIT_MODEL", initModel))
                        finish()
                        return
                    }
                }
                // An unknown dine type starts nothing and only finishes the router.
                finish()
            }
            else -> {
                // A first segment of the form c-<cityId>, such as c-12, is a city-scoped
                // collection link handled by openCollection.
                if (firstSegment.startsWith("c-")) {
                    openCollection()
                } else {
                    openSplash(this)
                    return
                }
            }
        }
    }

    /**
     * Builds the restaurant screen intent for a numeric secondSegment, or returns null. The bundle
     * with res_id and the trigger fields is attached under Init, whichever activity is chosen.
     * openRestaurant repeats this logic for an id passed in directly.
     */
    private fun buildRestaurantIntent(): Intent? {
        if (secondSegment.isNotEmpty() && ViewUtils.isNumeric(secondSegment)) {
            try {
                val bundle = Bundle()
                bundle.putString("Source", "Router")
                bundle.putInt("res_id", Integer.parseInt(secondSegment))
                bundle.putString("trigger_identifier", "external")
                bundle.putString("trigger_page", "deeplink")
                bundle.putString("event_type", "button_tap")
                val resId = Integer.parseInt(secondSegment)
                // Side effect: the is_orp_enabled preference is copied into the shared
                // GuidedTourState.tourEnabled flag, and that flag picks ResMenuCartActivity in the
                // dining flow over TabbedRestaurantActivity.
                GuidedTourState.tourEnabled = Prefs.getBoolean("is_orp_enabled", false)
                val restaurantIntent =
                    if (GuidedTourState.tourEnabled) ResMenuCartActivity.buildIntent(
                        this,
                        bundle,
                        resId,
                        ResMenuInitModel.Flow.DINING,
                        null
                    ) else Intent(this, TabbedRestaurantActivity::class.java)
                restaurantIntent.putExtra("Init", bundle)
                return restaurantIntent
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
        }
        return null
    }

    private fun trackEvent(action: String, label: String) {
        // Sends a deeplink-category event with the given action and label and a fixed button_tap
        // type; the fourth argument is passed empty.
        AnalyticsTracker.trackEvent(action, "deeplink", label, "", "button_tap")
    }

    /**
     * Opens a collection by secondSegment. For a first segment of c-12, "c-" is stripped,
     * firstSegment is overwritten with "12" and cityId becomes 12. A non-numeric city part throws
     * before any start; the exception is logged and the router finishes. An empty secondSegment
     * starts nothing.
     */
    private fun openCollection() {
        try {
            if(secondSegment.isNotEmpty()) {
                trackEvent("opened_collection", "external")
                val bundleDataClass = CollectionBundleDataClass()
                val intent = Intent(this, CollectionDetailsActivity::class.java)

                if (firstSegment.startsWith("c-")) {
                    firstSegment = firstSegment.replace(Regex("c-"), "")
                    bundleDataClass.cityId = firstSegment.toInt()
                }
                bundleDataClass.collectionId = secondSegment
                val bundle = Bundle()
                bundle.putSerializable("TRIGGER_COLLECTION_DATA_BUNDLE_CLASS", bundleDataClass)

                intent.putExtra("TRIGGER_COLLECTION_DATA_BUNDLE", bundle)
                startWithHomeStack(this, intent)
            }
        }catch (e : Exception){
            ZCrashLogger.logException(e)
        }
        finish()
    }

    /**
     * A numeric second segment passes two intents in one call: first the restaurant intent from
     * buildRestaurantIntent, which is dropped if null, then EvdaVanActivity for the same id.
     * startWithHomeStack receives them in that order. Non-numeric ids start nothing.
     */
    private fun openSnakPeek () {
        if (ViewUtils.isNumeric(secondSegment)) {
            startWithHomeStack(this,
                buildRestaurantIntent(),
                EvdaVanActivity.createIntent(this, null,
                    Integer.parseInt(secondSegment
                    ), false))
        }
        finish()
    }

    /**
     * ctl_id is attached only when present. This helper starts the list but does not finish the
     * router.
     */
    private fun openEventList(ctlId: String?) {
        val intent = Intent(this, EventListActivity::class.java)
        if (ctlId != null) {
            intent.putExtra("ctl_id", ctlId)
        }
        startWithHomeStack(this, intent)
    }

    /**
     * Starts the feed post only when params holds post_id; the router finishes in both cases.
     */
    private fun openFeedPost(params: HashMap<String, String>) {
        params["post_id"]?.let { postId->
            startWithHomeStack(this, FeedPostActivity.createIntent(this, postId))
        }
        finish()
    }

    /**
     * Reads res_id from the launch URI again rather than taking it as a parameter. For
     * /events/42?res_id=7 it opens SinglePostPage for restaurant 7 and post "42" with type
     * "event". A missing, blank or non-numeric res_id, or a missing URI, falls back to the
     * unfiltered event list.
     */
    private fun openSinglePost(id: String) {
        try {
            val uri: Uri = intent!!.data!!
            if (uri.getQueryParameter("res_id") != null && uri.getQueryParameter("res_id")!!.trim { it <= ' ' }.isNotEmpty()) {
                startWithHomeStack(this, SinglePostPage.createIntent(
                    this,
                    Integer.parseInt(uri.getQueryParameter("res_id")!!),
                    id,
                    "event",
                    true
                ))
            } else {
                openEventList(null)
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            openEventList(null)
        }
        this.finish()
    }

    /**
     * Chooses a home variant from secondSegment and thirdSegment. "nearby" in any case opens home
     * with the nearby flag. "city" followed by a positive int opens home with that city, so
     * /home/city/12 carries city 12. Anything else, including an empty secondSegment, /home/city/0
     * or /home/city/x, opens splash. An unexpected exception ends in finishAndRemoveTask.
     */
    private fun openHomeOrCity() {
        try {
            if (!Strings.isBlank(secondSegment)) {
                if (secondSegment.equals("nearby", ignoreCase = true)) {
                    try {
                        val bundle = Bundle()
                        bundle.putBoolean("nearby", true)
                        openHome(bundle)
                    } catch (e: Exception) {
                        ZCrashLogger.logException(e)
                    }
                } else if (secondSegment.equals("city", ignoreCase = true) && !Strings.isBlank(thirdSegment)) {
                    // cityId stays 0 when parsing fails, and the > 0 check below turns that into
                    // the splash fallback.
                    var cityId = 0
                    try {
                        cityId = Integer.parseInt(thirdSegment)
                    } catch (e: Exception) {
                        ZCrashLogger.logException(e)
                    }
                    if (cityId > 0) {
                        val bundle = Bundle()
                        bundle.putInt("city", cityId)
                        openHome(bundle)
                    } else {
                        openSplash(this)
                    }
                } else {
                    openSplash(this)
                }
            } else {
                openSplash(this)
            }

            finish()
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            finishAndRemoveTask()
        }
    }

    private fun openReview(id: Int) {
        // Passes the numeric id to the review detail screen as a string, then finishes.
        startWithHomeStack(this, ReviewDetailActivity.createIntent(this, id.toString()))
        finish()
    }

    /**
     * Routes the zsource facebook links from onCreate. restaurant and review go through
     * openRestaurant and openReview, while user and photo are built inline much like the u and pv
     * paths. Unknown types do nothing, and parse failures are only logged.
     */
    private fun routeByTypeAndId(type: String, id: String) {
        try {
            when (type) {
                "restaurant" -> openRestaurant(Integer.parseInt(id))
                "user" -> {
                    val intent = Intent(this, UserProfileActivity::class.java)
                    intent.putExtra("source", "Router")
                    intent.putExtra("USERID", Integer.parseInt(id))
                    startWithHomeStack(this, intent)
                    finish()
                }
                "photo" -> {
                    val sampleIntent: Intent? = Intent(this, ZGallery::class.java)
                    sampleIntent!!.putExtra("single_photo", "true")
                    sampleIntent.putExtra("photo_id", id)
                    sampleIntent.putExtra("total_photo_count", 1)
                    startWithHomeStack(this, sampleIntent)
                    finish()
                }
                "review" -> openReview(Integer.parseInt(id))
                else -> {
                }
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    /**
     * Same intent-building logic as buildRestaurantIntent, but for an already parsed id; the
     * intent is started and the router finished here.
     */
    private fun openRestaurant(id: Int) {
        try {
            val bundle = Bundle()
            bundle.putString("Source", "mContext")
            bundle.putInt("res_id", id)
            bundle.putString("trigger_identifier", "external")
            bundle.putString("trigger_page", "deeplink")
            bundle.putString("event_type", "button_tap")
            val resId = id
            GuidedTourState.tourEnabled = Prefs.getBoolean("is_orp_enabled", false)
            val restaurantIntent =
                if (GuidedTourState.tourEnabled) ResMenuCartActivity.buildIntent(
                    this,
                    bundle,
                    resId,
                    ResMenuInitModel.Flow.DINING,
                    null
                ) else Intent(this, TabbedRestaurantActivity::class.java)

            restaurantIntent.putExtra("Init", bundle)
            startWithHomeStack(this, restaurantIntent)
            finish()
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    private fun openPhotoUpload(multiple: Boolean) {
        // Saved before the permission check so that a later grant can repeat this call with the
        // same choice.
        multiplePhotos = multiple
        // Continues only when PermissionChecker.requestStoragePermission returns true; otherwise
        // nothing starts here. The analytics event below is sent after finish, which only marks
        // the activity for closing.
        if (PermissionChecker.requestStoragePermission(this)) {
            val intent = Intent(this, MediaPreviewActivity::class.java)
            intent.putExtra("EXTRA_MULTIPLE_PHOTOS", multiple)
            intent.putExtra("source", SelectMediaSource.EXTERNAL_PHOTO_SHARE)
            // The shared image (EXTRA_STREAM) goes on with the router's own launch intent's extras.
            intent.putExtras(this.intent!!.extras!!)
            startWithHomeStack(this, intent)
            finish()
            trackEvent("started_photo_upload_flow", "external")
        }
    }

    private fun openSplash(activity: Activity) {
        // Every caller passes this activity; the splash screen is started and the caller finished.
        val intent = Intent(activity, Splash::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Opens HomeActivity with CLEAR_TOP and SINGLE_TOP, so an existing HomeActivity in the task is
     * brought to the top and receives the intent. Source=Router is written into the caller's
     * bundle in place. This method does not finish the router; callers do.
     */
    private fun openHome(bundle: Bundle) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        bundle.putString("Source", "Router")
        intent.putExtras(bundle)

        startActivity(intent)
    }

    /**
     * Every destination goes through NavigationHelpers.startActivitiesWithHome so that pressing back
     * lands on Home and not on the launching app.
     */
    private fun startWithHomeStack(
        context: Activity,
        vararg intents: Intent?) {
        // filterNotNull lets callers pass intents that may be null, such as
        // buildRestaurantIntent's result. The remaining intents keep their original order.
        NavigationHelpers.startActivitiesWithHome(context, *intents.filterNotNull().toTypedArray())
    }

    /**
     * Dispatches on the launch action: ACTION_VIEW goes through routeDeeplink, a single or
     * multiple share opens the photo upload flow, and anything else opens splash. The analytics
     * event comes after routing because routeDeeplink fills deeplinkKey and segmentId. For /r/123
     * it sends "deeplink_r" with variable1 "123" and variable3 EXTERNAL_DEEPLINK. Any URI is then
     * passed to TrackingHelper.trackUri.
     */
    private fun handleLaunchIntent() {
        try {
            val action: String? = intent?.action
            val data: String? = intent?.dataString
            if (action == Intent.ACTION_VIEW) {
                routeDeeplink()
            } else if (action == Intent.ACTION_SEND && isShareAction) {
                openPhotoUpload(false)
            } else if (action == Intent.ACTION_SEND_MULTIPLE && isShareAction) {
                openPhotoUpload(true)
            } else {
                openSplash(this)
            }

            if (!Strings.isBlank(deeplinkKey)) {
                val eventBuilder = AnalyticsEvent.builder()
                eventBuilder.eventName = deeplinkKey
                eventBuilder.variable1 = segmentId
                eventBuilder.variable3 = "EXTERNAL_DEEPLINK"
                eventBuilder.variable6 = referrer
                AnalyticsTracker.trackEvent(eventBuilder.build(), "")
            }

            val uri = intent?.data
            if (uri != null) {
                TrackingHelper.trackUri(uri, false)
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the layout, stores the intent and marks share actions before any routing, because
        // handleLaunchIntent depends on both. A zsource of facebook selects routeByTypeAndId with
        // ztype and zid, and a toast is shown if either is missing. That branch skips
        // handleLaunchIntent, so it sends no deeplink event and makes no trackUri call.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shortlink_router)
        intent = getIntent()
        val action = intent?.action
        if (action != null && (action == Intent.ACTION_SEND || action == Intent.ACTION_SEND_MULTIPLE)) {
            isShareAction = true
        }

        try {
            // isFacebookSource changes only when zsource is present, so links without it keep the
            // false default.
            if (intent?.data?.getQueryParameter("zsource") != null) {
                isFacebookSource =
                    intent?.data?.getQueryParameter("zsource") == "facebook"
            }

            if (isFacebookSource) {
                val uri = intent?.data
                if (uri != null) {
                    try {
                        val type: String? = uri.getQueryParameter("ztype")
                        val id: String? = uri.getQueryParameter("zid")
                        if (type != null && id != null) {
                            routeByTypeAndId(type, id)
                        } else {
                            Toast.makeText(
                                applicationContext,
                                resources.getString(R.string.resource_not_found),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                        ZCrashLogger.logException(e)
                    }
                }
            } else {
                handleLaunchIntent()
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only request code 5 is handled. When the first result is granted, the photo upload is
        // retried with the saved multiplePhotos choice. A denial shows a toast and finishes. Empty
        // arrays, which Android delivers when the request is interrupted, leave the router as it
        // is.
        if (requestCode == 5) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openPhotoUpload(multiplePhotos!!)
            } else if (permissions.isNotEmpty()) {
                Toast.makeText(
                    this,
                    getString(R.string.permission_denied_message),
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
