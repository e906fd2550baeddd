package app.location;

import android.text.TextUtils;

import app.utils.Prefs;
import app.location.core.LocationController;
import app.location.core.SessionIdHolder;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;

import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.zomato.zdatakit.response.Place;

import java.util.Map;

/**
 * Helper to track location and ordering events.
 *
 * Integers are stored as strings.
 */
public class LocationAnalytics {

    // region events

    /**
     * Tracks home location request event.
     *
     * @param serviceable         Is address serviceable.
     * @param locationProvider    How was location found.
     * @param locationPermission  Is location permission granted.
     * @param callToCart          Cart call value.
     * @param orderHistoryLaunch  Order history launch value.
     * @param locationPermPrompt  Location permission prompt value.
     */
    public static void trackHomeLocationRequest(
            String serviceable,
            String locationProvider,
            String locationPermission,
            String callToCart,
            String orderHistoryLaunch,
            String locationPermPrompt
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = createPlaceEvent();
        event.eventName = "HomeLocationRequest";

        // Slots 12 to 17 follow the place fields that createPlaceEvent fills, so they must not
        // reuse slots 1 to 12 without replacing that data.
        event.variable4 = SessionIdHolder.helper.getSessionId();
        // This overwrites slot 12, which createPlaceEvent set to the place serviceability.
        event.putVariable(12, locationPermission);
        event.putVariable(13, serviceable);
        event.putVariable(14, locationProvider);
        event.putVariable(15, callToCart);
        event.putVariable(16, orderHistoryLaunch);
        event.putVariable(17, locationPermPrompt);

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks app launch location event.
     *
     * @param isServiceable Is delivery serviceable for the location?
     */
    public static void trackAppLaunchLocation(boolean isServiceable) {
        SessionIdHolder.Companion sessionHelper = SessionIdHolder.helper;
        // A new session id is generated before this event, so it and later events carry the new
        // id.
        sessionHelper.generateSessionId();

        // The stored timestamp must be a valid long; a non-numeric value makes parseLong throw. It
        // defaults to "0".
        String oldTimestamp = Prefs.getString("timestamp", "0");
        long timestamp = Long.parseLong(oldTimestamp);
        String timestampString = String.valueOf(timestamp);

        AnalyticsEvent.AnalyticsEventBuilder event = createPlaceEvent();
        event.eventName = "AppLaunchLocation";

        event.variable4 = sessionHelper.getSessionId();
        // The flag is sent as "1" or "0", matching the other integer flags stored as strings.
        event.putVariable(12, isServiceable ? "1" : "0");
        event.putVariable(13, timestampString);

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks location home prompt impression event.
     *
     * @param locProvider  location provider
     * @param serviceable  serviceability
     * @param locPromptCellId  Cell id for the prompt.
     */
    public static void trackLocationHomePromptImpression(
            String locProvider,
            String serviceable,
            String locPromptCellId
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        // The base event fills slots 1 to 3, so the prompt data starts at slot 4.
        event = createBaseEvent();
        event.eventName = "LocationHomePromptImpression";
        event.variable4 = SessionIdHolder.helper.getSessionId();
        event.variable5 = locProvider;
        event.variable6 = serviceable;
        event.putVariable(7, locPromptCellId);

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks location home prompt button tapped event.
     *
     * @param locProvider  location provider
     * @param serviceable  serviceability
     * @param locPromptCellId  Cell id for the prompt.
     * @param buttonCellId  Cell id for the button.
     */
    public static void trackLocationHomePromptTapped(
            String locProvider,
            String serviceable,
            String locPromptCellId,
            String buttonCellId
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = createBaseEvent();
        event.eventName = "LocationHomePromptTapped";
        event.variable4 = SessionIdHolder.helper.getSessionId();
        event.variable5 = locProvider;
        event.variable6 = serviceable;
        event.putVariable(7, locPromptCellId);
        event.putVariable(8, buttonCellId);

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks o2 menu hero item impression.
     *
     * @param resId   restaurant id
     * @param eerId   current eer id or empty
     */
    public static void trackJumboMenuHeroImpression(String resId, String eerId) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        // A plain builder is used, so slots 1 to 3 carry only the values set here, without
        // location data.
        event = AnalyticsEvent.builder();

        event.eventName = "JumboEnameO2MenuHeroItemImpression";
        event.variable1 = resId;
        event.variable2 = eerId;

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks o2 taxes and charges popup shown.
     *
     * @param resId  restaurant id
     * @param eerId  current eer id or empty
     */
    public static void trackJumboTaxesPopupShown(int resId, String eerId) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = AnalyticsEvent.builder();

        event.eventName = "JumboEnameO2TaxesAndChargesPopUpShown";
        event.variable1 = String.valueOf(resId);
        event.variable2 = eerId;

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks an extra delivery instruction sent with an order.
     *
     * @param resId    restaurant id
     * @param extraId  id of the extra instruction
     * @param title    its title
     */
    public static void trackExtraInstruction(int resId, int extraId, String title) {
        AnalyticsEvent.AnalyticsEventBuilder event = AnalyticsEvent.builder();
        event.eventName = "O2ExtraInstructionSelected";
        event.variable1 = String.valueOf(resId);
        event.variable2 = String.valueOf(extraId);
        event.variable3 = title == null ? "" : title;
        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks o2 item extras selected.
     *
     * @param parentId  parent item id
     * @param at20Rank  rank value
     * @param at20Eet   eet value
     */
    public static void trackJumboExtrasSelection(int parentId, int at20Rank, String at20Eet) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = AnalyticsEvent.builder();

        event.eventName = "JumboEnameO2ExtrasSelection";
        event.variable1 = String.valueOf(parentId);
        event.variable2 = String.valueOf(at20Rank);
        event.variable3 = at20Eet;

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks resfeatures closed event.
     *
     * @param resId  restaurant id
     * @param resName  restaurant name
     * @param cartType  cart type
     */
    public static void trackResFeaturesClosed(
            String resId,
            String resName,
            String cartType
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = AnalyticsEvent.builder();
        event.eventName = "ResFeaturesClosed";

        event.variable1 = resId;
        event.variable2 = resName;
        event.variable3 = cartType;

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks runnr tip amount tapped event.
     *
     * @param resId  restaurants id
     * @param tipType  tip type string
     * @param tipAmount  tip amount selected
     * @param displaySlab  slab flag
     */
    public static void trackO2RunnrTipTapped(
            int resId,
            String tipType,
            double tipAmount,
            boolean displaySlab
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = AnalyticsEvent.builder();
        event.eventName = "O2RunnrTipAmountTapped";

        event.variable1 = String.valueOf(resId);
        event.variable2 = tipType;
        // Sent as Java's double text, e.g. 20.0 becomes "20.0". Slot 4 is left empty.
        event.variable3 = String.valueOf(tipAmount);
        event.variable5 = String.valueOf(displaySlab);

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks quick meals different restaurant popup events.
     *
     * @param source  entry point id
     * @param cartRestId  current cart res id
     * @param itemResId  item res id
     * @param response  shown (0), yes tapped (1) or no tapped (2)
     */
    public static void trackQuickMealsDifferentRestaurantPopup(
            int source,
            int cartRestId,
            int itemResId,
            int response
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;
        String eventName;

        // Any response other than 0, 1 or 2 is still tracked, with an empty event name.
        eventName = "";
        switch (response) {
            case 0: // shown
                eventName = "O2QuickMealsDifferentRestaurantPopupShown";
                break;
            case 1:
                eventName = "O2QuickMealsDifferentRestaurantPopupYesClicked";
                break;
            case 2:
                eventName = "O2QuickMealsDifferentRestaurantPopupNoClicked";
                break;
        }

        event = AnalyticsEvent.builder();
        event.eventName = eventName;

        event.variable1 = String.valueOf(source);
        event.variable2 = String.valueOf(cartRestId);
        event.variable3 = String.valueOf(itemResId);

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks hiding of the full cart loader.
     *
     * @param action  action value
     */
    public static void trackO2CartLoaderHidden(
            int action
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = AnalyticsEvent.builder();
        event.eventName = "O2CartFullLoaderHidden";

        event.variable1 = String.valueOf(action);

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks a treats plan being added to or removed from the cart.
     *
     * @param added  whether the plan was added
     * @param planId  plan id
     */
    public static void trackTreatsPlanCartChange(
            boolean added,
            int planId
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = AnalyticsEvent.builder();
        // One method covers both directions; the page name is fixed to the cart page.
        event.eventName = added ? "O2TreatsPlanAddedToCart" : "O2TreatsPlanRemovedFromCart";

        event.variable1 = String.valueOf(planId);
        event.variable2 = "O2CartPage";

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks invalid location event.
     *
     * @param view  entry point view name
     * @param method  invalid location extraction method
     */
    public static void trackInvalidLocation(
            String view,
            String method
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = AnalyticsEvent.builder();
        event.eventName = "InvalidLocationEvent";

        event.variable1 = view;
        event.variable2 = method;

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks inapp update request event.
     *
     * @param canUpdate  result callback
     * @param result  result callback
     * @param updateAvailability  result callback
     */
    public static void trackInAppUpdate(
            String canUpdate,
            String result,
            String updateAvailability
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = AnalyticsEvent.builder();
        event.eventName = "inAppUpdate";

        event.variable1 = canUpdate;
        event.variable2 = result;
        event.variable3 = updateAvailability;

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks crystal app update impression event.
     *
     * @param source  source of update
     * @param zorderId  order id
     */
    public static void trackO2CrystalUpdateImpression(
            String source,
            String zorderId
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = AnalyticsEvent.builder();
        event.eventName = "O2CrystalAppUpdateImpression";

        event.variable1 = source;
        event.variable2 = zorderId;

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks crystal app update success event.
     *
     * @param source  source of update
     * @param zorderId  order id
     */
    public static void trackO2CrystalUpdateSuccess(
            String source,
            String zorderId
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = AnalyticsEvent.builder();
        event.eventName = "O2CrystalAppUpdateSuccess";

        event.variable1 = source;
        event.variable2 = zorderId;

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks POR tap on menu page.
     *
     * @param resId  restaurant id
     * @param source  entry
     * @param cartType  cart type
     * @param orderMode  order mode
     * @param isCartEmpty  is Cart empty
     */
    public static void trackO2MenuPorTapped(
            String resId,
            String source,
            String cartType,
            String orderMode,
            boolean isCartEmpty
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = AnalyticsEvent.builder();
        event.eventName = "O2MenuPORTapped";

        event.variable1 = resId;
        event.variable2 = source;
        event.variable3 = cartType;
        event.variable4 = orderMode;
        // Sent as "true" or "false", unlike the "1"/"0" flags of the location events.
        event.variable5 = isCartEmpty ? "true" : "false";

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks menu drop off.
     *
     * @param res_id  restaurant id
     * @param res_name  restaurant name
     * @param cat_present  the categories present on this menu
     * @param orders_present  the order mode tabs present
     * @param cart_type  the cart user was in
     * @param song_playing  song playing value
     */
    public static void trackMenuDropOff(
            String res_id,
            String res_name,
            String cat_present,
            String orders_present,
            String cart_type,
            String song_playing
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = AnalyticsEvent.builder();
        event.eventName = "MenuDropOff";

        event.variable1 = res_id;
        event.variable2 = res_name;
        event.variable3 = cat_present;
        event.variable4 = orders_present;
        event.variable5 = cart_type;
        event.variable6 = song_playing;

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /**
     * Tracks the menu being left.
     *
     * @param resId  restaurant id
     * @param resType  the menu's kind: RES_ORDER or RES_TAKEAWAY
     * @param bundleContext  the context the menu was opened with, or empty
     */
    public static void trackMenuExit(String resId, String resType, String bundleContext) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = AnalyticsEvent.builder();
        event.eventName = "MenuExit";

        event.variable1 = resId;
        event.variable2 = resType;
        event.variable3 = bundleContext;

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    public static void trackHomePreciseLocationImpression(String source) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = createPlaceEvent();

        event.eventName = "HomeSetPreciseLocationImpression";
        event.variable4 = source;
        // Here slot 4 holds the source and the session id goes to slot 13, not slot 4 as in the
        // other place events.
        event.putVariable(13, SessionIdHolder.helper.getSessionId());

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /** A login that a restaurant page asked for succeeded: the restaurant, the card shown and the page's context. */
    public static void logLoginSuccess(String resId, String card, String bundleContext) {
        AnalyticsEvent.AnalyticsEventBuilder event = AnalyticsEvent.builder();
        event.eventName = "ResPageLoginSuccess";
        event.variable1 = resId;
        event.variable2 = card;
        event.variable3 = bundleContext;
        AnalyticsTracker.trackEvent(event.build(), "");
    }

    /** A location picked from a list: the list's source, the location's type, its address id and its one-based position. */
    public static void trackLocationSelected(String source, String locationType, String addressId, String position) {
        AnalyticsEvent.AnalyticsEventBuilder event = createPlaceEvent();
        event.eventName = "LocationSelected";
        event.variable4 = SessionIdHolder.helper.getSessionId();
        event.putVariable(13, source);
        event.putVariable(14, locationType);
        event.putVariable(15, addressId);
        event.putVariable(16, position);
        AnalyticsTracker.trackEvent(event.build(), "");
    }

    public static void trackHomePreciseLocationClicked(String source, int shouldShow) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = createPlaceEvent();

        event.eventName = "HomeSetPreciseLocationActionClicked";
        event.variable4 = source;
        // Slot 12 overwrites the serviceability set by createPlaceEvent.
        event.putVariable(12, String.valueOf(shouldShow));
        event.putVariable(13, SessionIdHolder.helper.getSessionId());

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    public static void trackTwoStepRatingFirst(
            boolean isPositive, String session
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;
        event = AnalyticsEvent.builder();
        event.eventName = "TwoStepRatingPrompt";

        event.variable1 = "First Prompt";
        event.variable2 = isPositive ? "YES" : "NO";
        event.variable3 = session;

        AnalyticsTracker.trackEvent(event.build(), "Rating Prompt");
    }

    public static void trackTwoStepRatingSecond(
            boolean isMarketApp, boolean showFeedbackPrompt, String source
    ) {
        AnalyticsEvent.AnalyticsEventBuilder event;
        event = AnalyticsEvent.builder();
        event.eventName = "TwoStepRatingPrompt";

        event.variable1 = "Second Prompt";
        event.variable2 = isMarketApp ? "YES" : "NO";
        // Slot 3 is left empty in the second prompt.
        event.variable4 = showFeedbackPrompt ? "Feedback Prompt" : "App Store Prompt";
        event.variable5 = source;

        AnalyticsTracker.trackEvent(event.build(), "Rating Prompt");
    }

    public static void trackSavedAddressDelete(ZomatoLocation location, String src) {
        // Uses the address id when the location id is null or 0; e.g. location id 0 and address id
        // 42 gives 42.
        int saveLocationId = location.getLocationId() == null || location.getLocationId() == 0 ? location.getAddressId() : location.getLocationId();
        Place place = location.getPlace();

        AnalyticsEvent.AnalyticsEventBuilder event;
        event = createBaseEvent();

        // A nonzero address id marks a saved address; otherwise it is a saved location.
        event.eventName = location.getAddressId() != 0 ? "SavedAddressDeleteTapped" : "SavedLocationDeleteTapped";
        event.variable4 = src;
        event.variable5 = place == null ? "" : place.getPlaceId();
        event.variable6 = place == null ? "" : place.getPlaceType();

        event.putVariable(7, place == null ? "" : place.getPlaceCellId());
        // With no place, slot 8 is null rather than empty, unlike the other place fields.
        event.putVariable(8, place == null ? null : String.valueOf(place.isO2Serviceablity() ? 1 : 0));
        event.putVariable(9, String.valueOf(saveLocationId));
        event.putVariable(10, String.valueOf(location.getEntityId()));
        event.putVariable(11, location.getEntityType());

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    public static void trackSavedAddressEdit(ZomatoLocation location, String src) {
        int saveLocationId = location.getLocationId() == null || location.getLocationId() == 0 ? location.getAddressId() : location.getLocationId();
        Place place = location.getPlace();

        AnalyticsEvent.AnalyticsEventBuilder event;
        event = createBaseEvent();

        event.eventName = location.getAddressId() != 0 ? "SavedAddressEditTapped" : "SavedLocationEditTapped";
        event.variable4 = src;
        event.variable5 = place == null ? "" : place.getPlaceId();
        event.variable6 = place == null ? "" : place.getPlaceType();

        event.putVariable(7, place == null ? "" : place.getPlaceCellId());
        event.putVariable(8, place == null ? null : String.valueOf(place.isO2Serviceablity() ? 1 : 0));
        event.putVariable(9, String.valueOf(saveLocationId));
        event.putVariable(10, String.valueOf(location.getEntityId()));
        event.putVariable(11, location.getEntityType());

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    public static void trackAddressBookCreate(LocationSearchSource entryPoint, String source) {
        AnalyticsEvent.AnalyticsEventBuilder event;

        event = createPlaceEvent();
        event.eventName = "AddressBookCreateSession";
        event.variable4 = source;
        // entryPoint must not be null. Slot 13 follows the twelve slots createPlaceEvent fills.
        event.putVariable(13, entryPoint.getSource());

        AnalyticsTracker.trackEvent(event.build(), "");
    }

    // endregion

    // region events helpers

    public static AnalyticsEvent.AnalyticsEventBuilder createBaseEvent() {
        AnalyticsEvent.AnalyticsEventBuilder event;
        LocationController.LocationHelper helper;
        String lat1;
        String lon1;

        event = AnalyticsEvent.builder();
        helper = LocationController.helper;

        event.variable1 = String.valueOf(helper.isLocationEnabled() ? 1 : 0);
        event.variable2 = String.valueOf(helper.hasFineLocationPermission() ? 1 : 0);

        lat1 = Prefs.getString("lat1", "");
        lon1 = Prefs.getString("lon1", "");

        event.variable3 = !TextUtils.isEmpty(lat1) && !TextUtils.isEmpty(lon1)
                ? lat1 + "," + lon1 : "";

        return event;
    }

    /**
     * Extends the base event with place and location data in slots 5 to 12; callers add their own
     * fields after these.
     */
    public static AnalyticsEvent.AnalyticsEventBuilder createPlaceEvent() {
        AnalyticsEvent.AnalyticsEventBuilder event;

        LocationController.LocationHelper helper = LocationController.helper;
        Place place = helper.getPlace();
        ZomatoLocation location = helper.getLocationOrNull();

        event = createBaseEvent();

        // put everything in order!
        event.variable5 = place == null ? "" : place.getPlaceId();
        event.variable6 = place == null ? "" : place.getPlaceType();
        event.putVariable(7, place == null ? "" : place.getPlaceCellId());
        // The address id is always written, even when there is no place or location.
        event.putVariable(8, String.valueOf(helper.getAddressId()));
        event.putVariable(9, location == null ? "" : String.valueOf(location.getLocationId()));
        event.putVariable(10, location == null ? "" : String.valueOf(location.getEntityId()));
        event.putVariable(11, location == null ? "" : location.getEntityType());
        // With no place, slot 12 is null rather than empty.
        event.putVariable(12, place == null ? null : String.valueOf(place.isO2Serviceablity() ? 1 : 0));

        return event;
    }

    public static void trackJadImpression(Map<String, String> eventData) {
        // The caller's map is changed in place; its "action" entry is overwritten. It must be
        // mutable.
        eventData.put("action", "impression");
        AnalyticsTracker.sendMapEventWithExtra("jadtracking", eventData, "");
    }

    // endregion
}
