/*
 * Routes an incoming link URI to an app screen. onCreate takes the URI from the "uri" extra, or
 * from a VIEW intent's data, where a non-empty deep_link_value parameter is preferred. It records
 * analytics and sends launches with no saved location to MigratorActivity; otherwise it calls
 * openDeepLink, which dispatches on the URI host to one of many open* helpers. The helpers build
 * intents and pass them to startIntents, which starts them directly for in-app launches or
 * rebuilds the task with HomeActivity underneath, then finishes. The shared handled flag records
 * whether anything was started; when openDeepLink returns with it false, onCreate falls back to
 * home, login or splash. Several helpers rewrite the link into a configured search deeplink and
 * call openDeepLink again.
 */
package com.application.zomato.routers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.application.zomato.activities.MigratorActivity;
import com.application.zomato.activities.brandpage.BrandPageActivity;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.talnorio.TalnoRioActivity;
import com.application.zomato.collections.NitroCollectionActivity;
import com.application.zomato.collections.v14.models.CollectionBundleDataClass;
import com.application.zomato.collections.v14.models.CollectionType;
import com.application.zomato.collections.v14.views.CollectionDetailsActivity;
import com.application.zomato.data.Restaurant;
import com.application.zomato.data.User;
import com.application.zomato.feedback.FeedbackPage;
import com.application.zomato.ralrerio.cartPage.data.RalreRioCartInitModel;
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartActivity;
import com.application.zomato.privolia.fawcontent.FwHomeActivity;
import com.application.zomato.gallery.ZGallery;
import com.application.zomato.genericHeaderFragmentComponents.RalreRioHomeActivity;
import com.application.zomato.gold.newgold.cart.views.CyraTixActivity;
import com.application.zomato.gold.newgold.history.GoldHistoryActivity;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.newRestaurant.evdaVan.view.EvdaVanActivity;
import com.application.zomato.newRestaurant.evdaVan.view.LocationVideosActivity;
import com.application.zomato.newRestaurant.view.KnowMoreRestaurantActivity;
import com.application.zomato.newRestaurant.view.MenuGallery;
import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.application.zomato.newRestaurant.view.SinglePostPage;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity;
import com.application.zomato.npsreview.BelvoNixActivity;
import com.application.zomato.pro.homepage.view.ProHomePageActivity;
import com.application.zomato.pro.homepage.view.ProHomePageInitModel;
import com.application.zomato.red.RedWebView;
import com.application.zomato.red.nitro.alvotia.view.GoldUnlockActivity;
import com.application.zomato.red.screens.faq.GoldFAQActivity;
import com.application.zomato.red.screens.faq.data.FaqPageType;
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel;
import com.application.zomato.red.thankyoupage.BeldaVikActivity;
import com.application.zomato.red.webview.WebViewIntentModel;
import com.application.zomato.review.display.view.ReviewDisplayActivity;
import com.application.zomato.reviewv2.views.ReviewDetailActivity;
import com.application.zomato.routers.handlers.GoToPathHandler;
import com.application.zomato.search.events.EventListActivity;
import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.user.EditProfileActivity;
import com.application.zomato.user.bookmarks.NitroBookmarksActivity;
import com.application.zomato.user.genericlisting.view.ValdaLorActivity;
import com.application.zomato.user.notifications.NotificationActivity;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.application.zomato.user.stats.UserStatsPage;
import com.application.zomato.user.usermanager.UserManager;
import com.application.zomato.galvotro.ZLWebViewActivity;
import com.application.zomato.galvotro.GalvotroCartActivity;
import com.application.zomato.galvotro.data.CartActivityInitModel;
import com.application.zomato.galvotro.data.ShowsActivityIM;
import com.application.zomato.galvotro.v2.ZLTicketPageActivity;
import com.application.zomato.galvotro.v2.ZLTicketTimelinePageActivity;
import com.application.zomato.galvotro.v2.GalvotroHomeActivity;
import com.application.zomato.galvotro.v2.GalvotroScheduleActivity;
import com.application.zomato.galvotro.viewcontroller.CartActivity;
import com.application.zomato.galvotro.viewcontroller.ShowsActivity;
import com.application.zomato.galvotro.viewcontroller.TicketsListActivity;
import com.google.gson.JsonSyntaxException;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystalrevolution.view.CrystalActivity;
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2;
import com.library.zomato.ordering.data.TabEnum;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel;
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity;
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryInitModel;
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity;
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineInitModel;
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity;
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActivity;
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusInitModel;
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity;
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel;
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeActivity;
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeInitModel;
import com.library.zomato.ordering.feed.ui.activity.FeedPeopleActivity;
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity;
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment;
import com.library.zomato.ordering.feedback.FeedbackActivity;
import com.library.zomato.ordering.feedback.FeedbackInitModel;
import com.library.zomato.ordering.gifting.GiftFSEActivity;
import com.library.zomato.ordering.gifting.GiftingContextualParamsData;
import com.library.zomato.ordering.home.data.GalvotroCartActionData;
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.menucart.models.OrderType;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.library.zomato.ordering.menucart.views.MenuCartActivity;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.library.zomato.ordering.order.ZFragmentContainerActivity;
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;
import com.library.zomato.ordering.order.history.OrderHistoryActivity;
import com.library.zomato.ordering.order.history.OrderHistoryType;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaActivity;
import com.library.zomato.ordering.postorder.PostOrderActivity;
import com.library.zomato.ordering.postorder.PostOrderActivityStater;
import com.library.zomato.ordering.searchv14.SearchV14Activity;
import com.library.zomato.ordering.searchv14.data.SearchResultType;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.library.zomato.ordering.aldaNor.AldaNorActivity;
import com.library.zomato.ordering.aldaNor.AldaNorPiggybackWrapper;
import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData;
import com.library.zomato.ordering.zpl.ZPLWebViewActivity;
import com.zomato.android.book.activities.BookingHistoryActivity;
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.nitro.ratebooking.RateBookingActivity;
import com.zomato.android.book.nitro.seatedflow.SeatedFlowActivity;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.mediakit.photos.photo.PhotosActivity;
import com.zomato.library.nutrition.pages.history.GenericOrderHistoryActivity;
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductActivity;
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchActivity;
import com.zomato.library.nutrition.pages.summary.GenericOrderSummaryActivity;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.wallets.activity.WalletActivity;
import com.zomato.loginkit.model.LoginData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.KeyValue;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import booking.navigation.BookingNavigator;
import app.booking.tablefinder.TableFinderSlots;
import app.booking.tracking.TableFinderTracker;
import app.bridge.AppUtils;
import app.config.token.NetworkUtils;
import app.deeplink.menu.GoToPathCallback;
import app.deeplink.menu.GoldVisitRunnable;
import app.deeplink.menu.PaymentFeedbackRunnable;
import app.deeplink.menu.QrScanRunnable;
import app.deeplink.menu.RewardsRunnable;
import app.privolia.PrivoLiaUtils;
import app.edition.router.EditionDeepLinkRouter;
import app.email.EmailHelper;
import search.params.SearchParams;
import app.cyratix.check.CyraTixUriChecker;
import app.goldmembership.GoldMembershipLauncher;
import app.location.CurrencyFormatter;
import app.location.core.LocationController;
import app.config.OrpConfig;
import app.network.GsonProvider;
import app.payments.intent.PayIntentFactory;
import app.perf.TraceManager;
import app.search.fragment.listeners.SearchDeeplinkConfig;
import app.tracking2.TrackingHelper;
import app.ui.base.BaseActivity;
import app.common.ui.utils.web.UrlOpener;
import app.util.UrlUtils;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceUtils;
import app.minoza.MinoZaLauncher;

import f.j.b.f.h.a.um;
import app.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.text.StringsKt;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import androidx.core.app.TaskStackBuilder;
import com.application.zomato.R;

/**
 * Routing activity with no screen of its own that survives the launch. The public fields are
 * per-launch state: onCreate fills them from the launching intent, openDeepLink overwrites the
 * analytics ones, and the open* helpers read them while building intents. Every successful route
 * ends in finish(), so one instance handles exactly one incoming link.
 */
public class DeepLinkRouter extends BaseActivity {
    public static final int NO_FLAGS = 0;
    /**
     * Read from the "title" extra; openMenuPage forwards it into the menu bundle only when it is
     * non-empty.
     */
    public String title;
    /**
     * Loaded from Prefs key "uid" with default 0; openUserStats starts nothing unless this is
     * greater than zero.
     */
    public int userId;
    /**
     * Selects how startIntents launches: true starts the intents as they are, false rebuilds the
     * task with HomeActivity underneath. It also stops onCreate from saving the link to Prefs and
     * suppresses the closing analytics event in openDeepLink.
     */
    public boolean isSourceInApp;
    /**
     * Starts true and is cleared as soon as the extras contain the fromShowNotification key,
     * whatever its value; the profile and photo screens receive it as an extra.
     */
    public boolean isSourcePushNotification;
    /**
     * The link being routed: the "uri" extra, or else the VIEW intent's data string, possibly
     * replaced by its deep_link_value parameter. Starts as "", so isEmpty checks work without a
     * null test.
     */
    public String deepLinkUri;
    /**
     * Set from the "zpush" extra; only when true does onCreate look at track_id and ads_metadata.
     */
    public boolean isZPush;
    /**
     * Core contract between openDeepLink and onCreate: any helper that starts a screen or finishes
     * the activity sets this to true. If it is still false after openDeepLink returns, onCreate
     * opens home, login or splash instead. A few helpers (openRedWebView with a blank url,
     * openBrandPage on failure) set it back to false on purpose to trigger that fallback.
     */
    public boolean handled;
    /**
     * Host value that selects the table-finder branch in openDeepLink, compared with equals, so
     * case-sensitive.
     */
    public String tableFinderHost;
    /**
     * True when the launch extras say the link came from an in-app notification; it suppresses the
     * closing deeplink analytics event and is forwarded to a few screens.
     */
    public boolean fromShowNotification;
    /**
     * Built as "deeplink_" plus the host at the start of each openDeepLink call; the event is sent
     * at the end of that call only when this is not blank.
     */
    public String deepLinkEventName;
    /**
     * Overwritten only when the routed URI has path segments, so a nested openDeepLink call on a
     * URI without segments keeps the values from the outer link.
     */
    public String firstPathSegment;
    /**
     * Set only when the URI has at least two path segments; otherwise it keeps its previous value,
     * initially "".
     */
    public String secondPathSegment;
    /**
     * Full link string of the most recent openDeepLink call, sent as variable6 of the closing
     * analytics event.
     */
    public String deepLinkUrl;
    /**
     * Taken from the "trigger_identifier" extra and passed as the third argument of the
     * opened_collection analytics event.
     */
    public String triggerIdentifier;
    /**
     * From the SURGE_ADS_SOURCE extra; getIntent(int, Bundle) copies it into the restaurant bundle
     * only when it is not blank.
     */
    public String surgeAdsSource;
    /**
     * From the "source" extra; the value "shortcuts", in any case, makes onCreate send an event
     * named after the shortcut_tracking_id extra.
     */
    public String source;
    /**
     * Set from the page_source query parameter by the ordermenu and order routes; it becomes the
     * "Flow" extra of the menu screens, which is "Deeplink" when this stays empty.
     */
    public String pageSource;

    /**
     * Gives every string field a non-null "" start, so the TextUtils.isEmpty and Strings.isBlank
     * checks behave the same whether or not the intent supplied a value; isSourcePushNotification
     * is the one flag that starts true.
     */
    public DeepLinkRouter() {
        this.isSourceInApp = false;
        this.isSourcePushNotification = true;
        this.deepLinkUri = "";
        this.isZPush = false;
        this.handled = false;
        this.tableFinderHost = "tablefinder";
        this.fromShowNotification = false;
        this.deepLinkEventName = "";
        this.firstPathSegment = "";
        this.secondPathSegment = "";
        this.deepLinkUrl = "";
        this.triggerIdentifier = "";
        this.surgeAdsSource = "";
        this.source = "";
        this.pageSource = "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any activity started for a result ends this router as soon as it returns, whatever the
        // request or result code.
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any routing, so the activity has a view during the short time
        // before it finishes.
        setContentView(R.layout.activity_deep_link_router);
        // A missing uid preference gives 0, which openUserStats treats as no signed-in user.
        this.userId = Prefs.getInt("uid", 0);
        Bundle extras = getIntent().getExtras();
        // Extras are optional; with none, only a VIEW intent's data can supply the link.
        if (extras != null) {
            if (extras.containsKey("uri")) {
                this.deepLinkUri = extras.getString("uri");
            }
            if (extras.containsKey("isSourceInApp")) {
                // The containsKey guards keep the constructor defaults when a key is absent,
                // instead of overwriting them with a getter's default.
                this.isSourceInApp = extras.getBoolean("isSourceInApp", false);
            }
            if (extras.containsKey("fromShowNotification")) {
                // The presence of this key, not its value, clears isSourcePushNotification; an
                // extra set to false still marks the launch as not from a push.
                this.fromShowNotification = extras.getBoolean("fromShowNotification", false);
                this.isSourcePushNotification = false;
            }
            if (extras.containsKey("trigger_identifier")) {
                // containsKey has already passed here, so "external" is used only when the key
                // maps to null.
                this.triggerIdentifier = extras.getString("trigger_identifier", "external");
            }
            if (extras.containsKey("SURGE_ADS_SOURCE")) {
                this.surgeAdsSource = extras.getString("SURGE_ADS_SOURCE");
            }
            if (extras.containsKey("source")) {
                this.source = extras.getString("source");
            }
            if (extras.containsKey("title")) {
                this.title = extras.getString("title");
            }
            this.isZPush = extras.getBoolean("zpush", false);
            // Push-click tracking needs both the zpush flag and a non-empty track_id; without a
            // track_id, the ads metadata is ignored too.
            if (this.isZPush) {
                String trackingIdentifier = extras.getString("track_id", "");
                if (!TextUtils.isEmpty(trackingIdentifier)) {
                    AnalyticsEvent.Builder b = AnalyticsEvent.builder();
                    b.eventName = "ConsumerPushNotification";
                    b.variable1 = "PushNotificationClick";
                    b.variable2 = trackingIdentifier;
                    // The push click is sent as ConsumerPushNotification/PushNotificationClick,
                    // with the tracking id as the second variable.
                    AnalyticsTracker.trackEvent(b.build(), "");
                    Bundle adsMetadata = extras.getBundle("ads_metadata");
                    // Ad click logging runs only for metadata whose "source" equals "ads-service";
                    // that key is then left out and every other key becomes a KeyValue pair.
                    if (adsMetadata != null && Objects.equals(adsMetadata.getString("source"), "ads-service")) {
                        ArrayList<KeyValue> loggedEvents = new ArrayList<>();
                        for (String key : adsMetadata.keySet()) {
                            if (!key.equals("source")) {
                                KeyValue event = new KeyValue();
                                event.setKey(key);
                                // A missing or non-string value becomes "", so every KeyValue
                                // holds a string.
                                event.setValue(adsMetadata.getString(key, ""));
                                loggedEvents.add(event);
                            }
                        }
                        TrackingHelper.trackJadClick(loggedEvents);
                    }
                }
            }
            // The null check covers a "source" extra that was present but null.
            if (this.source != null && this.source.equalsIgnoreCase("shortcuts")) {
                String shortCutID = extras.getString("shortcut_tracking_id", "");
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = shortCutID;
                // The shortcut id itself is the event name, so a missing shortcut_tracking_id
                // sends an event named "".
                builder.send();
            }
        }
        // Runs only when no "uri" extra was given and the intent is a VIEW with data, as when the
        // system opens the app from an external link.
        if (TextUtils.isEmpty(this.deepLinkUri) && getIntent() != null && getIntent().getData() != null && "android.intent.action.VIEW".equals(getIntent().getAction())) {
            this.deepLinkUri = getIntent().getData().toString();
            // A link that wraps another link in deep_link_value is routed as that inner value; for
            // example, a web link with deep_link_value set to an app URI routes that app URI and
            // not the web address.
            if (getIntent().getData().getQueryParameterNames().contains("deep_link_value")) {
                if (!TextUtils.isEmpty(getIntent().getData().getQueryParameter("deep_link_value"))) {
                    this.deepLinkUri = getIntent().getData().getQueryParameter("deep_link_value");
                }
                // The af_sub1 linking event needs both af_sub1 and a non-empty deep_link_value.
                if (getIntent().getData().getQueryParameterNames().contains("af_sub1") && !TextUtils.isEmpty(getIntent().getData().getQueryParameter("deep_link_value"))) {
                    String afSub1 = getIntent().getData().getQueryParameter("af_sub1");
                    AnalyticsEvent.Builder b2 = AnalyticsEvent.builder();
                    b2.eventName = "appsflyer_onelink_linking";
                    b2.variable1 = afSub1;
                    b2.send();
                }
                // Reached whenever deep_link_value is among the parameter names, even if it is
                // empty; the raw data string then stays the routed link.
                TrackingHelper.trackDeepLink(this.deepLinkUri, Boolean.FALSE);
            } else if (getIntent().getData().getQueryParameterNames().contains("af_dp")) {
                // Links that carry af_dp but no deep_link_value are routed unchanged and only
                // tracked here.
                TrackingHelper.trackUri(getIntent().getData(), Boolean.FALSE);
            }
        }
        // A breadcrumb is written for every received link, including "", before any location check
        // can end the launch.
        ZCrashLogger.logUiEvent(this.deepLinkUri, ZCrashLogger.UI_TYPE.DEEPLINK, ZCrashLogger.UI_EVENT_TYPE.RECEIVED);
        // External launches without a stored location keep the link in Prefs under
        // DEEPLINK_URL_KEY; in-app launches never write it.
        if (!this.isSourceInApp && LocationController.Companion.getLocationOrNull() == null) {
            Prefs.putString("DEEPLINK_URL_KEY", this.deepLinkUri);
        }
        // With no location there is no routing at all: the original extras and data go to
        // MigratorActivity unchanged and this activity finishes. The return skips the fallback
        // below.
        if (LocationController.Companion.getLocationOrNull() == null) {
            Intent migrationIntent = new Intent(this, MigratorActivity.class);
            if (extras != null) {
                migrationIntent.putExtras(extras);
            }
            migrationIntent.setData(getIntent().getData());
            startActivity(migrationIntent);
            finish();
            return;
        }
        String deepLink = this.deepLinkUri;
        if (!TextUtils.isEmpty(deepLink)) {
            try {
                // Uri.parse does not validate, so a malformed link is first noticed when its query
                // is read; any failure here is only logged together with the link, and routing
                // continues.
                if (!TextUtils.isEmpty(Uri.parse(deepLink).getQueryParameter("utm_source"))) {
                    AnalyticsEvent.Builder b22 = AnalyticsEvent.builder();
                    b22.eventName = "DeeplinkOpened";
                    b22.variable1 = deepLink;
                    b22.send();
                }
            } catch (Exception ex) {
                ZCrashLogger.logMessage(ex.getLocalizedMessage() + "-" + deepLink);
            }
        }
        // Routing comes after the location check, so every helper below may assume
        // LocationController has a location.
        openDeepLink(this.deepLinkUri);
        if (!this.handled) {
            LocationController.LocationHelper locationController = LocationController.Companion;
            // Fallback when no route set handled. It needs both a location and a positive city id
            // to go home or to login; otherwise it sets handled and opens splash.
            if (locationController.getLocationOrNull() != null && locationController.getCityId() > 0) {
                openHomeOrLogin();
            } else {
                this.handled = true;
                AppUtils.openSplash(this);
            }
        }
    }

