/*
 * Turns restaurant page actions into screen launches, dialogs, map or browser hand-offs and
 * analytics events, all run against one host FragmentActivity. The host is held through a weak
 * reference: setActivity must be called before any action does anything, and releaseActivity drops
 * it again. Nearly every action first reads the host and continues only while it is neither
 * finishing nor destroyed; with no live host the call silently does nothing. Most actions copy the
 * caller's Bundle or arguments into Intent extras for a fixed target activity. Some use
 * startActivityForResult, so results return to the host under the request codes kept here or
 * written inline.
 */
package app.restaurant.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsTracker
import app.analytics2.SimpleEvent
import app.analytics6.RestaurantEvents
import app.location.CurrencyFormatter
import app.bridge.AppUtils
import app.location.core.LocationController
import app.common.ActivityUtils
import app.restaurant.view.RestaurantActionsView
import app.utils.Prefs
import app.utils.ResourceHelper
import app.web.UrlOpener
import booking.navigation.BookingNavigator
import com.application.zomato.R
import com.application.zomato.activities.ReportError
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuActivity
import com.application.zomato.activities.recentRestaurants.RecentlyViewedRestaurantActivity
import com.application.zomato.app.ZomatoApp
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.application.zomato.gallery.ZGallery
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMetaDataHolder
import com.application.zomato.newRestaurant.view.AboutRestaurantActivity
import com.application.zomato.newRestaurant.view.MenuActivity
import com.application.zomato.newRestaurant.view.MenuGallery
import com.application.zomato.red.nitro.alvotia.view.GoldUnlockActivity
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.application.zomato.reviewv2.views.ReviewDetailActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.user.profile.views.UserProfileActivity
import com.library.zomato.ordering.data.ShareData
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.views.TabularBottomSheet
import com.zomato.android.book.activities.BookingHistoryActivity
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.book.models.BookingDetails
import com.zomato.commons.ZLatLng
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity
import com.zomato.library.garsario.reviews.writereview.WriteReviewActivity
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.restaurantkit.newRestaurant.data.TextMenu
import com.zomato.restaurantkit.newRestaurant.models.CollectionData
import com.zomato.zdatakit.restaurantModals.Review
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Each RestaurantActionsView callback is answered by opening a screen from the stored host
 * activity; the class holds no state beyond that reference and its request code constants.
 */
class RestaurantNavigator : RestaurantActionsView {

    /**
     * Weak, so the navigator never keeps a closed activity alive; it stays null until setActivity
     * runs, and then every action is a no-op.
     */
    var activityRef: WeakReference<FragmentActivity>? = null
    /**
     * Sent with the ReportError launch in setMetaData, so the host can tell that result apart in
     * onActivityResult.
     */
    val reportErrorRequestCode = 500
    /**
     * Sent with the MenuActivity launch in openScreen.
     */
    val menuRequestCode = 909
    /**
     * Sent with the share chooser in share.
     */
    val shareRequestCode = 10

    /**
     * Returns null both when no activity was set and when the referent has been garbage collected.
     */
    fun getActivity(): FragmentActivity? = activityRef?.get()

    /**
     * Clearing the reference before nulling it means any caller still holding the old
     * WeakReference also sees null.
     */
    fun releaseActivity() {
        activityRef?.clear()
        activityRef = null
    }

    /**
     * Replaces any earlier host; the old reference is dropped without being cleared.
     */
    fun setActivity(activity: FragmentActivity) {
        activityRef = WeakReference(activity)
    }

    /**
     * The same not-finishing, not-destroyed guard used across this class stops a launch from a
     * dying activity. A null bundle sends the link to the shared opener; a non-null bundle takes
     * the DeepLinkRouter path.
     */
    fun handleDeepLink(deeplink: String?, bundle: Bundle?) {
        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let { activity ->
                if (bundle == null) {
                    // The deeplink may be null here; ActivityUtils.openDeepLink decides what that
                    // means.
                    ActivityUtils.openDeepLink(activity, deeplink, null)
                } else {
                    // Writes into the caller's own bundle, so after this call the passed Bundle
                    // also holds "uri" and "isSourceInApp".
                    bundle.putString("uri", deeplink)
                    bundle.putBoolean("isSourceInApp", true)
                    val intent = Intent(activity, DeepLinkRouter::class.java).apply {
                        putExtras(bundle)
                    }
                    activity.startActivity(intent)
                }
            }
    }