    /**
     * Dispatches one link on its host. Only the two accepted schemes are routed; anything else
     * returns without setting handled. The whole body sits in a try, so a parse error in any
     * branch, such as Integer.parseInt on a non-numeric id, is logged and leaves handled as it
     * was. Some branches call helpers that build a new link and re-enter this method; the nested
     * call replaces the analytics fields before the outer call reports them.
     */
    public final void openDeepLink(String deepLink) {
        try {
            Uri uri = Uri.parse(deepLink);
            // Scheme comparison is case-sensitive, and links with any other scheme start nothing
            // here, so onCreate's fallback handles them.
            if ("zomato".equals(uri.getScheme()) || "zomatodelivery".equals(uri.getScheme())) {
                String action = uri.getHost();
                // Only the analytics fields are guarded here; a failure reading the path segments
                // is logged and routing still goes ahead on the host.
                try {
                    this.deepLinkEventName = "deeplink_" + action;
                    this.deepLinkUrl = deepLink;
                    List<String> pathSegments = uri.getPathSegments();
                    if (pathSegments != null && pathSegments.size() > 0) {
                        this.firstPathSegment = pathSegments.get(0);
                        if (pathSegments.size() > 1) {
                            this.secondPathSegment = pathSegments.get(1);
                        }
                    }
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
                // A blank or missing host cannot be dispatched, so it goes straight to home or
                // login.
                if (action != null && action.trim().length() > 0) {
                    // Only the exact integer 1 counts; a non-numeric requires_login throws
                    // NumberFormatException, which the outer catch logs, so the link is not
                    // routed.
                    boolean requiresLogin = uri.getQueryParameter("requires_login") != null
                            && Integer.parseInt(uri.getQueryParameter("requires_login")) == 1;
                    // Logged-out users are sent to the login entry point through AppUtils and the
                    // rest of the link is dropped; the return also skips the closing analytics
                    // event.
                    if (requiresLogin && !AppUtils.isLoggedIn()) {
                        AppUtils.openZomatoActivity(true, this, "DeepLink_requires_login");
                        this.handled = true;
                        return;
                    }
                    if ("search".equalsIgnoreCase(action) || "newsearch".equalsIgnoreCase(action)) {
                        // Every query parameter is copied into the search map; for a repeated
                        // name, getQueryParameter keeps only the first value.
                        Set<String> queryParameterNames = uri.getQueryParameterNames();
                        HashMap<String, String> params = new HashMap<>();
                        if (queryParameterNames != null) {
                            for (String param : queryParameterNames) {
                                params.put(param, uri.getQueryParameter(param));
                            }
                        }
                        openSearchMap(params);
                    } else if (action.equals("single_serve")) {
                        openSingleServe(uri);
                    } else if (action.equals("goto")) {
                        // The goto host is handed to GoToPathHandler, and handled is set whatever
                        // that handler does.
                        GoToPathHandler.INSTANCE.routeFromUri(this, uri, new GoToPathCallback(this));
                        this.handled = true;
                    } else if (action.equals("u")) {
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String userIdStr = paths.get(0);
                            if (ViewUtils.isNumeric(userIdStr)) {
                                int id = Integer.parseInt(userIdStr);
                                if (paths.size() == 1) {
                                    openUserProfile(id);
                                } else if (paths.size() == 2 && paths.get(1).equals("reviews")) {
                                    openUserProfile(id);
                                }
                            }
                        }
                    } else if (action.equals("order_helpcenter")) {
                        // The order id for the help center comes from the tab_id parameter, and an
                        // empty value starts nothing.
                        String orderId = uri.getQueryParameter("tab_id");
                        if (!TextUtils.isEmpty(orderId)) {
                            openPostOrder(orderId);
                        }
                    } else if (Objects.equals("goldVisitRating", action)) {
                        openGoldVisitRating(uri);
                    } else if (Objects.equals("rewards", action)) {
                        openRewards();
                    } else if (Objects.equals("zpayCartFeedback", action)) {
                        openPaymentFeedback(uri);
                    } else if (action.equals(this.tableFinderHost)) {
                        final Bundle filterBundle = new Bundle();
                        FilterData filterData = new FilterData(new ArrayList<>());
                        filterData.setTableBooking(true);
                        filterBundle.putSerializable(SearchParams.KEY_FILTER_DATA, filterData);
                        ZomatoApp.getInstance();
                        City city = LocationController.Companion.getCity();
                        // The bundle built above is captured in the runnable, and runAfterLogin
                        // runs it synchronously when the user is logged in.
                        if (city != null && city.hasTableFinder()) {
                            runAfterLogin(new Runnable() {
                                @Override
                                public void run() {
                                    DeepLinkRouter router = DeepLinkRouter.this;
                                    Bundle bundle = filterBundle;
                                    RestaurantCompact restaurant = new RestaurantCompact();
                                    // The availability screen receives a RestaurantCompact with id
                                    // 0 and provider "DIMMI" in place of a real restaurant, plus
                                    // table-finder slot data from TableFinderSlots.
                                    restaurant.setId(0);
                                    restaurant.setMezzoProvider("DIMMI");
                                    if (bundle == null) {
                                        bundle = new Bundle();
                                    }
                                    bundle.putSerializable("res", new BookingItemModelData().init(restaurant));
                                    bundle.putSerializable("table_finder_data", TableFinderSlots.getInstance().createTableFinderData());
                                    bundle.putString("source", "Home");
                                    bundle.putBoolean("table_finder_flow", true);
                                    bundle.putString("flowName", "tableFinderFlow");
                                    Intent intent = new Intent(router, CheckAvailabilityActivity.class);
                                    intent.putExtras(bundle);
                                    router.startIntents(intent);
                                }
                            });
                        } else {
                            // openDineout re-enters openDeepLink, and the tracker call after it
                            // runs once the new route has been dispatched.
                            openDineout(uri);
                            TableFinderTracker.track("mainPage", "mainPage");
                        }
                    } else if (action.equals("bookingSeated")) {
                        openSeatedBooking(uri);
                    } else if (action.equals("bookingRating")) {
                        openRateBooking(uri);
                    } else if (action.equals("r") || action.equals("tr") || action.equals("daily_menu")) {
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String resIdStr = paths.get(0);
                            if (ViewUtils.isNumeric(resIdStr)) {
                                int resId = Integer.parseInt(resIdStr);
                                if (paths.size() == 1) {
                                    openRestaurant(resId);
                                } else if (paths.size() == 2) {
                                    if (paths.get(1).equals("menu")) {
                                        openMenuGallery(resId);
                                    } else if (paths.get(1).equals("reviews")) {
                                        openReviews(resId, uri.getQueryParameter("keyword"), null);
                                    } else if ("writereview".equals(paths.get(1))) {
                                        // Restaurant page actions travel in the
                                        // DEEPLINK_RESTAURANT_ACTION_KEY extra of the bundle that
                                        // getIntent(int, Bundle) wraps.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "writereview");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("addphoto".equals(paths.get(1))) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "addphoto");
                                        openRestaurantPage(resId, bundle);
                                    }
                                }
                            }
                        }
                    } else if (action.equals("home")) {
                        // Home links: /nearby, in any case, opens the nearby tab. Otherwise,
                        // entity_id plus entity_type open the "home" tab for that entity; a track
                        // parameter opens a sub-tab or FwHomeActivity. With none of these nothing
                        // is started and onCreate's fallback runs.
                        List<String> paths = uri.getPathSegments();
                        String tabName = "nearby";
                        String entityId = "";
                        String entityType;
                        // Branches only when the first segment is missing, blank or anything other
                        // than "nearby", ignoring case.
                        if (paths == null || paths.size() <= 0 || Strings.isBlank(paths.get(0))
                                || !paths.get(0).equalsIgnoreCase("nearby")) {
                            if (hasEntityQuery(uri)) {
                                entityId = uri.getQueryParameter("entity_id");
                                entityType = uri.getQueryParameter("entity_type");
                                tabName = "home";
                            } else {
                                if (hasTrackQuery(uri)) {
                                    String track = uri.getQueryParameter("track");
                                    // The value TRACK_ID_PAGE_FAW selects FwHomeActivity; any
                                    // other track id is passed to HomeActivity as its initial
                                    // sub-tab.
                                    if (track.equals("TRACK_ID_PAGE_FAW")) {
                                        openFawHome();
                                    } else {
                                        openHomeSubTab(track);
                                    }
                                }
                                // Clearing tabName keeps openHomeTab from running after a track
                                // route has already started and finished.
                                tabName = "";
                                entityType = "";
                            }
                        } else {
                            entityType = "";
                        }
                        // Reached with "nearby" (no entity) or "home" (with entity); an empty
                        // tabName means the screen was already chosen above, or nothing applies.
                        if (!TextUtils.isEmpty(tabName)) {
                            openHomeTab(tabName, entityId, entityType, null);
                        }
                    } else if (action.equals("nearby")) {
                        openNearby(uri);
                    } else if (action.equals("bookmark") || action.equals("bookmarks")) {
                        openBookmarks(uri);
                    } else if (action.equals("locationvideos")) {
                        openLocationVideos();
                    } else if (action.equals("review")) {
                        // /review/<id> with a numeric id opens that review; anything else starts
                        // nothing.
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String reviewIdStr = paths.get(0);
                            if (ViewUtils.isNumeric(reviewIdStr)) {
                                openReview(Integer.parseInt(reviewIdStr));
                            }
                        }
                    } else if (action.equals("reviews")) {
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String resIdStr = paths.get(0);
                            if (ViewUtils.isNumeric(resIdStr)) {
                                // The reviews host passes the whole query string as a filter map,
                                // while the restaurant routes pass a keyword with no filters.
                                openReviews(Integer.parseInt(resIdStr), "", NetworkUtils.getQueryMap(uri.getQuery()));
                            }
                        }
                    } else if (action.equals("pv")) {
                        List<String> paths = uri.getPathSegments();
                        // The photo id is the first segment; open=comments opens it with comments
                        // shown and source code 201, any other open value opens the plain photo.
                        if (paths.size() > 0) {
                            String photoId = paths.get(0);
                            String open;
                            boolean photoCommented;
                            if (uri.getQueryParameter("open") != null && (open = uri.getQueryParameter("open")) != null
                                    && open.trim().length() > 0 && open.equals("comments")) {
                                // openPhotoWithComments and openPhotoById both check the id
                                // pattern, so an id that does not match starts nothing and handled
                                // stays false.
                                openPhotoWithComments(photoId, true, 201);
                                photoCommented = true;
                            } else {
                                photoCommented = false;
                            }
                            if (!photoCommented) {
                                openPhotoById(photoId);
                            }
                        }
                    } else if (action.equals("stats")) {
                        openUserStats();
                    } else if (action.equals("notifications")) {
                        openNotifications();
                    } else if (action.equals("uc")) {
                        // The first segment is taken as a share hash with no size check; a link
                        // with no segments throws, and the outer catch logs it.
                        openCollection(uri.getPathSegments().get(0));
                    } else if (action.equals("c")) {
                        openNitroCollection(uri);
                    } else if (action.equals("invite")) {
                        openFindFriends();
                    } else if (action.equals("delivery") || action.equals("t")) {
                        List<String> paths = uri.getPathSegments();
                        // The query map is built even without a query, so openCrystalTab always
                        // receives a map.
                        Map<String, String> queryMap = NetworkUtils.getQueryMap(uri.getQuery());
                        if (paths != null && paths.size() > 0) {
                            String tabId = paths.get(0);
                            // mqtt_force_refresh is read as a boolean parameter, so any value
                            // other than "false" or "0" counts as true.
                            boolean mqttForceRefresh = uri.getBooleanQueryParameter("mqtt_force_refresh", false);
                            if (tabId != null && tabId.trim().length() > 0) {
                                if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                                    // action=rate sends the tab to the rating screen; any other
                                    // query, or none at all, opens the tab screen itself.
                                    if (uri.getQueryParameter("action") != null && uri.getQueryParameter("action").equals("rate")) {
                                        openCrystalRating(tabId, queryMap);
                                    } else {
                                        openCrystalTab(tabId, queryMap, mqttForceRefresh);
                                    }
                                } else {
                                    openCrystalTab(tabId, queryMap, mqttForceRefresh);
                                }
                            }
                        }
                    } else if (action.equals("red_search")) {
                        openGoldSearch(uri);
                    } else if (action.equals("red_cart")) {
                        // plan_id, amount and extra_params are parsed only after CyraTixUriChecker
                        // accepts the URI; a rejected URI starts nothing.
                        if (CyraTixUriChecker.isValid(uri)) {
                            openCyraTix(Integer.parseInt(uri.getQueryParameter("plan_id")), Double.parseDouble(uri.getQueryParameter("amount")), uri.getQueryParameter("extra_params"));
                        }
                    } else if (action.equals("o2")) {
                        // o2 links: no query opens order search; a query that has a search
                        // parameter opens order search too; a query without one starts nothing and
                        // falls back in onCreate.
                        String query;
                        if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                            query = uri.getQuery();
                        } else {
                            query = "";
                        }
                        if (query != null && !query.isEmpty()) {
                            if (uri.getQueryParameter("search") != null) {
                                openOrderSearch(uri);
                            }
                        } else {
                            openOrderSearch(uri);
                        }
                    } else if (action.equals("o2_takeaway")) {
                        // o2_takeaway: any non-blank query goes to the configured takeaway
                        // deeplink, and no query goes to the delivery search.
                        String query;
                        if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                            query = uri.getQuery();
                        } else {
                            query = "";
                        }
                        if (query != null && !query.isEmpty()) {
                            openOrderOrTakeaway(uri, true);
                        } else {
                            openOrderSearch(uri);
                        }
                    } else if (action.equals("bookingdetail") || action.equals("bookingsummary")) {
                        // getBooleanQueryParameter is true when a parameter is present and is not
                        // "false" or "0", so this checks that provider and id both exist and are
                        // not those values.
                        if (uri.getBooleanQueryParameter("provider", false) && uri.getBooleanQueryParameter("id", false)) {
                            String bookingProvider = uri.getQueryParameter("provider");
                            openBookingProvider(uri.getQueryParameter("id"), bookingProvider);
                        }
                    } else if (action.equals("book")) {
                        // /book/<id> and /medio/<id> differ only in the provider string handed to
                        // openBookingProvider, "MEZZO" or "MEDIO".
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && !paths.isEmpty()) {
                            openBookingProvider(paths.get(0), "MEZZO");
                        }
                    } else if (action.equals("medio")) {
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && !paths.isEmpty()) {
                            openBookingProvider(paths.get(0), "MEDIO");
                        }
                    } else if (action.equals("feedback")) {
                        openFeedback();
                    } else if (action.equals("share")) {
                        shareText(uri.getQueryParameter("message"), uri.getQueryParameter("image_url"));
                    } else if (action.equals("writereview")) {
                        openWriteReview();
                    } else if (action.equals("uploadphoto")) {
                        openUploadPhoto();
                    } else if (action.equals("rate")) {
                        rateApp();
                    } else if (action.equals("book-review")) {
                        // The restaurant id must be the numeric first segment; a missing or
                        // non-numeric segment throws to the outer catch. The name parameter
                        // defaults to "".
                        int resId = Integer.parseInt(uri.getPathSegments().get(0));
                        String resName = uri.getQuery() != null && uri.getQuery().trim().length() > 0
                                && uri.getQueryParameter("name") != null ? uri.getQueryParameter("name") : "";
                        Restaurant resTemp = new Restaurant();
                        resTemp.setName(resName);
                        resTemp.setId(resId);
                        openBookReview(resTemp);
                    } else if (uri.getHost() != null && uri.getHost().equals("favorites")) {
                        openFavorites();
                    } else if (uri.getHost() != null && (uri.getHost().equals("history") || uri.getHost().equals("order_history"))) {
                        openOrderHistory(uri);
                    } else if (uri.getHost() != null && uri.getHost().equals("tr_history")) {
                        openTrHistory();
                    } else if (uri.getHost() != null && uri.getHost().equals("brand")) {
                        openBrandPage(uri);
                    } else if (uri.getHost() != null && uri.getHost().equals("addressbook")) {
                        openAddressBook();
                    } else if (uri.getHost() != null && uri.getHost().equals("refer")) {
                        openReferral(uri);
                    } else if (uri.getHost() != null && uri.getHost().equals("credits")) {
                        openWallet();
                    } else if (uri.getHost() != null && uri.getHost().equals("o2combos")) {
                        openCombos(deepLink);
                    } else if (uri.getHost() != null && uri.getHost().equals("order")) {
                        openOrder(uri, false, null);
                    } else if (uri.getHost() != null && uri.getHost().equals("takeaway")) {
                        openOrder(uri, true, null);
                    } else if (uri.getHost() != null && uri.getHost().equals("payments")) {
                        openPaymentMethods();
                    } else if (uri.getHost() != null && uri.getHost().equals("reslist")) {
                        // Restaurant list links need a non-blank ids parameter; whichever
                        // delivery_subzone_id state, they end in openRestaurantList. No query or
                        // no ids goes to home or login.
                        if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                            if (uri.getQueryParameter("ids") != null && uri.getQueryParameter("ids").trim().length() > 0) {
                                try {
                                    if (uri.getQueryParameter("delivery_subzone_id") != null) {
                                        openRestaurantList(uri);
                                    } else {
                                        openRestaurantList(uri);
                                    }
                                } catch (NumberFormatException e) {
                                    openRestaurantList(uri);
                                }
                            } else {
                                openHomeOrLogin();
                            }
                        } else {
                            openHomeOrLogin();
                        }
                    } else if (uri.getHost() != null && uri.getHost().equals("address")) {
                        if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                            String type = uri.getQueryParameter("type");
                            String addressId = uri.getQueryParameter("address_id");
                            String predictedLat = uri.getQueryParameter("predicted_lat");
                            String predictedLng = uri.getQueryParameter("predicted_lng");
                            String addressSource = uri.getQueryParameter("source");
                            // Address correction needs all five parameters non-empty; one missing
                            // sends the user home or to login.
                            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(addressId) && !TextUtils.isEmpty(predictedLat)
                                    && !TextUtils.isEmpty(predictedLng) && !TextUtils.isEmpty(addressSource)) {
                                try {
                                    LocationController.LocationHelper locationController = LocationController.Companion;
                                    // The new UserAddress copies the order-location flag of the
                                    // current location, or 0 when there is none.
                                    int isOrderLocation = locationController.getLocationOrNull() != null ? locationController.getLocationOrNull().isOrderLocation() : 0;
                                    UserAddress address = new UserAddress(Integer.parseInt(addressId), Double.parseDouble(predictedLat),
                                            Double.parseDouble(predictedLng), isOrderLocation);
                                    // Parse failures for address_id or the coordinates are caught
                                    // and logged right here, so nothing is started and onCreate's
                                    // fallback runs.
                                    startIntents(locationController.getLocationHelper().createIntent(this,
                                            new LocationSearchActivityStarterConfig(address, null,
                                                    LocationSearchSource.LOCATION_CORRECTION_PROMPT, null, true)));
                                } catch (Exception e) {
                                    ZCrashLogger.logException(e);
                                }
                            } else {
                                openHomeOrLogin();
                            }
                        } else {
                            openHomeOrLogin();
                        }
                    } else if (action.equals("exact_notification")) {
                        // exact_notification opens no screen: the payload JSON is parsed into an
                        // AnalyticsEvent and tracked, and the activity finishes. Without a query
                        // nothing happens, and the fallback runs.
                        if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                            String eventJson = uri.getQueryParameter("payload");
                            try {
                                AnalyticsEvent event = GsonProvider.getGson().fromJson(eventJson, AnalyticsEvent.class);
                                if (event != null) {
                                    AnalyticsTracker.trackEvent(event);
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            this.handled = true;
                            finish();
                        }
                    } else if (action.equals("restaurant")) {
                        // Restaurant host with /123 alone opens the page, carrying the raw query
                        // as query_param when there is one. /123/<page> maps menu, photos, order,
                        // book, maps, events, writereview and addphoto to restaurant page actions,
                        // reviews to the reviews screen, and any other page to the plain
                        // restaurant.
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String resIdStr = paths.get(0);
                            if (ViewUtils.isNumeric(resIdStr)) {
                                int resId = Integer.parseInt(resIdStr);
                                if (paths.size() == 1) {
                                    Bundle bundle;
                                    if (!Strings.isBlank(uri.getQuery())) {
                                        String query = uri.getQuery();
                                        bundle = new Bundle();
                                        bundle.putString("query_param", query);
                                    } else {
                                        bundle = null;
                                    }
                                    openRestaurantPage(resId, bundle);
                                } else if (paths.size() == 2) {
                                    String pageToOpen = paths.get(1);
                                    Bundle bundle = new Bundle();
                                    if ("menu".equals(pageToOpen)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "menu");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("photos".equals(pageToOpen)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "photos");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("reviews".equals(pageToOpen)) {
                                        openReviews(resId, uri.getQueryParameter("keyword"), null);
                                    } else if ("order".equals(pageToOpen)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "order");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("book".equals(pageToOpen)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "book");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("maps".equals(pageToOpen)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "maps");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("events".equals(pageToOpen)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "events");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("writereview".equals(pageToOpen)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "writereview");
                                        openRestaurantPage(resId, bundle);
                                    } else if ("addphoto".equals(pageToOpen)) {
                                        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "addphoto");
                                        openRestaurantPage(resId, bundle);
                                    } else {
                                        openRestaurant(resId);
                                    }
                                }
                            }
                        }
                    } else if ("events".equals(action)) {
                        // /events/<postId>?res_id=N opens that post for restaurant N. A missing or
                        // non-numeric res_id, or no query, opens the full event list. With no path
                        // at all, the list is filtered by ctl_id.
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String postId = paths.get(0);
                            if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                                if (uri.getQueryParameter("res_id") != null && uri.getQueryParameter("res_id").trim().length() > 0) {
                                    try {
                                        openEventPost(postId, Integer.parseInt(uri.getQueryParameter("res_id")), "event");
                                    } catch (NumberFormatException e) {
                                        openEventList(null);
                                    }
                                } else {
                                    openEventList(null);
                                }
                            } else {
                                openEventList(null);
                            }
                        } else {
                            openEventList(uri.getQueryParameter("ctl_id"));
                        }
                    } else if ("user".equals(action)) {
                        List<String> paths = uri.getPathSegments();
                        // The "user" host accepts the same path shapes as "u".
                        if (paths != null && paths.size() > 0) {
                            String userIdStr = paths.get(0);
                            if (ViewUtils.isNumeric(userIdStr)) {
                                int id = Integer.parseInt(userIdStr);
                                if (paths.size() == 1) {
                                    openUserProfile(id);
                                } else if (paths.size() == 2 && paths.get(1).equals("reviews")) {
                                    openUserProfile(id);
                                }
                            }
                        }
                    } else if ("photo".equals(action)) {
                        List<String> paths = uri.getPathSegments();
                        // This host reads the first segment before checking the size, so a link
                        // with no segments throws to the outer catch and is not routed.
                        String photoId = paths.get(0);
                        if (paths.size() > 0) {
                            String open;
                            boolean photoCommented;
                            if (uri.getQueryParameter("open") != null && (open = uri.getQueryParameter("open")) != null
                                    && open.trim().length() > 0 && open.equals("comments")) {
                                openPhotoWithComments(photoId, true, 201);
                                photoCommented = true;
                            } else {
                                photoCommented = false;
                            }
                            if (!photoCommented) {
                                openPhotoById(photoId);
                            }
                        }
                    } else if ("collection".equals(action)) {
                        List<String> paths = uri.getPathSegments();
                        // Like "photo", the id is read before the size check. A non-blank query
                        // opens the collection with that query, otherwise by id alone.
                        String collectionId = paths.get(0);
                        if (paths.size() > 0) {
                            String query = uri.getQuery();
                            if (!Strings.isBlank(query)) {
                                openCollectionWithQuery(collectionId, query, uri);
                            } else {
                                openCollection(collectionId);
                            }
                        }
                    } else if ("order".equals(action)) {
                        openOrderSearch(uri);
                    } else if ("order_summary".equals(action)) {
                        List<String> paths = uri.getPathSegments();
                        if (!CollectionUtils.isNullOrEmpty(paths) && !TextUtils.isEmpty(paths.get(0))) {
                            openOrderSummary(paths.get(0));
                        }
                    } else if ("ordermenu".equals(action)) {
                        // page_source is saved in the pageSource field before the menu opens, so
                        // openMenuPage can send it as the Flow extra.
                        if (uri.getQueryParameter("page_source") != null) {
                            this.pageSource = uri.getQueryParameter("page_source");
                        }
                        List<String> paths = uri.getPathSegments();
                        boolean error;
                        if (paths != null && paths.size() > 0) {
                            String resIdStr = paths.get(0);
                            if (resIdStr != null && resIdStr.trim().length() > 0) {
                                try {
                                    // Any failure while parsing the id or opening the menu is
                                    // logged and turned into the home or login fallback below.
                                    openMenuPage(Integer.valueOf(Integer.parseInt(resIdStr)), false);
                                    error = false;
                                } catch (Exception ex) {
                                    ZCrashLogger.logException(ex);
                                    error = true;
                                }
                            } else {
                                error = true;
                            }
                        } else {
                            error = true;
                        }
                        if (error) {
                            openHomeOrLogin();
                        }
                    } else if ("preorder".equals(uri.getHost())) {
                        List<String> paths = uri.getPathSegments();
                        if (paths != null && paths.size() > 0) {
                            String resIdStr = paths.get(0);
                            if (resIdStr != null && resIdStr.trim().length() > 0) {
                                try {
                                    openPreorder(uri);
                                } catch (NumberFormatException e) {
                                    openHomeOrLogin();
                                }
                            }
                        }
                    } else if ("webview".equals(action) || "commonwebview".equals(action)) {
                        String url = uri.getQueryParameter("url");
                        String headerTitle = uri.getQueryParameter("header_title");
                        // A blank url starts nothing, and the fallback in onCreate runs.
                        if (!Strings.isBlank(url)) {
                            openWebView(url, headerTitle);
                        }
                    } else if ("galvotro_webview".equals(action)) {
                        String url = uri.getQueryParameter("url");
                        uri.getQueryParameter("header_title");
                        if (!Strings.isBlank(url)) {
                            openGalvotroWebView(url);
                        } else {
                            openHomeOrLogin();
                        }
                    } else if ("zpl".equals(action)) {
                        String url = uri.getQueryParameter("url");
                        String headerTitle = uri.getQueryParameter("header_title");
                        // The toolbar is opaque unless navigation_bar_type equals "transparent",
                        // ignoring case; a missing value gives true.
                        if (!Strings.isBlank(url)) {
                            openZplWebView(url, headerTitle,
                                    TextUtils.isEmpty(uri.getQueryParameter("navigation_bar_type"))
                                            || !uri.getQueryParameter("navigation_bar_type").equalsIgnoreCase("transparent"));
                        } else {
                            openHomeOrLogin();
                        }
                    } else if ("redwebview".equals(action)) {
                        // page_type values membership, lapsed, upgrade, plan and renewal open the
                        // pro home page; any other value, or none, opens the web view built from
                        // the link's url.
                        String pageType = uri.getQueryParameter("page_type");
                        boolean consumed;
                        if (!TextUtils.isEmpty(pageType)) {
                            boolean isValidPageForProHome;
                            switch (pageType) {
                                case "membership":
                                case "lapsed":
                                case "upgrade":
                                case "plan":
                                case "renewal":
                                    isValidPageForProHome = true;
                                    break;
                                default:
                                    isValidPageForProHome = false;
                                    break;
                            }
                            if (isValidPageForProHome) {
                                openProHome(uri);
                                consumed = true;
                            } else {
                                consumed = false;
                            }
                        } else {
                            consumed = false;
                        }
                        if (!consumed) {
                            openRedWebView(uri);
                        }
                    } else if ("unlock_history".equals(action)) {
                        GoldHistoryActivity.Companion companion = GoldHistoryActivity.Companion;
                        // The history screen opens with the default parameters from
                        // GoldHistoryActivity, whatever the link's query holds.
                        startIntents(companion.createIntent(this, companion.getDefaultParams()));
                    } else if ("story".equals(action)) {
                        openStoryPiggyback(uri);
                    } else if ("gold_faq".equals(action)) {
                        openGoldFaq(uri);
                    } else if ("gold_thankyou".equals(action)) {
                        openBeldaVik(uri);
                    } else if ("generic_tabs".equals(action) && !TextUtils.isEmpty(uri.getQueryParameter("type"))) {
                        startIntents(GoldHistoryActivity.Companion.createIntent(this, (HashMap<String, String>) NetworkUtils.getQueryMap(uri.getQuery())));
                    } else if ("gold_home".equals(action)) {
                        openProHome(uri);
                    } else if ("gold_membership".equals(action)) {
                        startIntents(GoldMembershipLauncher.INSTANCE.createIntent(this, uri));
                    } else if ("zloyaltywebview".equals(action)) {
                        if (!TextUtils.isEmpty(uri.getQueryParameter("url"))) {
                            // Only a transparent navigation bar, matched ignoring case, selects
                            // openZloyaltyWebView; other links with a url use openRedWebView. An
                            // empty url starts nothing.
                            if (uri.getQueryParameter("navigation_bar_type") != null
                                    && uri.getQueryParameter("navigation_bar_type").equalsIgnoreCase("transparent")) {
                                openZloyaltyWebView(uri);
                            } else {
                                openRedWebView(uri);
                            }
                        }
                    } else if ("goldVisitUnlock".equals(action)) {
                        String visitId = uri.getQueryParameter("visit_id");
                        if (!TextUtils.isEmpty(visitId)) {
                            // visit_id must be an integer; a non-empty non-numeric value throws to
                            // the outer catch.
                            openGoldUnlock(Integer.parseInt(visitId));
                        }
                    } else if ("edition".equals(action)) {
                        // The target intents come from EditionDeepLinkRouter, and the options give
                        // an enter animation of 0 and a fast fade-out exit; those options apply
                        // only to a single in-app intent.
                        startIntentsWithOptions(ActivityOptionsCompat.makeCustomAnimation(this, 0, com.application.zomato.R.anim.fade_out_fast), EditionDeepLinkRouter.resolveDeepLink(this, uri));
                    } else if ("collections".equals(action)) {
                        openNitroCollection(uri);
                    } else if ("minoza".equals(action) || "chat".equals(action)) {
                        // Both hosts pass service_type and action; openDeliveryService uses
                        // "delivery" when service_type is empty.
                        openDeliveryService(uri.getQueryParameter("service_type"), uri.getQueryParameter("action"));
                    } else if ("post".equals(action)) {
                        String resId = uri.getQueryParameter("res_id");
                        String postId = uri.getQueryParameter("id");
                        String type = uri.getQueryParameter("type");
                        // The post opens only when res_id is an integer; id and type go on as they
                        // are, even if null.
                        if (Strings.isInteger(resId)) {
                            openPost(Integer.parseInt(resId), postId, type);
                        }
                    } else if ("chromecustomtab".equals(action)) {
                        openChromeCustomTab(uri.getQueryParameter("url"));
                    } else if ("email".equals(action)) {
                        openEmail(uri.getQueryParameter("id"), uri.getQueryParameter("subject"));
                    } else if ("editorsnotes".equals(action) || "cytania".equals(action)) {
                        List<String> paths = uri.getPathSegments();
                        // Parse failures of the first segment are logged here and nothing is
                        // started, so the fallback in onCreate runs.
                        if (paths.size() > 0) {
                            try {
                                openEvdaVan(Integer.parseInt(paths.get(0)));
                            } catch (NumberFormatException e) {
                                ZCrashLogger.logException(e);
                            }
                        }
                    } else if ("zlcart".equals(action)) {
                        String eventId = uri.getQueryParameter("event_id");
                        // Cart and shows routes require a numeric event_id and send anything else
                        // to home or login.
                        if (!TextUtils.isEmpty(eventId) && Strings.isInteger(eventId)) {
                            openGalvotroCart(Integer.parseInt(eventId));
                        } else {
                            openHomeOrLogin();
                        }
                    } else if ("zltickets".equals(action)) {
                        openTicketsList();
                    } else if ("galvotro_shows".equals(action)) {
                        String eventId = uri.getQueryParameter("event_id");
                        String showTitle = uri.getQueryParameter("title");
                        String showType = uri.getQueryParameter("type");
                        if (!TextUtils.isEmpty(eventId) && Strings.isInteger(eventId)) {
                            // A missing type is passed as "", so ShowsActivityIM never receives
                            // null for it.
                            openGalvotroShows(Integer.parseInt(eventId), showTitle, showType == null ? "" : showType);
                        } else {
                            openHomeOrLogin();
                        }
                    } else if ("utf".equals(action)) {
                        String cityId = uri.getQueryParameter("city_id");
                        if (!TextUtils.isEmpty(cityId)) {
                            // A non-empty city_id is required; the people screen gets it inside a
                            // TypeData whose first argument is 2.
                            FeedPeopleFragment.TypeData typeData = new FeedPeopleFragment.TypeData(2, cityId);
                            startIntents(FeedPeopleActivity.Companion.createIntent(this, typeData));
                        }
                    } else if ("fp".equals(action)) {
                        String postId = uri.getQueryParameter("post_id");
                        if (!TextUtils.isEmpty(postId)) {
                            startIntents(FeedPostActivity.Companion.createIntent(this, postId));
                        }
                    } else if (action.equals("feed")) {
                        openHomeSubTab("TRACK_ID_PAGE_FEED");
                    } else if ("sendEmail".equals(action)) {
                        String email = uri.getQueryParameter("id");
                        String subject = uri.getQueryParameter("sub");
                        // The email screen gets the id parameter as the single recipient and sub
                        // as the subject, and the activity finishes at once.
                        AppUtils.shareByEmail(this, new String[]{email}, subject, null, 0);
                        this.handled = true;
                        finish();
                    } else if ("unlock_gold".equals(action)) {
                        if (!CollectionUtils.isNullOrEmpty(uri.getPathSegments())) {
                            // The first segment holds two dash-separated numbers; for "123-4",
                            // resIdAndCityId is ["123", "4"]. Any other number of parts starts
                            // nothing, and a non-numeric part throws to the outer catch.
                            String[] resIdAndCityId = uri.getPathSegments().get(0).split("-");
                            if (resIdAndCityId.length == 2) {
                                // startWithCity takes the city first; its channel id is the res id (sent as "resID").
                                GoldUnlockActivity.Companion.startWithCity(this, Integer.parseInt(resIdAndCityId[1]), Integer.parseInt(resIdAndCityId[0]));
                                this.handled = true;
                                finish();
                            }
                        }
                    } else if ("videos".equals(action)) {
                        openHomeSubTab("TRACK_ID_PAGE_WATCH");
                    } else if ("feeding_india".equals(action)) {
                        List<String> uriSegments = uri.getPathSegments();
                        // This return also skips the closing analytics event at the end of this
                        // method.
                        if (uriSegments == null) {
                            openHomeOrLogin();
                            return;
                        }
                        if (uriSegments.size() > 0) {
                            String screen = uriSegments.get(0);
                            // Both screens in this branch use the same query map; "cart" passes it
                            // to the cart init model, "home" ignores it.
                            HashMap params = new HashMap<>(NetworkUtils.getQueryMap(uri.getQuery()));
                            if (screen.equals("cart")) {
                                RalreRioCartInitModel initModel = new RalreRioCartInitModel(params);
                                startIntents(RalreRioCartActivity.Companion.createIntent(this, initModel));
                            } else if (screen.equals("home")) {
                                startIntents(RalreRioHomeActivity.Companion.createIntent(this, null));
                            }
                        }
                    } else if ("binge".equals(action)) {
                        // The binge, bv and playlist hosts copy every query parameter into a
                        // string map, turning a null value into "" so the target screens never see
                        // null.
                        HashMap<String, String> queryMap = new HashMap<>();
                        Set<String> queryParamNames = uri.getQueryParameterNames();
                        if (queryParamNames != null) {
                            for (String key : queryParamNames) {
                                String value = uri.getQueryParameter(key);
                                if (value == null) {
                                    value = "";
                                }
                                queryMap.put(key, value);
                            }
                        }
                        startIntents(TvShowDetailActivity.buildIntent(this, queryMap));
                    } else if ("bv".equals(action)) {
                        HashMap<String, String> queryMap = new HashMap<>();
                        Set<String> queryParamNames = uri.getQueryParameterNames();
                        if (queryParamNames != null) {
                            for (String key : queryParamNames) {
                                String value = uri.getQueryParameter(key);
                                if (value == null) {
                                    value = "";
                                }
                                queryMap.put(key, value);
                            }
                        }
                        startIntents(TvShowDetailActivity.buildForwardIntent(this, queryMap));
                    } else if ("playlist".equals(action)) {
                        HashMap<String, String> queryMap = new HashMap<>();
                        Set<String> queryParamNames = uri.getQueryParameterNames();
                        if (queryParamNames != null) {
                            for (String key : queryParamNames) {
                                String value = uri.getQueryParameter(key);
                                if (value == null) {
                                    value = "";
                                }
                                queryMap.put(key, value);
                            }
                        }
                        startIntents(FullScreenVideoPlayer2Activity.Companion.createIntent(this, queryMap));
                    } else if ("galvotro".equals(action)) {
                        openGalvotroPath(uri);
                    } else if ("nutrition_search".equals(action)) {
                        openNutritionSearch(uri);
                    } else if ("nutrition_product".equals(action)) {
                        openNutritionProduct(uri);
                    } else if ("nutrition_research".equals(action)) {
                        openNutritionResearch(uri);
                    } else if ("nutrition_faq".equals(action)) {
                        openNutritionFaq(uri);
                    } else if ("zhistory".equals(action)) {
                        if (uri.getPathSegments().size() > 0) {
                            String historyType = uri.getPathSegments().get(0);
                            startIntents(GenericOrderHistoryActivity.Companion.createIntent(this, historyType));
                        }
                    } else if ("summary".equals(action)) {
                        if (uri.getPathSegments().size() > 0) {
                            String orderId = uri.getPathSegments().get(0);
                            if (orderId != null && !TextUtils.isEmpty(orderId)) {
                                startIntents(GenericOrderSummaryActivity.Companion.createIntent(this, orderId));
                            }
                        }
                    } else if ("tab".equals(action)) {
                        openGalvotroTab(uri);
                    } else if ("pay".equals(action)) {
                        startIntents(PayIntentFactory.createIntent(this, uri));
                    } else if (PrivoLiaUtils.isFawHostPage(action)) {
                        // The PrivoLiaUtils check comes before the "fawhome" and "fawlink" hosts,
                        // so a host it accepts is routed here first, with the full link and the
                        // original launch extras. A null intent starts nothing.
                        Intent nextStartIntent = PrivoLiaUtils.createDeepLinkIntent(this, deepLink, getIntent().getExtras());
                        if (nextStartIntent != null) {
                            startIntents(nextStartIntent);
                        }
                    } else if ("fawhome".equals(action)) {
                        openFawHome();
                    } else if ("fawlink".equals(action)) {
                        Intent nextStartIntent = PrivoLiaUtils.createLinkingIntroIntent(this);
                        // A null linking intent sends the user home or to login.
                        if (nextStartIntent == null) {
                            openHomeOrLogin();
                        } else {
                            startIntents(nextStartIntent);
                        }
                    } else if ("nps".equals(action)) {
                        // nps routes only /survey; any other first segment starts nothing.
                        if (uri.getPathSegments().size() > 0 && "survey".equals(uri.getPathSegments().get(0))) {
                            openNpsSurvey(uri);
                        }
                    } else if ("healthy".equals(action)) {
                        openHealthyMeals(uri);
                    } else if ("edit_profile".equals(action)) {
                        openEditProfile();
                    } else if ("ofse".equals(action)) {
                        openObriRa(uri);
                    } else if ("delivery_instructions".equals(action)) {
                        openDeliveryInstructions(uri);
                    } else if ("gifts".equals(action)) {
                        openGifting(uri);
                    } else if ("qr_scan".equals(action)) {
                        openQrScan(uri);
                    } else if ("dine".equals(action)) {
                        openDineRoute(uri);
                    } else if ("generic_payment_status".equals(action)) {
                        openPaymentStatus(uri);
                    } else if ("otp_login".equals(action)) {
                        openOtpLogin(uri);
                    } else if ("otp_login_mobile".equals(action)) {
                        openOtpLoginMobile(uri);
                    } else if ("zfeedback".equals(action)) {
                        openFeedbackForm(uri);
                    } else if (uri.getHost() != null && uri.getHost().equals("schedule")) {
                        // With a query the user is sent home or to login; with none nothing is
                        // started, and onCreate's fallback gives the same result.
                        if (uri.getQuery() != null && uri.getQuery().trim().length() > 0) {
                            Set<String> queryParamNames = uri.getQueryParameterNames();
                            HashMap queryMap = new HashMap<>();
                            if (queryParamNames != null) {
                                for (String param : queryParamNames) {
                                    queryMap.put(param, uri.getQueryParameter(param));
                                }
                            }
                            openHomeOrLogin();
                        }
                    } else if ("max_safety".equalsIgnoreCase(action) && "know_more".equalsIgnoreCase(uri.getLastPathSegment())) {
                        openKnowMore(uri);
                    } else if ("generic_listing_page".equals(action)) {
                        openValdaLor(uri);
                    }
                } else {
                    // Reached only for a blank host.
                    openHomeOrLogin();
                }
                // The closing deeplink event is sent only for external links that did not come
                // from an in-app notification, after the branch has already started or finished.
                // The fields are instance state, so after a nested openDeepLink call they hold the
                // inner link's values.
                if (!this.isSourceInApp && !this.fromShowNotification && !Strings.isBlank(this.deepLinkEventName)) {
                    AnalyticsEvent.Builder b23 = AnalyticsEvent.builder();
                    b23.setEventName(this.deepLinkEventName);
                    b23.setVariable1(this.firstPathSegment);
                    b23.setVariable2(this.secondPathSegment);
                    b23.setVariable3("DeepLinkRouter");
                    b23.setVariable6(this.deepLinkUrl);
                    AnalyticsTracker.trackEvent(b23.build());
                }
            }
        } catch (Exception e) {
            // Any uncaught failure in dispatch is logged; handled keeps its value, so a failed
            // route usually ends in onCreate's fallback.
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Sets handled first, so the fallback in onCreate cannot run a second time. It chooses
     * HomeActivity when logged in and the login-package activity otherwise. Inside an existing
     * task where this is not the root, it navigates up to the target; otherwise it builds a fresh
     * back stack with the target's parents. It finishes in both cases.
     */
    public final void openHomeOrLogin() {
        this.handled = true;
        Intent intent = AppUtils.isLoggedIn() ? new Intent(this, HomeActivity.class) : new Intent(this, ZomatoActivity.class);
        if (!shouldUpRecreateTask(intent) && !isTaskRoot()) {
            navigateUpTo(intent);
        } else {
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
            taskStackBuilder.addNextIntentWithParentStack(intent);
            taskStackBuilder.startActivities();
        }
        finish();
    }

    /**
     * Builds the menu launch bundle. Flow is the link's page_source, or "Deeplink", and init_mode
     * is 0. The ORP preference is re-read into the static OrpConfig.isOrpEnabled on every call,
     * and that value chooses between ResMenuCartActivity and MenuCartActivity.
     */
    public final void openMenuPage(int resId, boolean isPickup) {
        Bundle bundle = new Bundle();
        bundle.putString("Source", "Router");
        bundle.putInt("res_id", resId);
        bundle.putString("MenuPageSource", "Router");
        if (!TextUtils.isEmpty(this.title)) {
            bundle.putString("title", this.title);
        }
        bundle.putBoolean("is_pickup", isPickup);
        if (!TextUtils.isEmpty(this.pageSource)) {
            bundle.putString("Flow", this.pageSource);
        } else {
            bundle.putString("Flow", "Deeplink");
        }
        bundle.putInt("init_mode", 0);
        OrpConfig.isOrpEnabled = Prefs.getBoolean("is_orp_enabled", false);
        startIntents(OrpConfig.isOrpEnabled
                ? ResMenuCartActivity.Companion.buildIntent(this, bundle, resId, ResMenuInitModel.Flow.MENU, null)
                : MenuCartActivity.Companion.createIntent(this, bundle, 0, null));
    }

    /**
     * A value of -1 together with a null key tells openMenu to add no address or subzone extra.
     */
    public final void openMenuDefault(int resId, boolean isPickup, String query, String deliveryMode) {
        openMenu(resId, null, -1, null, isPickup, query, deliveryMode);
    }

    /**
     * Opens a restaurant menu for an order link. extraKey/extraValue carry an address or subzone
     * id, and are skipped when the key is null or the value is -1, so an id of -1 in the link is
     * dropped. Any exception is logged, not thrown, which keeps openOrder's own catch from ever
     * seeing failures from here.
     */
    public final void openMenu(int resId, String extraKey, int extraValue, String[] expressItems, boolean isPickup, String query, String deliveryMode) {
        try {
            Bundle extras = new Bundle();
            extras.putString("Source", "Router");
            extras.putInt("res_id", resId);
            if (extraKey != null && extraValue != -1) {
                extras.putInt(extraKey, extraValue);
            }
            if (expressItems != null) {
                extras.putStringArray("expressItem", expressItems);
            }
            extras.putString("preferred_mode", "express");
            extras.putBoolean("is_pickup", isPickup);
            if (deliveryMode != null && !deliveryMode.isEmpty()) {
                extras.putString("delivery_mode", deliveryMode);
            }
            // handled is set before the launch, so even a failed launch that is caught below does
            // not trigger onCreate's fallback.
            this.handled = true;
            if (!Strings.isBlank(this.pageSource)) {
                extras.putString("Flow", this.pageSource);
            } else {
                extras.putString("Flow", "Deeplink");
            }
            extras.putBoolean("IS_BOTTOM_SHEET_MODE", true);
            // These are the launching intent's extras; the interaction fields are copied only when
            // they are present.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.getString("key_interaction_source") != null) {
                extras.putString("key_interaction_source", getIntent().getExtras().getString("key_interaction_source"));
            }
            if (bundle != null && bundle.getString("key_interaction_deeplink_params") != null) {
                extras.putString("key_interaction_deeplink_params", getIntent().getExtras().getString("key_interaction_deeplink_params"));
            }
            // isSourceZalvorix is copied only when true, so the menu sees either true or no key.
            if (bundle != null && bundle.getBoolean("isSourceZalvorix")) {
                extras.putBoolean("isSourceZalvorix", bundle.getBoolean("isSourceZalvorix", false));
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("bundleContext", "OrderOnline");
            bundle2.putString("query_param", query);
            // The menu carries a ready restaurant-page intent under EXTRA_INTENT, built from a
            // bundle marked OrderOnline that holds the link's query.
            extras.putParcelable("android.intent.extra.INTENT", getIntent(resId, bundle2));
            extras.putString(CurrencyFormatter.QUERY_PARAM_ID, query);
            // In-app links go through OrderSDK.openMenu. External links start HomeActivity and the
            // menu together, so Back from the menu lands on home.
            if (this.isSourceInApp) {
                OrderSDK.openMenu(resId, this, extras, null, "Router");
                finish();
            } else {
                TraceManager.startTrace("open_menu_page");
                OrpConfig.isOrpEnabled = Prefs.getBoolean("is_orp_enabled", false);
                // Read as (dine pickup mode) OR (ORP off): either one selects MenuCartActivity,
                // and ResMenuCartActivity is used only when ORP is on and the mode is not dine
                // pickup.
                Intent intent = deliveryMode != null && deliveryMode.equals(OrderType.DINEOUT.getDeliveryModePickup()) || !OrpConfig.isOrpEnabled
                        ? MenuCartActivity.Companion.createIntent(this, extras, 0, null)
                        : ResMenuCartActivity.Companion.buildIntent(this, extras, resId, ResMenuInitModel.Flow.MENU, null);
                Intent home = new Intent(this, HomeActivity.class);
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivities(new Intent[]{home, intent});
                finish();
            }
        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
        }
    }

    /**
     * Overload of Activity.getIntent() that builds a restaurant page intent; calls with no
     * arguments inside it still return the launching intent. Defaults for trigger_identifier
     * ("external") and trigger_page ("deeplink") are replaced by launching extras with the same
     * key. The finished bundle goes into the ORP builder when ORP is enabled, and is also attached
     * under "Init" in both cases.
     */
    public final Intent getIntent(int resId, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!Strings.isBlank(this.surgeAdsSource)) {
            bundle.putString("SURGE_ADS_SOURCE", this.surgeAdsSource);
        }
        bundle.putString("Source", "DeepLinkRouter");
        bundle.putInt("res_id", resId);
        bundle.putString("trigger_identifier", "external");
        bundle.putString("trigger_page", "deeplink");
        // Only these three keys are copied, and each only when the launching extras contain it,
        // even with a null value.
        Bundle bundle2 = getIntent().getExtras();
        if (bundle2 != null) {
            if (bundle2.containsKey("trigger_identifier")) {
                bundle.putString("trigger_identifier", bundle2.getString("trigger_identifier"));
            }
            if (bundle2.containsKey("trigger_page")) {
                bundle.putString("trigger_page", bundle2.getString("trigger_page"));
            }
            if (bundle2.containsKey("event_type")) {
                bundle.putString("event_type", bundle2.getString("event_type"));
            }
        }
        Bundle intentExtras = getIntent().getExtras();
        // The snippet image URL is copied only together with a non-null snippet title.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("key_snippet_title") != null) {
            bundle.putString("key_snippet_title", getIntent().getExtras().getString("key_snippet_title"));
            String snippetImageUrl = getIntent().getExtras().getString("key_snippet_image_url");
            if (snippetImageUrl != null) {
                bundle.putString("key_snippet_image_url", snippetImageUrl);
            }
        }
        if (intentExtras != null && intentExtras.containsKey("Restaurant")) {
            bundle.putSerializable("Restaurant", intentExtras.getSerializable("Restaurant"));
        }
        if (intentExtras != null && intentExtras.getString("key_interaction_source") != null) {
            bundle.putString("key_interaction_source", getIntent().getExtras().getString("key_interaction_source"));
        }
        OrpConfig.isOrpEnabled = Prefs.getBoolean("is_orp_enabled", false);
        Intent intent;
        if (OrpConfig.isOrpEnabled) {
            intent = ResMenuCartActivity.Companion.buildIntent(this, bundle, resId, ResMenuInitModel.Flow.DINING, null);
        } else {
            intent = new Intent(this, TabbedRestaurantActivity.class);
        }
        intent.putExtra("Init", bundle);
        return intent;
    }

    /**
     * All three parameters are parsed inside the runnable; a missing or non-numeric value throws.
     * runAfterLogin runs it synchronously inside openDeepLink's try, so the error is logged there.
     * isBookingTypeMedio and didVisit count as true only when equal to 1.
     */
    public final void openRateBooking(final Uri uri) {
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                int orderId = Integer.parseInt(uri.getQueryParameter("order_id"));
                int bookingTypeMedio = Integer.parseInt(uri.getQueryParameter("isBookingTypeMedio"));
                int didVisit = Integer.parseInt(uri.getQueryParameter("didVisit"));
                DeepLinkRouter router = DeepLinkRouter.this;
                boolean isMedio = bookingTypeMedio == 1;
                boolean userVisited = didVisit == 1;
                Intent intent = new Intent(router, RateBookingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", orderId);
                bundle.putBoolean("is_medio", isMedio);
                bundle.putBoolean("user_visited", userVisited);
                intent.putExtras(bundle);
                DeepLinkRouter.this.startIntents(intent);
            }
        });
    }

    /**
     * Sets handled before any branch. If the tested bit is set in the launch intent's flags, it
     * goes home or to login without sharing. Otherwise a non-empty message is shared through
     * CurrencyFormatter.shareText, and an empty one falls back to a plain-text chooser with the
     * share_zomato_app string resource.
     */
    public final void shareText(String msg, String imageUrl) {
        this.handled = true;
        if ((getIntent().getFlags() & 0x100000) != 0) {
            openHomeOrLogin();
        } else if (!TextUtils.isEmpty(msg)) {
            CurrencyFormatter.shareText(this, msg, imageUrl, null);
            finish();
        } else {
            try {
                String text = getBaseContext().getString(R.string.share_zomato_app);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", text);
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.toast_share_longpress)));
            } catch (Throwable t) {
                ZCrashLogger.logException(t);
            }
            finish();
        }
    }

    /**
     * Opens the app's store listing with a VIEW intent and finishes whether or not the launch
     * worked.
     */
    public final void rateApp() {
        this.handled = true;
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.application.zomato")));
        } catch (ActivityNotFoundException e) {
            // no app can open the store link
        } catch (Exception e2) {
            ZCrashLogger.logException(e2);
        }
        finish();
    }

    public final void openFeedback() {
        // The feedback page is created with mode argument 2 and tagged with trigger_page
        // "deeplink".
        Intent intent = FeedbackPage.createIntent(this, 2);
        intent.putExtra("trigger_page", "deeplink");
        startIntents(intent);
    }

    /**
     * Non-whitelisted URLs are not loaded in the in-app WebViewActivity; they go to
     * openChromeCustomTab. The URL is checked as it came in, without the decoding used by the
     * other web routes.
     */
    public final void openWebView(String url, String title) {
        if (UrlUtils.isWhitelistedUrl(url)) {
            startIntents(WebViewActivity.newIntent(this, url, title));
        } else {
            openChromeCustomTab(url);
        }
    }

    public final void openZplWebView(String url, String title, boolean opaqueToolbar) {
        // The decoded URL is what gets checked and loaded; a rejected URL is handed on in its raw,
        // still-encoded form.
        String decodedUrl = Strings.decodeUrl(url);
        if (!UrlUtils.isWhitelistedUrl(decodedUrl)) {
            openChromeCustomTab(url);
            return;
        }
        Intent intent = new Intent(this, ZPLWebViewActivity.class);
        intent.putExtra("url", decodedUrl);
        intent.putExtra("title", title);
        intent.putExtra("opaque_toolbar", opaqueToolbar);
        startIntents(intent);
    }

    /**
     * UrlOpener decides how the URL is shown; this method always marks the link handled and ends
     * the router.
     */
    public final void openChromeCustomTab(String url) {
        UrlOpener.openUrl(url, this, null);
        this.handled = true;
        finish();
    }

    public final void openGalvotroWebView(String url) {
        String decodedUrl = Strings.decodeUrl(url);
        if (!UrlUtils.isWhitelistedUrl(decodedUrl)) {
            openChromeCustomTab(url);
            return;
        }
        startIntents(ZLWebViewActivity.Companion.createIntent(this, new ZLWebViewActivity.InitModel2(decodedUrl)));
    }

    /**
     * Builds the web view intent from query parameters. Missing colors become "". A blank url sets
     * handled to false so onCreate's fallback runs. The match_guaranteed flag is appended only
     * when that parameter is present and non-empty. The final URL must be whitelisted, or it goes
     * to openChromeCustomTab. The toolbar stays opaque unless navigation_bar_type is exactly
     * "transparent".
     */
    public final void openRedWebView(Uri uri) {
        String toolBarColor = uri.getQueryParameter("primary_color");
        String nonEmptyToolBarColor = !Strings.isBlank(toolBarColor) ? toolBarColor : "";
        String statusBarColor = uri.getQueryParameter("primary_color_dark");
        String nonEmptyStatusBarColor = !Strings.isBlank(statusBarColor) ? statusBarColor : "";
        String textColor = uri.getQueryParameter("text_color");
        String nonEmptyTextColor = !Strings.isBlank(textColor) ? textColor : "";
        String url = uri.getQueryParameter("url");
        boolean extraDataExists = !TextUtils.isEmpty(uri.getQueryParameter("match_guaranteed"));
        boolean matchGuaranteed = uri.getBooleanQueryParameter("match_guaranteed", false);
        if (Strings.isBlank(url)) {
            this.handled = false;
            return;
        }
        String decodedUrl = Strings.decodeUrl(url);
        // Whitelisting is checked on the URL after the match_guaranteed value is appended, so the
        // check covers the exact string that is loaded.
        String finalUrl = extraDataExists ? AppUtils.appendMatchGuaranteed(decodedUrl, matchGuaranteed) : decodedUrl;
        if (!UrlUtils.isWhitelistedUrl(finalUrl)) {
            openChromeCustomTab(finalUrl);
            return;
        }
        String headerTitle = uri.getQueryParameter("header_title");
        String finalHeaderTitle = !Strings.isBlank(headerTitle) ? Strings.decodeUrl(headerTitle) : "";
        // getBooleanQueryParameter is false for a missing value or for "false"/"0", so those give
        // "", which counts as not transparent.
        String navigationBarType = uri.getBooleanQueryParameter("navigation_bar_type", false) ? uri.getQueryParameter("navigation_bar_type") : "";
        startIntents(RedWebView.createIntent(this, new WebViewIntentModel(finalUrl, finalHeaderTitle, !"transparent".equals(navigationBarType), false, false, nonEmptyToolBarColor, nonEmptyStatusBarColor, nonEmptyTextColor)));
    }

    public final void openZloyaltyWebView(Uri uri) {
        String headerTitle = uri.getQueryParameter("header_title");
        // A missing url becomes "" before decoding, so decodeUrl never receives null.
        String url = uri.getQueryParameter("url") != null ? uri.getQueryParameter("url") : "";
        String decodedUrl = Strings.decodeUrl(url);
        if (!UrlUtils.isWhitelistedUrl(decodedUrl)) {
            openChromeCustomTab(url);
            return;
        }
        startIntents(WebViewActivity.Companion.newIntent(this, decodedUrl, headerTitle, false));
    }

    public final void openSearchMap(HashMap<String, String> queryMap) {
        startIntents(SearchV14Activity.Companion.start(this, queryMap));
    }

    public final void openNearby(Uri uri) {
        // The configured nearby deeplink gets the original link appended as old_deeplink and is
        // routed again through openDeepLink.
        openDeepLink(appendOldDeeplink(SearchDeeplinkConfig.getNearbyDeeplink(), uri));
    }

    public final String appendOldDeeplink(String deeplink, Uri uri) {
        String oldDeeplink;
        if (uri != null) {
            oldDeeplink = uri.toString();
        } else {
            oldDeeplink = "";
        }
        if (oldDeeplink.isEmpty()) {
            return deeplink;
        }
        String separator = "?";
        if (deeplink.contains("?")) {
            separator = "&";
        }
        String encodedDeeplink;
        try {
            encodedDeeplink = Uri.encode(oldDeeplink);
        } catch (Exception e) {
            // An encoding failure drops old_deeplink and returns the configured deeplink alone.
            return deeplink;
        }
        return deeplink + separator + "old_deeplink=" + encodedDeeplink;
    }

    public final void openUserProfile(int userId) {
        Intent intent = new Intent(this, UserProfileActivity.class);
        intent.putExtra("source", "DeepLinkRouter");
        // The numeric id from the path is sent as the USERID extra.
        intent.putExtra("USERID", userId);
        intent.putExtra("isSourcePushNotification", this.isSourcePushNotification);
        startIntents(intent);
    }

    public final void openUploadPhoto() {
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                // Upload-photo and write-review share this screen and differ only in the Target
                // value; both need a logged-in user.
                Intent intent = TalnoRioActivity.createIntent(DeepLinkRouter.this,
                        TalnoRioActivity.Target.TARGET_PHOTOS);
                DeepLinkRouter.this.startIntents(intent);
            }
        });
    }

    public final void openWriteReview() {
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                Intent intent = TalnoRioActivity.createIntent(DeepLinkRouter.this,
                        TalnoRioActivity.Target.TARGET_REVIEW);
                DeepLinkRouter.this.startIntents(intent);
            }
        });
    }

    public void openOrderHistory(Uri uri) {
        String type = uri.getQueryParameter("type");
        OrderHistoryType orderHistoryType = OrderHistoryType.ALL;
        // type "favorite" or "favorites" selects the favourites list; any other value, or none,
        // shows all orders.
        if (!TextUtils.isEmpty(type) && ("favorite".contentEquals(type) || "favorites".contentEquals(type))) {
            orderHistoryType = OrderHistoryType.FAVORITES;
        }
        Intent intent = new Intent(this, OrderHistoryActivity.class);
        intent.putExtras(ListUtils.buildArguments(orderHistoryType, false, false));
        startIntents(intent);
    }

    public final void openFavorites() {
        Intent intent = new Intent(this, OrderHistoryActivity.class);
        intent.putExtras(ListUtils.buildArguments(OrderHistoryType.FAVORITES, false, false));
        startIntents(intent);
    }

    public void openAddressBook() {
        startIntents(new Intent(this, UserAddressesActivity.class));
    }

    public void openTrHistory() {
        startIntents(new Intent(this, BookingHistoryActivity.class));
    }

    /**
     * The brand id is the first path segment, and the whole body is guarded: a missing segment or
     * any other failure is logged and handled is set to false, so onCreate's fallback runs.
     */
    public final void openBrandPage(Uri uri) {
        try {
            String brandId = uri.getPathSegments().get(0);
            String brandColor = uri.getQueryParameter("brand_color");
            String brandName = uri.getQueryParameter("brand_name");
            String brandDarkColor = uri.getQueryParameter("brand_dark_color");
            String query = uri.getQuery();
            Intent brandIntent = new Intent(this, BrandPageActivity.class);
            brandIntent.putExtra("brand_name", brandName);
            brandIntent.putExtra("brand_color", brandColor);
            brandIntent.putExtra("brand_dark_color", brandDarkColor);
            brandIntent.putExtra("deeplink_query", query);
            ZomatoLocation location = LocationController.Companion.getLocationOrNull();
            double lat = 0.0d;
            String entityName = "";
            double lon;
            int entityId;
            String entityType;
            // Without a current location, lat/lon are 0.0, entity id 0 and entity type and name
            // "".
            if (location != null) {
                entityName = location.getEntityName();
                lat = location.getEntityLatitude();
                lon = location.getEntityLongitude();
                entityId = location.getEntityId();
                entityType = location.getEntityType();
            } else {
                lon = 0.0d;
                entityType = "";
                entityId = 0;
            }
            // city_id comes from the application instance's cityId field, not from the location
            // read above.
            brandIntent.putExtra("city_id", ZomatoApp.getInstance().cityId);
            brandIntent.putExtra("entity_name", entityName);
            brandIntent.putExtra("entity_id", entityId);
            brandIntent.putExtra("entity_type", entityType);
            brandIntent.putExtra("lat", lat);
            brandIntent.putExtra("lon", lon);
            brandIntent.putExtra("id", brandId);
            startIntents(brandIntent);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            this.handled = false;
        }
    }

    public void openReferral(Uri uri) {
        Intent intent = new Intent(this, ZFragmentContainerActivity.class);
        // The referral screen opens as a fragment container flagged ReferralFragment; the link's
        // type parameter is passed through unchanged.
        String refid = uri.getQueryParameter("type");
        intent.putExtra("ReferralFragment", true);
        intent.putExtra("type", refid);
        startIntents(intent);
    }

    public void openWallet() {
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DeepLinkRouter.this, WalletActivity.class);
                // Wallet and payment-method screens open only for logged-in users; the wallet also
                // gets the application's current city id.
                intent.putExtra("city_id", ZomatoApp.getInstance().cityId);
                DeepLinkRouter.this.startIntents(intent);
            }
        });
    }

    public final void openPaymentMethods() {
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DeepLinkRouter.this, SelectSavedPaymentMethodsActivity.class);
                intent.putExtra("source", "accounts_page");
                DeepLinkRouter.this.startIntents(intent);
            }
        });
    }

    public final void openCombos(String deepLink) {
        // When CurrencyFormatter.isLoginRequired() is true, the combos launch is left to
        // DeepLinkProgressCallback, started on the shared thread-pool executor; otherwise the
        // screen opens at once with the link's query.
        if (CurrencyFormatter.isLoginRequired()) {
            new DeepLinkProgressCallback(this, deepLink).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            openCombosWithParam(deepLink);
        }
    }

    /**
     * Opens a menu from an order or takeaway link. With no path it sends the user to the search
     * routes. For the dine pickup mode, the restaurant id comes from res_id, otherwise from the
     * first segment. A blank id returns without setting handled, and a non-numeric id goes home or
     * to login. A query that has address_id uses it before delivery_subzone_id, and express_item
     * is split on commas.
     */
    public final void openOrder(Uri uri, boolean isPickup, String deliveryMode) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null || pathSegments.size() <= 0) {
            openOrderOrTakeaway(uri, false);
            return;
        }
        String resId;
        if (deliveryMode != null && deliveryMode.equals(OrderType.DINEOUT.getDeliveryModePickup())) {
            resId = uri.getQueryParameter("res_id");
        } else {
            resId = pathSegments.get(0);
        }
        if (resId == null || resId.trim().length() <= 0) {
            return;
        }
        int parsedResId;
        try {
            parsedResId = Integer.parseInt(resId);
        } catch (NumberFormatException e) {
            openHomeOrLogin();
            return;
        }
        String query = uri.getQuery();
        if (query == null || query.trim().length() <= 0) {
            // Without a query there are no address, subzone or tracking parameters to read, so the
            // default menu opens straight away.
            openMenuDefault(parsedResId, isPickup, query, deliveryMode);
            return;
        }
        if (uri.getQueryParameter("page_source") != null) {
            this.pageSource = uri.getQueryParameter("page_source");
        }
        try {
            // The user_trace value is tracked against the parsed restaurant id before the menu
            // opens.
            if (uri.getQueryParameter("user_trace") != null) {
                TrackingHelper.trackUserTrace(uri.getQueryParameter("user_trace"), parsedResId);
            }
            String addressId = uri.getQueryParameter("address_id");
            String expressItem = uri.getQueryParameter("express_item");
            String subzone = uri.getQueryParameter("delivery_subzone_id");
            if (addressId != null) {
                if (expressItem != null) {
                    // For example express_item=11,12 becomes {"11", "12"}, sent with the address
                    // id under addressId.
                    openMenu(parsedResId, "addressId", Integer.parseInt(addressId), expressItem.split(","), isPickup, query, deliveryMode);
                } else {
                    openMenu(parsedResId, "addressId", Integer.parseInt(addressId), null, isPickup, query, deliveryMode);
                }
            } else if (subzone != null) {
                if (expressItem != null) {
                    openMenu(parsedResId, "deliverySubzoneId", Integer.parseInt(subzone), expressItem.split(","), isPickup, query, deliveryMode);
                } else {
                    openMenu(parsedResId, "deliverySubzoneId", Integer.parseInt(subzone), null, isPickup, query, deliveryMode);
                }
            } else {
                openMenuDefault(parsedResId, isPickup, query, deliveryMode);
            }
        } catch (NumberFormatException e) {
            try {
                openMenuDefault(parsedResId, isPickup, query, deliveryMode);
            } catch (NumberFormatException nfe) {
                openHomeOrLogin();
            }
        }
    }

    public final void openCrystalRating(final String tabId, final Map<String, String> queryMap) {
        Runnable openCrystal = new Runnable() {
            @Override
            public void run() {
                DeepLinkRouter router = DeepLinkRouter.this;
                router.startIntents(CrystalActivityV2.Launcher.createIntent(router, tabId, Boolean.FALSE, false, queryMap));
            }
        };
        // Uses CurrencyFormatter.isLoginRequired instead of runAfterLogin; when it is true, the
        // AppUtils login entry point opens and the rating screen is not shown.
        if (!CurrencyFormatter.isLoginRequired()) {
            openCrystal.run();
        } else {
            AppUtils.openZomatoActivity(false, this, "DeepLink");
            this.handled = true;
            finish();
        }
    }

    public final void openOrderOrTakeaway(Uri uri, boolean isTakeAway) {
        if (isTakeAway) {
            HashMap<String, String> deeplinkMap = SearchDeeplinkConfig.INSTANCE.getDeeplinks();
            String takeawayDeeplink;
            // A missing config map or takeaway key gives "", which appendOldDeeplink turns into a
            // schemeless link that routes nothing.
            if (deeplinkMap == null || (takeawayDeeplink = deeplinkMap.get("takeaway")) == null) {
                takeawayDeeplink = "";
            }
            openDeepLink(appendOldDeeplink(takeawayDeeplink, uri));
        } else {
            openDeliveryRestaurants(uri);
        }
    }

    public final void openOrderSearch(Uri uri) {
        openOrderOrTakeaway(uri, false);
    }

    public final void openGalvotroTab(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        // Only the path TAB_TYPE_GALVOTRO is routed, to the home tab of that type; any other path
        // starts nothing.
        if (pathSegments.size() > 0 && "TAB_TYPE_GALVOTRO".equals(pathSegments.get(0))) {
            openHomeTab("", "", "", TabEnum.TAB_TYPE_GALVOTRO);
        }
    }

    public final boolean hasTrackQuery(Uri uri) {
        // The query check runs first, so links without any query skip the parameter lookups.
        return !TextUtils.isEmpty(uri.getQuery()) && !TextUtils.isEmpty(uri.getQueryParameter("track"));
    }

    public final boolean hasEntityQuery(Uri uri) {
        // Both entity parameters must be non-empty for the home route to open an entity tab.
        return !TextUtils.isEmpty(uri.getQuery()) && !TextUtils.isEmpty(uri.getQueryParameter("entity_id"))
                && !TextUtils.isEmpty(uri.getQueryParameter("entity_type"));
    }

    /**
     * Opens home with tabName as a boolean extra key set to true; for example "nearby" adds
     * nearby=true. entity_id must parse as an integer; otherwise the exception is logged and
     * handled is not set. Logged-out users get the login-package activity without extras. It uses
     * startActivity directly, so no back stack is rebuilt.
     */
    public final void openHomeTab(String tabName, String entityId, String entityType, TabEnum tabEnum) {
        try {
            Intent intent;
            if (AppUtils.isLoggedIn()) {
                intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bundle extras = new Bundle();
                extras.putString("Source", "DeepLinkRouter");
                if (!Strings.isBlank(entityType)) {
                    extras.putString("entity_type", entityType);
                }
                if (!Strings.isBlank(entityId)) {
                    extras.putInt("entity_id", Integer.parseInt(entityId));
                }
                if (tabEnum != null) {
                    extras.putSerializable("initial_tab_enum", tabEnum);
                }
                extras.putBoolean(tabName, true);
                intent.putExtras(extras);
            } else {
                intent = new Intent(this, ZomatoActivity.class);
            }
            startActivity(intent);
            this.handled = true;
            finish();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    public final void openHomeSubTab(String trackId) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("source", "DeepLinkRouter");
        bundle.putString("initial_sub_tab_track_id", trackId);
        // initial_tab_enum is set to null explicitly, so a sub-tab route never also asks for a
        // top-level tab.
        bundle.putSerializable("initial_tab_enum", null);
        intent.putExtras(bundle);
        startActivity(intent);
        this.handled = true;
        finish();
    }

    /**
     * Opens the order tab screen. The default is CrystalActivityV2, built with the launch's
     * isSourceZalvorix flag and the MQTT flag. When order_type is "nutrition", it is replaced by
     * CrystalActivity, with tabId, isSourceZalvorix and the query map as extras. Both get
     * CLEAR_TOP and SINGLE_TOP.
     */
    public final void openCrystalTab(String tabId, Map<String, String> queryMap, boolean isSourceMQTT) {
        Intent intent = CrystalActivityV2.Launcher.createIntent(this, tabId, getIntent().getBooleanExtra("isSourceZalvorix", false), isSourceMQTT, queryMap);
        if (queryMap.containsKey("order_type") && queryMap.get("order_type").equals("nutrition")) {
            Boolean isSourceZalvorix = getIntent().getBooleanExtra("isSourceZalvorix", false);
            intent = new Intent(this, CrystalActivity.class);
            intent.putExtra("tabId", tabId);
            intent.putExtra("isSourceZalvorix", isSourceZalvorix);
            intent.putExtra("deeplink_params", (HashMap<String, String>) queryMap);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startIntents(intent);
    }

    public void openDeliveryService(String type, String action) {
        // An empty service type becomes "delivery"; the other arguments are the fixed values ""
        // and "-1".
        MinoZaLauncher.launch(this, TextUtils.isEmpty(type) ? "delivery" : type, "", "-1", action);
        this.handled = true;
        finish();
    }

    public final void openReviews(int resId, String keyword, Map<String, String> filters) {
        // Reviews open with source "deeplink"; the restaurant routes pass a keyword and null
        // filters, and the reviews host passes the full query map.
        startIntents(ReviewDisplayActivity.Companion.createIntent(this, resId, "deeplink", null, keyword, null, filters));
    }

    public final void openReview(int reviewId) {
        startIntents(ReviewDetailActivity.Companion.createIntent(this, String.valueOf(reviewId)));
    }

    public final void openPhotoById(String photoId) {
        // The id must be "u_" or "r_" followed by 10 to 14 letters or digits; for example
        // "r_abcde12345" matches, "x_abcde12345" or "r_abc" do not, and nothing starts, leaving
        // handled false.
        if (photoId.matches("^(u|r)_[a-zA-Z0-9]{10,14}$")) {
            Intent viewPhotoIntent = new Intent(this, ZGallery.class);
            viewPhotoIntent.putExtra("source", "DeepLinkRouter");
            viewPhotoIntent.putExtra("single_photo", "true");
            viewPhotoIntent.putExtra("photo_id", photoId);
            viewPhotoIntent.putExtra("total_photo_count", 1);
            viewPhotoIntent.putExtra("showComments", false);
            viewPhotoIntent.putExtra("isSourcePushNotification", this.isSourcePushNotification);
            viewPhotoIntent.putExtra("showCommentsSource", 0);
            startIntents(viewPhotoIntent);
        }
    }

    public final void openNutritionProduct(Uri uri) {
        if (uri.getPathSegments().size() > 0) {
            String productId = uri.getPathSegments().get(0);
            // Non-numeric or missing product ids start nothing; the full query map goes to the
            // product screen.
            if (ViewUtils.isNumeric(productId)) {
                int num = Integer.parseInt(productId);
                Map<String, String> queryMap = NetworkUtils.getQueryMap(uri.getQuery());
                startIntents(NutritionProductActivity.Companion.createIntent(this, num, queryMap));
            }
        }
    }

    public final void openNutritionResearch(Uri uri) {
        if (uri.getPathSegments().size() > 0) {
            String pathSegment = uri.getPathSegments().get(0);
            if (ViewUtils.isNumeric(pathSegment)) {
                int researchId = Integer.parseInt(pathSegment);
                Map<String, String> queryMap = NetworkUtils.getQueryMap(uri.getQuery());
                startIntents(NutritionResearchActivity.Companion.createIntent(this, researchId, queryMap));
            }
        }
    }

    public final void openNutritionSearch(Uri uri) {
        HashMap<String, String> searchDataHashMap = (HashMap<String, String>) NetworkUtils.getQueryMap(uri.getQuery());
        SearchV14Activity.InitModel initModel = new SearchV14Activity.InitModel("", null, searchDataHashMap, null, SearchResultType.NUTRITION_SEARCH);
        // Nutrition search opens SearchV14 with the location snippet disabled and hidden, with the
        // query map as search data.
        initModel.setDisableAndHideLocationSnippet(true);
        startIntents(SearchV14Activity.Companion.createIntent(this, initModel));
    }

    public final void openNutritionFaq(Uri uri) {
        String skuId = uri.getQueryParameter("sku_id");
        Map<String, String> queryMap = NetworkUtils.getQueryMap(uri.getQuery());
        // The FAQ init model gets sku_id in the same position that openGoldFaq fills with tag_id,
        // with the type set to nutrition.
        GoldFaqInitModel gfm = new GoldFaqInitModel(null, skuId, null, queryMap, FaqPageType.TYPE_NUTRITION);
        startIntents(GoldFAQActivity.Companion.createIntent(this, gfm));
    }

    public final void openCollection(String ucShareHash) {
        // The opened_collection event is sent before the screen starts, with the launch's trigger
        // identifier.
        AnalyticsTracker.trackEvent("opened_collection", "deeplink", this.triggerIdentifier, "", "button_tap");
        Intent intent = new Intent(this, CollectionDetailsActivity.class);
        CollectionBundleDataClass cbdc = new CollectionBundleDataClass();
        cbdc.setSource("DeepLinkRouter");
        cbdc.setUcShareHash(ucShareHash);
        Bundle b = new Bundle();
        b.putSerializable("TRIGGER_COLLECTION_DATA_BUNDLE_CLASS", cbdc);
        intent.putExtra("TRIGGER_COLLECTION_DATA_BUNDLE", b);
        startIntents(intent);
    }

    public final void openNitroCollection(Uri uri) {
        Intent collectionIntent = new Intent(this, NitroCollectionActivity.class);
        if (uri.getQueryParameter("type") != null) {
            // type and city_id are URL-decoded, and each is added only when present.
            collectionIntent.putExtra("type", Strings.decodeUrl(uri.getQueryParameter("type")));
        }
        if (uri.getQueryParameter("city_id") != null) {
            collectionIntent.putExtra("city_id", Strings.decodeUrl(uri.getQueryParameter("city_id")));
        }
        startIntents(collectionIntent);
    }

    public final void openCollectionWithQuery(String collectionId, String query, Uri uri) {
        AnalyticsTracker.trackEvent("opened_collection", "deeplink", this.triggerIdentifier, "", "button_tap");
        Intent intent = new Intent(this, CollectionDetailsActivity.class);
        CollectionBundleDataClass cbdc = new CollectionBundleDataClass();
        cbdc.setSource("DeepLinkRouter");
        cbdc.setCollectionId(collectionId);
        cbdc.setDeeplinkQuery(query);
        String cityId = uri.getQueryParameter("entity_id");
        // A numeric entity_id is set as both the entity id and the city id of the collection.
        if (!TextUtils.isEmpty(cityId) && ViewUtils.isNumeric(cityId)) {
            cbdc.setEntityId(Integer.parseInt(cityId));
            cbdc.setCityId(Integer.parseInt(cityId));
        }
        String entityType = uri.getQueryParameter("entity_type");
        if (!TextUtils.isEmpty(entityType)) {
            cbdc.setEntityType(entityType);
        }
        Bundle b = new Bundle();
        b.putSerializable("TRIGGER_COLLECTION_DATA_BUNDLE_CLASS", cbdc);
        intent.putExtra("TRIGGER_COLLECTION_DATA_BUNDLE", b);
        startIntents(intent);
    }

    public final void openPost(int resId, String postId, String type) {
        startIntents(SinglePostPage.createIntent(this, resId, postId, type, true));
    }

    public final void openEventPost(String postId, int resId, String type) {
        // Event posts reuse SinglePostPage, the same screen as openPost, with the same final flag.
        startIntents(SinglePostPage.createIntent(this, resId, postId, type, true));
    }

    /**
     * Builds one story request. It copies all query parameters, then sets action to
     * "get_collections_snippet", replacing any action parameter, and params to {collection_ids:
     * [first segment]}. For "/42?x=1" the map is {x=1, action=get_collections_snippet,
     * params={collection_ids=[42]}}. Links with no path start nothing.
     */
    public final void openStoryPiggyback(Uri uri) {
        if (uri.getPathSegments() != null && uri.getPathSegments().size() > 0) {
            HashMap mainMap = new HashMap<>();
            if (uri.getQueryParameterNames() != null && uri.getQueryParameterNames().size() > 0) {
                Set<String> queryParameterNames = uri.getQueryParameterNames();
                if (queryParameterNames != null) {
                    for (String param : queryParameterNames) {
                        mainMap.put(param, uri.getQueryParameter(param));
                    }
                }
            }
            mainMap.put("action", "get_collections_snippet");
            ArrayList collectionIds = new ArrayList<>();
            collectionIds.add(uri.getPathSegments().get(0));
            HashMap paramsMap = new HashMap<>();
            paramsMap.put("collection_ids", collectionIds);
            mainMap.put("params", paramsMap);
            ArrayList<ZStoryPiggybackData> zStoryPiggybackDataList = new ArrayList<>();
            zStoryPiggybackDataList.add(new ZStoryPiggybackData(0, "", null, mainMap, null, null));
            startIntents(AldaNorActivity.Companion.createIntent(this, new AldaNorPiggybackWrapper(zStoryPiggybackDataList, 0)));
        }
    }

    public final void openGoldUnlock(final int visitId) {
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                DeepLinkRouter deepLinkRouter = DeepLinkRouter.this;
                Intent intent = new Intent(deepLinkRouter, GoldUnlockActivity.class);
                Bundle bundle = new Bundle();
                // The visit id is checked for being an integer in openDeepLink; here it only
                // travels as the visit_id extra.
                bundle.putInt("visit_id", visitId);
                intent.putExtras(bundle);
                deepLinkRouter.startIntents(intent);
            }
        });
    }

    public final void openOtpLogin(Uri uri) {
        String phoneNumber = uri.getQueryParameter("id");
        String token = uri.getQueryParameter("token");
        uri.getQueryParameter("lc");
        // Already logged-in users get a toast and then home; the toast is shown before
        // openHomeOrLogin finishes the activity.
        if (AppUtils.isLoggedIn()) {
            showToast(ResourceUtils.getString(R.string.already_logged_in_toast));
            openHomeOrLogin();
        } else {
            // The id parameter is the phone number and token the code, wrapped in LoginData for
            // the login-package activity.
            openLogin(phoneNumber, token);
        }
    }

    public final void openOtpLoginMobile(Uri uri) {
        String hashcode = uri.getQueryParameter("hash");
        String token = uri.getQueryParameter("token");
        uri.getQueryParameter("lc");
        if (AppUtils.isLoggedIn()) {
            showToast(ResourceUtils.getString(R.string.already_logged_in_toast));
            openHomeOrLogin();
        } else {
            // The hash and token parameters go to the login-package activity as separate extras.
            openLoginWithHash(hashcode, token);
        }
    }

    public final void openLogin(String phoneNo, String code) {
        Intent intent = ZomatoActivity.createIntent(this, "DeepLink");
        intent.putExtra("login_data", new LoginData(phoneNo, code));
        startIntents(intent);
    }

    public final void openLoginWithHash(String hashcode, String token) {
        Intent intent = ZomatoActivity.createIntent(this, "DeepLink");
        intent.putExtra("hash", hashcode);
        intent.putExtra("token", token);
        startIntents(intent);
    }

    public final void openGoldSearch(Uri uri) {
        HashMap<String, String> deeplinkMap = SearchDeeplinkConfig.INSTANCE.getDeeplinks();
        String goldDeeplink;
        // The gold search follows the same rewrite as takeaway and dineout: the configured "gold"
        // deeplink plus old_deeplink, routed again.
        if (deeplinkMap == null || (goldDeeplink = deeplinkMap.get("gold")) == null) {
            goldDeeplink = "";
        }
        openDeepLink(appendOldDeeplink(goldDeeplink, uri));
    }

    public final void openCyraTix(int planId, double amount, String extraParams) {
        Bundle bundle = new Bundle();
        bundle.putInt("plan_id", planId);
        bundle.putDouble("plan_amount", amount);
        // extra_params goes on unparsed as the deeplink_params string.
        bundle.putString("deeplink_params", extraParams);
        Intent intent = new Intent(this, CyraTixActivity.class);
        intent.putExtras(bundle);
        startIntents(intent);
    }

    public final void openDineout(Uri uri) {
        HashMap<String, String> deeplinkMap = SearchDeeplinkConfig.INSTANCE.getDeeplinks();
        String dineoutDeeplink;
        // Used when the city has no table finder; the configured dineout deeplink gets the
        // original link appended and is routed again.
        if (deeplinkMap == null || (dineoutDeeplink = deeplinkMap.get("dineout")) == null) {
            dineoutDeeplink = "";
        }
        openDeepLink(appendOldDeeplink(dineoutDeeplink, uri));
    }

    public final void openGoldFaq(Uri uri) {
        String city = uri.getQueryParameter("city_id");
        String tagId = uri.getQueryParameter("tag_id");
        GoldFaqInitModel gfm = new GoldFaqInitModel(city, tagId, null, null, FaqPageType.TYPE_GOLD);
        // Uses startActivity directly, so even external links get no HomeActivity underneath;
        // handled and finish are set by hand.
        startActivity(GoldFAQActivity.Companion.createIntent(this, gfm));
        this.handled = true;
        finish();
    }

    public final void openBeldaVik(Uri uri) {
        String queryParams = uri.getQuery();
        // The raw query string is passed to BeldaVikActivity.launch, and the router finishes
        // without building a back stack.
        BeldaVikActivity.Companion.launch(this, null, queryParams, null);
        this.handled = true;
        finish();
    }

    public final void openDeliveryRestaurants(Uri uri) {
        HashMap<String, String> deeplinkMap = SearchDeeplinkConfig.INSTANCE.getDeeplinks();
        String deliveryDeeplink;
        // Target of the delivery, reslist, preorder and o2 routes: the configured delivery
        // deeplink plus old_deeplink, routed again.
        if (deeplinkMap == null || (deliveryDeeplink = deeplinkMap.get("delivery")) == null) {
            deliveryDeeplink = "";
        }
        openDeepLink(appendOldDeeplink(deliveryDeeplink, uri));
    }

    public final void openRestaurantList(Uri uri) {
        openDeliveryRestaurants(uri);
    }

    public final void openNotifications() {
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DeepLinkRouter.this, NotificationActivity.class);
                intent.putExtra("source", "DeepLinkRouter");
                DeepLinkRouter.this.startIntents(intent);
            }
        });
    }

    public final void openFindFriends() {
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DeepLinkRouter.this, NitroFindFriendsActivity.class);
                intent.putExtra("fromShowNotification", DeepLinkRouter.this.fromShowNotification);
                DeepLinkRouter.this.startIntents(intent);
            }
        });
    }

    public final void openUserStats() {
        // A uid of 0 or below, as when no uid preference exists, starts nothing, so the fallback
        // in onCreate runs.
        if (this.userId > 0) {
            Intent intent = new Intent(this, UserStatsPage.class);
            intent.putExtra("USERID", this.userId);
            intent.putExtra("fromShowNotification", this.fromShowNotification);
            startIntents(intent);
        }
    }

    public final void openMenuGallery(int resId) {
        Intent intent = new Intent(this, MenuGallery.class);
        intent.putExtra("type", "menu");
        intent.putExtra("res_id", resId);
        // The menu gallery gets "" for the phone and "deeplink" as trigger identifier.
        intent.putExtra("res_phone", "");
        intent.putExtra("fromShowNotification", this.fromShowNotification);
        intent.putExtra("trigger_identifier", "deeplink");
        startIntents(intent);
    }

    public final void openRestaurant(int resId) {
        openRestaurantPage(resId, null);
    }

    public final void openRestaurantPage(int resId, Bundle bundle) {
        // The open_res_page trace starts before the intent is built, so it includes getIntent's
        // preference reads.
        TraceManager.startTrace("open_res_page");
        startIntents(getIntent(resId, bundle));
    }

    public final void openBookReview(Restaurant restaurant) {
        Bundle bundle = new Bundle();
        bundle.putString("Source", "review_deeplink");
        bundle.putInt("res_id", restaurant.getId());
        int resId = restaurant.getId();
        Intent intent;
        // The assignment inside the condition refreshes the static ORP flag from Prefs and uses
        // the new value in one step.
        if (OrpConfig.isOrpEnabled = Prefs.getBoolean("is_orp_enabled", false)) {
            intent = ResMenuCartActivity.Companion.buildIntent(this, bundle, resId, ResMenuInitModel.Flow.DINING, null);
        } else {
            intent = new Intent(this, TabbedRestaurantActivity.class);
        }
        intent.putExtra("Init", bundle);
        startIntents(intent);
    }

    public final void openEventList(String ctlId) {
        Intent intent = new Intent(this, EventListActivity.class);
        // A null ctl id adds no extra, so the list opens unfiltered.
        if (ctlId != null) {
            intent.putExtra("ctl_id", ctlId);
        }
        startIntents(intent);
    }

    public final void openEvdaVan(int reviewId) {
        Intent intent = EvdaVanActivity.Companion.createIntent(this, null, reviewId, false);
        // External launches stack the restaurant page for the same id under this screen, above
        // Home; in-app launches open this screen alone.
        if (this.isSourceInApp) {
            startIntents(intent);
        } else {
            startIntents(getIntent(reviewId, null), intent);
        }
    }

    public final void openPreorder(Uri uri) {
        openDeliveryRestaurants(uri);
    }

    public final void openPostOrder(String tabId) {
        // The post-order screen is started with the tab id and the fixed mode "modify_order".
        PostOrderActivityStater data = new PostOrderActivityStater(tabId, "modify_order");
        Intent intent = new Intent(this, PostOrderActivity.class);
        intent.putExtra("Post_order_stater", data);
        startIntents(intent);
    }

    public final void openOrderSummary(String tabId) {
        Intent intent = new Intent(this, OrderSummaryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tabId);
        intent.putExtras(bundle);
        // Started directly, without the Home stack used by startIntents.
        startActivity(intent);
        this.handled = true;
        finish();
    }

    public final void openBookmarks(Uri uri) {
        // A null result from um.K1 is treated as an empty segment, which opens plain bookmarks.
        String firstSegment = um.K1(uri.getPathSegments(), 0);
        if (firstSegment == null) {
            firstSegment = "";
        }
        Intent intent;
        if (!firstSegment.equals("mycollection")) {
            intent = new Intent(this, NitroBookmarksActivity.class);
        } else {
            String query = uri.getQuery();
            // Only a first segment of mycollection adds the raw query as the mycollection extra.
            intent = new Intent(this, NitroBookmarksActivity.class).putExtra("mycollection", query);
        }
        startIntents(intent);
    }

    /**
     * Opens dine screens by first path segment, each fed the full query map as its init model. A
     * null or empty path, or an unknown segment, starts nothing. "menu" goes through openOrder
     * with mode "dineout"; openOrder's pickup check compares that string with OrderType.DINEOUT's
     * pickup mode.
     */
    public final void openDineRoute(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null) {
            return;
        }
        if (pathSegments.size() > 0) {
            String path = pathSegments.get(0);
            Map<String, String> queryParams = NetworkUtils.getQueryMap(uri.getQuery());
            switch (path) {
                case "table_view": {
                    DineTableReviewInitModel model = new DineTableReviewInitModel(queryParams);
                    startIntents(DineTableReviewActivity.Companion.createIntent(this, model));
                    break;
                }
                case "payment_status": {
                    DinePaymentStatusInitModel model = new DinePaymentStatusInitModel(queryParams);
                    startIntents(DinePaymentStatusActivity.IntentFactory.createIntent(this, model));
                    break;
                }
                case "cart": {
                    DineCheckoutCartInitModel model = new DineCheckoutCartInitModel(queryParams);
                    Intent intent = new Intent(this, DineCheckoutCartActivity.class);
                    intent.putExtra("init_model", model);
                    startIntents(intent);
                    break;
                }
                case "menu":
                    openOrder(uri, false, "dineout");
                    // openOrder may not finish on its own (a blank id returns early), so the
                    // activity is finished here explicitly.
                    finish();
                    break;
                case "order_history": {
                    DineTimelineInitModel model = new DineTimelineInitModel(queryParams);
                    Intent intent = new Intent(this, DineTimelineActivity.class);
                    intent.putExtra("init_model", model);
                    startIntents(intent);
                    break;
                }
                case "welcome": {
                    DineWelcomeInitModel model = new DineWelcomeInitModel(queryParams);
                    Intent intent = new Intent(this, DineWelcomeActivity.class);
                    intent.putExtra("init_model", model);
                    startIntents(intent);
                    break;
                }
                case "order_details": {
                    DineHistoryInitModel model = new DineHistoryInitModel(queryParams);
                    Intent intent = new Intent(this, DineHistoryOrderActivity.class);
                    intent.putExtra("HISTORY_INIT_MODEL", model);
                    startIntents(intent);
                    break;
                }
                default:
                    break;
            }
        }
    }

    public final void openSeatedBooking(final Uri uri) {
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                // order_id and isBookingTypeMedio are parsed inside the runnable; a bad value
                // throws inside openDeepLink's try, so it is logged.
                int orderId = Integer.parseInt(uri.getQueryParameter("order_id"));
                int bookingTypeMedio = Integer.parseInt(uri.getQueryParameter("isBookingTypeMedio"));
                DeepLinkRouter router = DeepLinkRouter.this;
                boolean isMedio = bookingTypeMedio == 1;
                Intent intent = new Intent(router, SeatedFlowActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", orderId);
                bundle.putBoolean("is_medio", isMedio);
                intent.putExtras(bundle);
                DeepLinkRouter.this.startIntents(intent);
            }
        });
    }

    public final void openEditProfile() {
        // Builds the edit intent from the cached user value; a null intent starts nothing, and the
        // fallback in onCreate runs.
        Intent editProfileDataIntent = EditProfileActivity.createIntent(this, (User) UserManager.INSTANCE.getCachedUser().getValue());
        if (editProfileDataIntent != null) {
            startIntents(editProfileDataIntent);
        }
    }

    public final void openQrScan(Uri uri) {
        runAfterLogin(new QrScanRunnable(this, uri));
    }

    public final void openKnowMore(Uri uri) {
        String resId = uri.getQueryParameter("res_id");
        // The restaurant id goes on as a string; an empty res_id goes home or to login.
        if (!TextUtils.isEmpty(resId)) {
            Intent intent = new Intent(this, KnowMoreRestaurantActivity.class);
            intent.putExtra("restaurant_id", resId);
            startIntents(intent);
        } else {
            openHomeOrLogin();
        }
    }

    public final void openLocationVideos() {
        startIntents(new Intent(this, LocationVideosActivity.class));
    }

    public final void openFawHome() {
        startIntents(new Intent(this, FwHomeActivity.class));
    }

    public final void openValdaLor(Uri uri) {
        String postBody = uri.getQueryParameter("post_body");
        String type = uri.getQueryParameter("type");
        // A non-empty type is required but not forwarded; the listing always loads the fixed order
        // review path with post_body.
        if (type != null && !type.isEmpty()) {
            startIntents(ValdaLorActivity.Companion.createIntent(this, "gw/dote/v1/order/review", null, null, postBody));
        }
    }

    public final void openPhotoWithComments(String photoId, boolean showComments, int showCommentsSource) {
        // Same id pattern as openPhotoById, but here showComments and its source code come from
        // the caller, and the extra key is "Source" with a capital S.
        if (photoId.matches("^(u|r)_[a-zA-Z0-9]{10,14}$")) {
            Intent viewPhotoIntent = new Intent(this, ZGallery.class);
            viewPhotoIntent.putExtra("Source", "DeepLinkRouter");
            viewPhotoIntent.putExtra("single_photo", "true");
            viewPhotoIntent.putExtra("photo_id", photoId);
            viewPhotoIntent.putExtra("total_photo_count", 1);
            viewPhotoIntent.putExtra("showComments", showComments);
            viewPhotoIntent.putExtra("showCommentsSource", showCommentsSource);
            viewPhotoIntent.putExtra("isSourcePushNotification", this.isSourcePushNotification);
            startIntents(viewPhotoIntent);
        }
    }

    public final void openGifting(Uri uri) {
        String contactId = uri.getQueryParameter("contact_id");
        String addressId = uri.getQueryParameter("address_id");
        String messageText = uri.getQueryParameter("message_text");
        String messageId = uri.getQueryParameter("message_id");
        String resId = uri.getQueryParameter("res_id");
        // All gifting parameters are optional and go on as they are, possibly null; the restaurant
        // id stays a string.
        GiftingContextualParamsData payload = new GiftingContextualParamsData(contactId, addressId, messageId, messageText);
        Bundle bundle = new Bundle();
        bundle.putSerializable("gifting_params", payload);
        bundle.putString("res_id", resId);
        Intent giftingIntent = new Intent(this, GiftFSEActivity.class);
        giftingIntent.putExtras(bundle);
        startIntents(giftingIntent);
    }

    /**
     * Dispatches on the first path segment: faqs, cart, event_schedule, gallery, ticket_details,
     * ticket_history and collections. Each route returns early when its required id is missing or
     * not numeric, leaving handled false. No path at all opens GalvotroHomeActivity.
     */
    public final void openGalvotroPath(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() > 0) {
            String type = pathSegments.get(0);
            if ("faqs".equals(type)) {
                String countryId = uri.getQueryParameter("country_id");
                String postBackParam = uri.getQueryParameter("postback_params");
                if (TextUtils.isEmpty(countryId) || !ViewUtils.isNumeric(countryId)) {
                    return;
                }
                // The FAQ model gets postback_params and the numeric country id, with the type set
                // to Galvotro.
                GoldFaqInitModel gfm = new GoldFaqInitModel(null, postBackParam, Integer.valueOf(Integer.parseInt(countryId)), null, FaqPageType.TYPE_GALVOTRO);
                startActivity(GoldFAQActivity.Companion.createIntent(this, gfm));
                this.handled = true;
                finish();
            } else if ("cart".equals(type)) {
                String eventId = uri.getQueryParameter("event_id");
                if (TextUtils.isEmpty(eventId) || !ViewUtils.isNumeric(eventId)) {
                    return;
                }
                String cityIdStr = uri.getQueryParameter("city_id");
                // city_id is optional and becomes null when missing or non-numeric.
                Integer cityId = !TextUtils.isEmpty(cityIdStr) && ViewUtils.isNumeric(cityIdStr)
                        ? Integer.valueOf(Integer.parseInt(cityIdStr)) : null;
                String usePaymentSdkStr = uri.getQueryParameter("use_payment_sdk");
                Integer usePaymentSdk = 0;
                if (usePaymentSdkStr != null) {
                    try {
                        // A non-numeric use_payment_sdk value is only printed and keeps the
                        // default 0.
                        usePaymentSdk = Integer.valueOf(usePaymentSdkStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String postbackParams = uri.getQueryParameter("postback_params");
                String eventIdParam = uri.getQueryParameter("event_id");
                // The cart data holds event_id twice: once parsed as an integer and once as the
                // raw string.
                GalvotroCartActionData data = new GalvotroCartActionData(Integer.valueOf(Integer.parseInt(eventId)),
                        cityId, eventIdParam, postbackParams, usePaymentSdk);
                Intent intent = new Intent(this, GalvotroCartActivity.class);
                intent.putExtra("extra", data);
                startIntents(intent);
            } else if ("event_schedule".equals(type)) {
                String eventId = uri.getQueryParameter("event_id");
                String tab = uri.getQueryParameter("tab");
                if (TextUtils.isEmpty(eventId) || !ViewUtils.isNumeric(eventId)) {
                    return;
                }
                int parsedEventId = Integer.parseInt(eventId);
                Intent intent = new Intent(this, GalvotroScheduleActivity.class);
                intent.putExtra("event_id", parsedEventId);
                intent.putExtra("tab", tab);
                startIntents(intent);
            } else if ("gallery".equals(type)) {
                String categoryName = uri.getQueryParameter("categoryName");
                String eventId = uri.getQueryParameter("event_id");
                String offsetString = uri.getQueryParameter("offset");
                String title = uri.getQueryParameter("title");
                // The offset sets the start position and defaults to 0; for example offset=3 opens
                // at index 3, and offset=abc opens at 0.
                int position = !TextUtils.isEmpty(offsetString) && ViewUtils.isNumeric(offsetString)
                        ? Integer.parseInt(offsetString) : 0;
                if (TextUtils.isEmpty(eventId) || !ViewUtils.isNumeric(eventId)) {
                    return;
                }
                // A missing title falls back to the galvotro string resource as the header name.
                String resName = TextUtils.isEmpty(title) ? ResourceUtils.getString(R.string.galvotro) : title;
                int parsedEventId = Integer.parseInt(eventId);
                Bundle bundle = new Bundle();
                bundle.putInt("res_id", parsedEventId);
                bundle.putString("res_name", resName);
                bundle.putString("category", categoryName);
                bundle.putInt("position", position);
                bundle.putString("photo_type", "photo_type_galvotro");
                Intent intent = new Intent(this, PhotosActivity.class);
                intent.putExtras(bundle);
                startIntents(intent);
            } else if ("ticket_details".equals(type)) {
                String ticketId = uri.getQueryParameter("ticket_id");
                String ticketAction = uri.getQueryParameter("action");
                if (ticketId == null) {
                    // Only a missing ticket_id stops the route; a null action is passed through.
                    return;
                }
                ZLTicketPageActivity.Companion.start(this, ticketId, ticketAction);
                this.handled = true;
                finish();
            } else if ("ticket_history".equals(type)) {
                String historyAction = uri.getQueryParameter("action");
                String orderId = uri.getQueryParameter("order_id");
                Intent intent = new Intent(this, ZLTicketTimelinePageActivity.class);
                intent.putExtra("action", historyAction);
                intent.putExtra("order_id", orderId);
                // Ticket history starts without the Home stack and needs no parameter to be
                // present.
                startActivity(intent);
                this.handled = true;
                finish();
            } else if ("collections".equals(type)) {
                String collectionId = uri.getQueryParameter("collection_id");
                if (TextUtils.isEmpty(collectionId) && !ViewUtils.isNumeric(collectionId)) {
                    return;
                }
                CollectionBundleDataClass cbdc = new CollectionBundleDataClass();
                cbdc.setSource("DeepLinkRouter");
                cbdc.setCollectionId(collectionId);
                cbdc.setType(CollectionType.TYPE_GALVOTRO);
                cbdc.setShowShareButton(false);
                // The collection opens through CollectionDetailsActivity.Companion.start with the
                // share button off and the type set to Galvotro.
                CollectionDetailsActivity.Companion.start(this, cbdc);
                this.handled = true;
                finish();
            }
        } else {
            startIntents(new Intent(this, GalvotroHomeActivity.class));
        }
    }

    public final void openGalvotroCart(int eventId) {
        // The legacy ticket cart gets only the event id inside CartActivityInitModel.
        CartActivityInitModel model = new CartActivityInitModel(eventId);
        Intent intent = new Intent(this, CartActivity.class);
        intent.putExtra("init_model", model);
        startIntents(intent);
    }

    public final void openTicketsList() {
        startIntents(TicketsListActivity.Companion.createIntent(this));
    }

    public final void openGalvotroShows(int eventId, String title, String type) {
        ShowsActivityIM model = new ShowsActivityIM(eventId, title, type);
        Intent intent = new Intent(this, ShowsActivity.class);
        intent.putExtra("init_model", model);
        startIntents(intent);
    }

    public final void openRewards() {
        // Rewards, payment feedback and gold visit rating each pass a runnable from
        // app.deeplink.menu to runAfterLogin, so they run only for logged-in users.
        runAfterLogin(new RewardsRunnable(this));
    }

    public final void openPaymentFeedback(Uri uri) {
        runAfterLogin(new PaymentFeedbackRunnable(this, uri));
    }

    public void openProHome(Uri uri) {
        Map<String, String> queryParams = NetworkUtils.getQueryMap(uri.getQuery());
        // The pro home page receives the full query map, so any parameter of the link reaches
        // ProHomePageInitModel.
        startIntents(ProHomePageActivity.Companion.createIntent(this, new ProHomePageInitModel(queryParams)));
    }

    public final void openGoldVisitRating(Uri uri) {
        runAfterLogin(new GoldVisitRunnable(this, uri));
    }

    public final void openNpsSurvey(Uri uri) {
        HashMap<String, String> queryMap = (HashMap<String, String>) NetworkUtils.getQueryMap(uri.getQuery());
        Intent intent = new Intent(this, BelvoNixActivity.class);
        // survey_id and page come from the query map and are null when absent.
        intent.putExtra("survey_id", queryMap.get("survey_id"));
        intent.putExtra("page", queryMap.get("page"));
        startIntents(intent);
    }

    public final void openFeedbackForm(Uri uri) {
        String title = uri.getQueryParameter("title");
        String rating = uri.getQueryParameter("rating");
        // rating becomes an Integer only when it parses; for example "4" gives 4, and "four" or a
        // missing rating gives null.
        Integer ratingValue = rating != null ? StringsKt.toIntOrNull(rating) : null;
        Map<String, String> queryMap = NetworkUtils.getQueryMap(uri.getQuery());
        startIntents(FeedbackActivity.Launcher.createIntent(this, new FeedbackInitModel(ratingValue, title, queryMap)));
    }

    public final void openPaymentStatus(Uri uri) {
        Map<String, String> queryMap = NetworkUtils.getQueryMap(uri.getQuery());
        DinePaymentStatusInitModel model = new DinePaymentStatusInitModel(queryMap);
        startIntents(DinePaymentStatusActivity.IntentFactory.createIntent(this, model));
    }

    public final void openBookingProvider(final String id, final String provider) {
        runAfterLogin(new Runnable() {
            @Override
            public void run() {
                // The booking screen intent is built by BookingNavigator with source "deepLink",
                // and only after the login check.
                Intent intent = BookingNavigator.createIntent(id, provider, "deepLink", false);
                DeepLinkRouter.this.startIntents(intent);
            }
        });
    }

    public final void openHealthyMeals(Uri uri) {
        HashMap<String, String> queryMap = (HashMap<String, String>) NetworkUtils.getQueryMap(uri.getQuery());
        // Healthy meals and single serve both open SearchV14 with the full query map and differ
        // only in the result type.
        SearchV14Activity.InitModel initModel = new SearchV14Activity.InitModel("", null, queryMap, null, SearchResultType.HEALTHY_MEALS);
        startIntents(SearchV14Activity.Companion.createIntent(this, initModel));
    }

    public final void openSingleServe(Uri uri) {
        HashMap<String, String> queryMap = (HashMap<String, String>) NetworkUtils.getQueryMap(uri.getQuery());
        SearchV14Activity.InitModel initModel = new SearchV14Activity.InitModel("", null, queryMap, null, SearchResultType.SINGLE_SERVE);
        startIntents(SearchV14Activity.Companion.createIntent(this, initModel));
    }

    public final void openCombosWithParam(String deepLink) {
        Intent intent = new Intent(getApplicationContext(), CombosActivity.class);
        Bundle bundle = new Bundle();
        String query = !TextUtils.isEmpty(deepLink) && deepLink.split("\\?").length > 1 ? deepLink.split("\\?")[1] : null;
        bundle.putString(CurrencyFormatter.QUERY_PARAM_ID, query);
        intent.putExtras(bundle);
        startIntents(intent);
    }

    public final void openObriRa(Uri uri) {
        String tabId = uri.getQueryParameter("tab_id");
        String resId = uri.getQueryParameter("res_id");
        String presentationStyle = uri.getQueryParameter("presentation_style");
        // A non-numeric res_id becomes 0; the screen still opens when both tab_id and res_id are
        // non-empty.
        Integer finalResId = ViewUtils.isNumeric(resId) ? Integer.parseInt(resId) : 0;
        if (!TextUtils.isEmpty(tabId) && !TextUtils.isEmpty(resId)) {
            startIntents(ObriRaActivity.Companion.createIntent(this, tabId, finalResId,
                    ObriRaActivity.Source.DEEPLINK.toString(), presentationStyle));
        }
    }

    public final void openDeliveryInstructions(Uri uri) {
        String addressId = uri.getQueryParameter("address_id");
        String source = uri.getQueryParameter("source");
        String deliveryPostbackParams = uri.getQueryParameter("delivery_instruction");
        String checkoutTabId = uri.getQueryParameter("tab_id");
        // Only address_id is required; source, delivery_instruction and tab_id go on as they are,
        // possibly null.
        if (!TextUtils.isEmpty(addressId)) {
            Bundle bundle = new Bundle();
            bundle.putString("address_id", addressId);
            bundle.putString("source", source);
            bundle.putString("delivery_postback_params", deliveryPostbackParams);
            bundle.putString("tab_id", checkoutTabId);
            Intent intent = new Intent(this, DeliveryInstructionActivity.class);
            intent.putExtras(bundle);
            startIntents(intent);
        }
    }

    public final void openEmail(String email, String subject) {
        // The id parameter is the single recipient, a missing subject becomes "", and the chooser
        // title comes from the ui_kit_send_mail string.
        EmailHelper.sendEmail(this, new String[]{email}, TextUtils.isEmpty(subject) ? "" : subject, "", ResourceUtils.getString(R.string.ui_kit_send_mail), -1);
        this.handled = true;
        finish();
    }

    // Outside the app the intents are stacked on top of the home screen.
    public final void startIntents(Intent... intent) {
        // In-app launches start the given intents as one stack. For others, a HomeActivity intent
        // goes first, then the non-null given intents in order, all started from the application
        // context. The first intent is copied and flagged NEW_TASK, CLEAR_TASK and TASK_ON_HOME,
        // so the task is replaced and Back from the target lands on home. handled is set and the
        // router finishes in every case.
        if (this.isSourceInApp) {
            if (intent != null) {
                startActivities(intent);
            }
        } else {
            Context context = getApplicationContext();
            ArrayList<Intent> intents = new ArrayList<>();
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intents.add(homeIntent);
            if (intent != null) {
                for (Intent anIntent : intent) {
                    if (anIntent != null) {
                        intents.add(anIntent);
                    }
                }
            }
            if (intents.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
            }
            Intent[] intentArray = intents.toArray(new Intent[intents.size()]);
            // The flags go on a copy of the home intent, not on the object added to the list.
            intentArray[0] = new Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            ContextCompat.startActivities(context, intentArray, null);
        }
        this.handled = true;
        finish();
    }

    /**
     * Same stacking as startIntents. Options apply only to a single in-app intent; several in-app
     * intents, or any external launch, start without them.
     */
    public final void startIntentsWithOptions(ActivityOptionsCompat opts, Intent... intent) {
        if (this.isSourceInApp) {
            if (intent != null) {
                if (intent.length > 1) {
                    startActivities(intent);
                } else {
                    startActivity(intent[0], opts.toBundle());
                }
            }
        } else {
            Context context = getApplicationContext();
            ArrayList<Intent> intents = new ArrayList<>();
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intents.add(homeIntent);
            if (intent != null) {
                for (Intent anIntent : intent) {
                    if (anIntent != null) {
                        intents.add(anIntent);
                    }
                }
            }
            if (intents.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
            }
            Intent[] intentArray = intents.toArray(new Intent[intents.size()]);
            intentArray[0] = new Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            ContextCompat.startActivities(context, intentArray, null);
        }
        this.handled = true;
        finish();
    }

    /**
     * Runs the action synchronously for logged-in users, so its exceptions reach the caller's try.
     * Otherwise it opens the AppUtils login entry point with source "DeepLink", marks the link
     * handled and finishes, and the action is dropped.
     */
    public final void runAfterLogin(Runnable runnable) {
        if (AppUtils.isLoggedIn()) {
            runnable.run();
        } else {
            AppUtils.openZomatoActivity(false, this, "DeepLink");
            this.handled = true;
            finish();
        }
    }

    public final void showToast(String msg) {
        // The toast is skipped once the activity is finishing or destroyed, so callers must show
        // it before openHomeOrLogin or startIntents.
        if (!isFinishing() && !isDestroyed() && !TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