    /**
     * Reads a nested value from the host's launch intent: extras, then the "Init" Bundle, then its
     * "bundleContext" String. A missing step or a value of the wrong type gives "", so an intent
     * whose "Init" holds a String rather than a Bundle returns "".
     */
    override fun getPageTitle(): String {
        return (getActivity()
            ?.intent
            ?.extras
            ?.get("Init") as? Bundle)
            ?.get("bundleContext") as? String
            ?: ""
    }

    /**
     * Forwards every entry of the bundle unchanged to MenuGallery.
     */
    override fun openMenu(bundle: Bundle) {
        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let { activity ->
                val intent = Intent(activity, MenuGallery::class.java).apply {
                    putExtras(bundle)
                }

                activity.startActivity(intent)

            }
    }

    /**
     * Forwards the bundle to ZGallery; no extra keys are added.
     */
    override fun openDirections(bundle: Bundle) {
        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let { activity ->
                val intent = Intent(activity, ZGallery::class.java).apply {
                    putExtras(bundle)
                }
                activity.startActivity(intent)

            }
    }

    /**
     * Forwards the bundle to RecentlyViewedRestaurantActivity.
     */
    override fun openPhotos(bundle: Bundle) {
        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let { activity ->
                val intent = Intent(activity, RecentlyViewedRestaurantActivity::class.java).apply {
                    putExtras(bundle)
                }
                activity.startActivity(intent)

            }
    }

    /**
     * Opens SelectMediaActivity for a result, so the outcome comes back to the host's
     * onActivityResult.
     */
    override fun openPhotoUpload(bundle: Bundle) {
        getActivity()
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let { activity ->
                val intent = Intent(activity, SelectMediaActivity::class.java).apply {
                    this.putExtras(bundle)
                }
                // The request code is inline rather than a field; the host must match this same
                // value to pick up the result.
                activity.startActivityForResult(intent, 2331)
            }
    }

    /**
     * Opens UserProfileActivity with a fixed source tag.
     */
    override fun openPhotoGallery(bundle: Bundle) {
        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let { activity ->
                val intent = Intent(activity, UserProfileActivity::class.java).apply {
                    // Written before putExtras, so a "source" key inside the bundle replaces this
                    // value.
                    putExtra("source", "restaurant_page")
                    putExtras(bundle)
                }
                activity.startActivity(intent)
            }
    }

    /**
     * Builds the MenuCartActivity intent from the host's own "EXTRA_BUNDLE" extra with the
     * caller's entries added over it, so a key present in both takes the caller's value. If the
     * host has no such extra, the caller's bundle is used on its own.
     */
    override fun openReviews(bundle: Bundle) {

        (getActivity()?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed })?.also { activity ->

            val activityBundle = activity.intent.getBundleExtra("EXTRA_BUNDLE")
                ?.apply { putAll(bundle) }
                ?: bundle

            // The third and fourth arguments are passed as 0 and null; their meaning rests with
            // MenuCartActivity.createIntent.
            activity.startActivity(
                MenuCartActivity.createIntent(
                    activity,
                    activityBundle,
                    0,
                    null
                )
            )

        }
    }

    /**
     * Opens AboutRestaurantActivity.
     */
    override fun openTab(resId: Int?, bundle: Bundle?) {

        getActivity()
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let { activity ->
                val intent = Intent(activity, AboutRestaurantActivity::class.java).apply {
                    // resId is a nullable Int, so this resolves to the Serializable overload of
                    // putExtra, not putExtra(String, Int); a reader on the other side must read it
                    // the same way, and a null is stored as null.
                    putExtra("res_id", resId)
                    bundle?.let { putExtras(bundle) }
                }
                activity.startActivity(intent)
            }

    }

    /**
     * Opens ReviewDisplayActivity through its own intent factory, passing the restaurant id and
     * trigger point as named arguments.
     */
    override fun updateStatus(resId: Int, triggerPoint: String) {

        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let { activity ->
                activity.startActivity(
                    ReviewDisplayActivity.createIntent(
                        activity,
                        resId = resId,
                        triggerPoint = triggerPoint
                    )
                )
            }
    }

    /**
     * Opens the intent built by CurrencyFormatter's availability helper; no analytics are sent
     * from here.
     */
    override fun trackEvent(resId: Int, searchId: String, extraParams: Map<String, String>) {

        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let { activity ->
                activity.startActivity(
                    CurrencyFormatter.run {
                        // Called inside CurrencyFormatter.run, so
                        // getCheckRestaurantAvailabilityIntent resolves on CurrencyFormatter as
                        // the receiver.
                        getCheckRestaurantAvailabilityIntent(
                            activity,
                            resId,
                            searchId,
                            extraParams
                        )
                    }

                )
            }
    }

    /**
     * Opens CheckAvailabilityActivity for a result, with the booking item and search id packed
     * into one extras Bundle.
     */
    override fun openBookingItem(
        bookingItemModelData: BookingItemModelData,
        bundle: Bundle?,
        previousSearchId: String
    ) {

        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let { activity ->

                val extras = Bundle().apply {
                    // The item is stored with putSerializable, so BookingItemModelData must be
                    // Serializable for the launch to succeed.
                    putSerializable("res", bookingItemModelData)
                    putString("source", "tr_change")
                    putString("flowName", "")
                    putString("previous_search_id", previousSearchId)
                    // Added last, so any matching key in the caller's bundle replaces the fixed
                    // values above, "source" included.
                    putAll(bundle)
                }

                val intent = Intent(activity, CheckAvailabilityActivity::class.java).apply {
                    putExtras(extras)
                }

                // The inline request code 3000 must be matched by the host's result handler.
                activity.startActivityForResult(intent, 3000)

            }

    }

    /**
     * Opens the daily and text menu screen in text-menu mode, then logs the tap.
     */
    override fun showMenuItems(resId: Int, textMenuList: List<TextMenu>) {

        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let { activity ->
                val intent = Intent(activity, DailyAndTextMenuActivity::class.java).apply {
                    // Copied into an ArrayList because the List interface has no putExtra overload
                    // and ArrayList is Serializable; each TextMenu must be Serializable too.
                    putExtra(
                        "MENU_LIST_EXTRA",
                        ArrayList<TextMenu>(textMenuList)
                    )
                    putExtra("RESTAURANT_ID_EXTRA", resId)
                    putExtra("IS_TEXT_MENU_EXTRA", true)
                }
                activity.startActivity(intent)
                // Logged after startActivity, so the event is sent only once the host passed the
                // liveness check.
                RestaurantEvents.logEvent("menu_res", "shopfront", "", "button_tap",
                    "JumboTextMenuOnRestPage")
            }

    }

    /**
     * Opens MenuGallery in "menu" mode at the given index into imageUrls; it asks for no runtime
     * permission.
     */
    override fun requestPermissions(
        imageUrls: Array<String>,
        position: Int,
        title: String?
    ) {
        // The bare return inside let leaves the whole function, which works because let is inline;
        // it stands in for the takeIf guard used elsewhere.
        getActivity()?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) return
            val intent = Intent(activity, MenuGallery::class.java)
            intent.putExtra("photos", imageUrls)
            intent.putExtra("position", position)
            intent.putExtra("type", "menu")
            intent.putExtra("EXTRA_TITLE", title)
            activity.startActivity(intent)
        }
    }

    /**
     * resId is not used; only the bundle reaches MenuGallery.
     */
    override fun openOrderFlow(bundle: Bundle, resId: Int) {

        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let { activity ->
                val intent = Intent(activity, MenuGallery::class.java).apply {
                    putExtras(bundle)
                }
                activity.startActivity(intent)
            }
    }

    /**
     * Opens MenuActivity with fixed source and trigger tags, nesting the caller's bundle under one
     * key rather than spreading its entries.
     */
    override fun openScreen(trigger: String, bundleForMenuGallery: Bundle) {

        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let { activity ->
                val intent = Intent(activity, MenuActivity::class.java).apply {
                    putExtra("source", "SOURCE_RESTAURANT_PAGE")
                    putExtra("trigger_identifier", "shopfront")
                    putExtra("BUNDLE_FOR_MENU_GALLERY", bundleForMenuGallery)
                }
                // The result returns under menuRequestCode (909).
                activity.startActivityForResult(intent, menuRequestCode)
                // An empty trigger still opens the menu but sends no analytics event.
                if (!trigger.isNullOrEmpty())
                    AnalyticsTracker.trackEvent("opened_menus_page", "shopfront", trigger, "", "button_tap")
            }
    }

    /**
     * Builds a fresh Bundle of tracking values and passes it to handleDeepLink, so the link always
     * takes the DeepLinkRouter path with isSourceInApp set.
     */
    override fun openShare(deeplink: String, triggerPage: String, triggerIdentifier: String, eventType: String) {

        val bundle = Bundle().apply {
            putString("trigger_page", triggerPage)
            putString("event_type", triggerIdentifier)
            putString("event_type", eventType)
        }

        handleDeepLink(deeplink, bundle)
    }

    /**
     * Hands the host, redData and the optional bundle to GoldUnlockActivity's own starter.
     */
    override fun showRedData(redData: RedData, bundle: Bundle?) {
        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let { activity ->

                GoldUnlockActivity.startWithRedData(activity, redData, bundle)
            }
    }

    /**
     * Opens ZGallery on a list of photo ids at the given position; totalPhotoCount is passed
     * through as given and is not checked against the list size.
     */
    override fun showImages(
        photoId: ArrayList<String>,
        position: Int,
        totalPhotoCount: Int
    ) {
        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.run {

                val intent = Intent(this, ZGallery::class.java).apply {
                    putExtra("source", "feed_adapter")
                    putExtra("photo_id_array", photoId)
                    putExtra("position", position)
                    putExtra("total_photo_count", totalPhotoCount)
                }

                startActivity(intent)
            }

    }

    /**
     * Logs the tap, then opens either the review detail or, for a review id of 0, the signed-in
     * user's profile.
     */
    override fun showReview(review: Review) {
        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.run {

                // A review with no restaurant is logged with restaurant id 0 rather than being
                // skipped.
                val restaurantId = review.restaurant?.id ?: 0

                RestaurantEvents.logEvent(
                    "HighlightedReviewsTapped",
                    "shopfront",
                    "",
                    "",
                    restaurantId.toString(),
                    review.reviewId.toString()
                )

                // With reviewId 0 the profile opens for the stored "uid", which falls back to 0
                // when none is saved; any other id, for example 42, opens ReviewDetailActivity for
                // "42".
                val intent = if (review.reviewId == 0)
                    Intent(this, UserProfileActivity::class.java).apply {
                        putExtra("USERID", Prefs.getInt("uid", 0))
                    } else
                    ReviewDetailActivity.createIntent(this, review.reviewId.toString())
                startActivity(intent)
            }

    }

    /**
     * Opens BookingHistoryActivity with no extras.
     */
    override fun showLoader() {
        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.run {
                startActivity(Intent(this, BookingHistoryActivity::class.java))
            }
    }

    /**
     * Passing a null bundle sends the link through ActivityUtils.openDeepLink rather than
     * DeepLinkRouter.
     */
    override fun showToast(deeplink: String) {
        handleDeepLink(deeplink, null)
    }

    /**
     * Shows a TabularBottomSheet on the host's support fragment manager; "TabularBottomSheet" is
     * the fragment tag it is shown under.
     */
    override fun showTableBottomSheet(data : TabularBottomSheetData) {
        //Show table info
        getActivity()?.takeIf { it.isFinishing.or(it.isDestroyed).not() }?.let { activity ->
            activity.takeIf { it.supportFragmentManager != null  }?.let { fragmentActivity ->
                with(TabularBottomSheet()) {
                    // The data travels in the fragment arguments under "init_model", so
                    // TabularBottomSheetData must be Serializable.
                    arguments = Bundle().also { it.putSerializable("init_model", data) }
                    show(
                        fragmentActivity.supportFragmentManager,
                        "TabularBottomSheet"
                    )
                }
            }
        }

    }


    /**
     * Only the id and name are read from the metadata holder.
     */
    override fun setMetaData(restaurantMetaDataHolder: RestaurantMetaDataHolder) {

        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.run {

                //Check User Login
                if (!AppUtils.isLoggedIn()) {
                    // A signed-out user gets the login screen and no ReportError launch; they have
                    // to trigger the action again after logging in.
                    AppUtils.openLoginScreen(false, this, "RestaurantReportError")
                } else {
                    AnalyticsTracker.trackEvent("start_reporting_error", "shopfront", "", "", "button_tap")
                    val intent = Intent(this, ReportError::class.java).apply {
                        putExtra("res_id", restaurantMetaDataHolder.resId)
                        putExtra("res_name", restaurantMetaDataHolder.resName)
                    }
                    startActivityForResult(intent, reportErrorRequestCode)
                }
            }

    }

    /**
     * Always opens the login screen with the "RestaurantPage" source; resId is not used.
     */
    override fun onIndexSelected(resId: Int) {

        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.run {
                AppUtils.openLoginScreen(false, this, "RestaurantPage")
            }


    }

    /**
     * Opens the URL in a custom tab from the host.
     */
    override fun showMessage(url: String) {

        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.run {
                // An empty URL makes the call a no-op.
                if (!TextUtils.isEmpty(url)) {
                    UrlOpener.openInCustomTab(url, this, null)
                }
            }
    }

    /**
     * Maps the travel mode to a one-letter code and opens map directions; unlike most actions,
     * this path does not check whether the host is finishing or destroyed.
     */
    override fun showLocation(travelMode: String, directions: ZLatLng) {

        // The match is exact and case-sensitive: "TRANSIT" gives "r", while "transit", "DRIVING"
        // or any other string gives "d".
        @Suppress("NAME_SHADOWING")
        val travelMode = when (travelMode) {
            "WALKING" -> "w"
            "TRANSIT" -> "r"
            else -> "d"
        }

        // directions.a and directions.b are passed in that order as the first two arguments of
        // openMapDirections.
        getActivity()
            ?.run {
                ActivityUtils.openMapDirections(
                    directions.a,
                    directions.b,
                    this,
                    travelMode
                )
            }
    }


    /**
     * Opens the write-review screen, passing the rating and the optional title and subtitle
     * through unchanged.
     */
    override fun showRatingSummary(
        resId: Int,
        rating: Double,
        reviewTitle: String?,
        reviewSubtitle: String?
    ) {

        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.run {
                WriteReviewActivity.startWriteReviewWithStringId(this, resId, rating, reviewTitle, reviewSubtitle)
            }
    }

    /**
     * Fills a CollectionBundleDataClass from the collection and saved app state, opens
     * CollectionDetailsActivity, then logs the tap with the title and a hyphenated form of it.
     */
    override fun showCollection(data: CollectionData) {
        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.run {

                // Only spaces are replaced, so "Best Cafes Nearby" becomes "Best-Cafes-Nearby"
                // while other punctuation is kept.
                val urlContext = data.title.replace(" ", "-")

                val collectionBundleDataClass = CollectionBundleDataClass()
                collectionBundleDataClass.collectionId = data.id.toString()
                collectionBundleDataClass.cityId = ZomatoApp.instance.retryCount
                collectionBundleDataClass.userId = Prefs.getInt("uid", 0)

                // The current location is read at tap time and stored in the collection bundle.
                collectionBundleDataClass.location = LocationController.currentLocation()

                CollectionDetailsActivity.start(this, collectionBundleDataClass)
                RestaurantEvents.logEvent(
                    "JumboEnameinCollectionTapped",
                    "shopfront",
                    "",
                    "button_tap", data.title, urlContext
                )
            }

    }

    /**
     * A null shareData stops the call in the takeIf guard, so the later !! can only run with a
     * non-null value.
     */
    fun share(shareData: ShareData?, eventName: String?) {

        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed && shareData != null }
            ?.run {
                try {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    // The url is used as the body and the title as the subject.
                    val shareBody = shareData!!.url
                    val subject = shareData.title
                    sharingIntent.type = "text/plain"
                    // The text is the subject, two spaces, then the URL; for title "Cafe X" and
                    // url "u" this gives "Cafe X  u", and a null title prints as "null".
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "$subject  $shareBody")
                    startActivityForResult(
                        Intent.createChooser(
                            sharingIntent,
                            ResourceHelper.getString(R.string.share_via)
                        ), shareRequestCode
                    )

                    // The event is built after the chooser is launched, so an exception from the
                    // launch skips it.
                    val builder = SimpleEvent.builder()
                    builder.eventName = eventName
                    builder.category = "shopfront"
                    builder.value = "button_tap"
                    builder.send()
                } catch (e: Exception) {
                    // Any exception from the chooser or the analytics send is logged and
                    // swallowed, so the caller sees no failure.
                    ZCrashLogger.logException(e)
                }
            }
    }

    /**
     * Opens PhotosActivity with the restaurant details and list position, and can close the host
     * once the launch is made.
     */
    override fun showBookingConfirmation(
        resId: Int,
        resName: String,
        thumbImage: String,
        localityVerbose: String,
        position: Int,
        finishAfter: Boolean
    ) {

        activityRef
            ?.get()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.run {
                val extras = Bundle().apply {
                    putInt("res_id", resId)
                    putString("res_name", resName)
                    putString("res_locality_verbose", localityVerbose)
                    putString("res_thumb_image", thumbImage)
                    putInt("position", position)
                }

                val intent = Intent(this, PhotosActivity::class.java).apply {
                    putExtras(extras)
                }

                startActivity(intent)

                // finish runs only after startActivity has been called, so the new screen is
                // started before the host starts to close.
                if (finishAfter) finish()

            }

    }

    /**
     * The order id is turned into a String, and the source is fixed to "restaurantPage" for
     * BookingNavigator.
     */
    override fun showBookingDetails(bookingDetails: BookingDetails) {
        getActivity()
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.also {
                it.startActivity(
                    BookingNavigator.createIntent(
                        bookingDetails.orderId.toString(),
                        bookingDetails.bookingSource,
                        "restaurantPage", false
                    )
                )
            }
    }
}
