/*
 * Reports user actions to analytics through three channels. Every method works only on its
 * arguments and on values it reads at call time, and nothing is stored between calls.
 * Numbered-slot events come from AnalyticsEvent.builder(), are filled through setVariable1 to
 * setVariable6 (slot 7 through putVariable) and go to
 * app.analytics.AnalyticsTracker.trackEventWithTag with an empty tag. Keyed events start from
 * createEvent, which stamps location, place, country and device properties, and go to
 * CleverTapTracker.INSTANCE.trackEvent. Map-based ZAnalyticEvent objects serve screen views and
 * the gold plan buy tap. Many slot methods choose a PU or O2 name from an isReordering flag.
 */
package app.location;

import app.analytics2.AnalyticsEvent;
import app.analytics4.AnalyticsHelper;
import app.analytics5.CleverTapTracker;
import app.analytics5.SessionApi;
import app.analytics5.SessionManager;
import app.analytics5.ZAnalyticEvent;
import app.location.core.LocationController;
import app.util.TrackingStringsKt;
import app.utils.Prefs;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.newpromos.repo.model.Voucher;
import com.zomato.commons.common.CleverTapEvent;

import java.util.HashMap;
import java.util.Objects;

/**
 * Has only static methods and no fields. Its simple name is the same as
 * app.analytics.AnalyticsTracker, so every reference to that other class below is written with its
 * package, while AnalyticsTracker.createEvent here means this class.
 */
public class AnalyticsTracker {

    /**
     * Slot 1 holds the amount saved as text, slot 2 the freebie name and slot 3 the success digit;
     * for example (150, "Dessert", true) sends JumboEnameO2PromoCodeApplied with "150", "Dessert"
     * and "1".
     */
    public static void trackJumboPromoCodeApplied(int amountSaved,
                                                  String freebieName,
                                                  boolean isSuccess) {
        // OrderSDK must be initialised
        Objects.requireNonNull(OrderSDK.getInstance());
        // When OrderSDK.getInstance() returns null, requireNonNull has already thrown
        // NullPointerException, so no event is built or sent; the instance is not used beyond that
        // check.
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
        analyticsEventBuilder.setEventName("JumboEnameO2PromoCodeApplied");
        analyticsEventBuilder.setVariable1(String.valueOf(amountSaved));
        analyticsEventBuilder.setVariable2(freebieName);
        // The flag is first mapped to the int 1 or 0 and then to text, so the slot holds "1" or
        // "0", never "true" or "false".
        analyticsEventBuilder.setVariable3(String.valueOf(isSuccess ? 1 : 0));
        // The empty string is the tag passed with every slot event in this file; changing it here
        // affects only this event.
        app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
    }

    /**
     * Starting point for every keyed event in this file, whether called directly or through
     * buildCleverTapEvent. Coordinates and city id are read from LocationController.Companion,
     * place type and id plus country id and name from PaymentDialogListener's static getters, and
     * Device_ID from Prefs.getAppId(). All of these are read when the event is built, so the event
     * reflects the state at that moment. The event is only returned; callers add their properties
     * and must send it themselves.
     */
    public static CleverTapEvent createEvent(String name) {
        LocationController.LocationHelper locationHelper = LocationController.Companion;
        // The city id here comes from LocationController, while trackScreenView takes its city id
        // from PaymentDialogListener instead.
        CleverTapEvent event = new CleverTapEvent(name, locationHelper.getLatitude(), locationHelper.getLongitude(), locationHelper.getCityId());
        event.setPlace(PaymentDialogListener.getPlaceType(), PaymentDialogListener.getPlaceId());
        event.putProperty("Country_ID", PaymentDialogListener.getCountryId());
        event.putProperty("Country_Name", PaymentDialogListener.getCountryName());
        // Device_ID carries the same Prefs.getAppId() value that trackScreenView sends under
        // device_id.
        event.putProperty("Device_ID", Prefs.getAppId());
        return event;
    }

    /** An event from createEvent with two more properties, for example a key and a value shown. */
    public static CleverTapEvent buildCleverTapEvent(String name, String key1, Object value1,
                                                     String key2, Object value2) {
        // Each putProperty call works on the value returned by the previous one, and the result is
        // returned unsent; callers add more properties and pass it to
        // CleverTapTracker.INSTANCE.trackEvent. For example ("Gold_Plan_Page_Viewed",
        // "Page_Source", "home", "Title", "Gold") gives the createEvent properties plus
        // Page_Source and Title.
        return createEvent(name).putProperty(key1, value1).putProperty(key2, value2);
    }

    /**
     * Builds a map-based event named after the screen, holding the city id, device id and user id,
     * with appsflyerEnabled set and every other builder flag left as the builder sets it.
     */
    public static void trackScreenView(String screenName) {
        // A fresh map per call, so events from separate screen views never share data.
        HashMap<String, Object> map = new HashMap<>();
        map.put("CityID", PaymentDialogListener.getCityId());
        map.put("device_id", Prefs.getAppId());
        map.put("UserID", Prefs.getUid());
        ZAnalyticEvent.Builder builder = ZAnalyticEvent.builder();
        builder.eventData = map;
        builder.eventName = screenName;
        builder.appsflyerEnabled = true;
        // The built event is handed only to AnalyticsHelper.addDeviceInfo; this method keeps no
        // reference to it and returns nothing.
        AnalyticsHelper.addDeviceInfo(builder.build());
    }

    /**
     * Shared slot event behind trackEvent, trackPromoApplied and logEvent. The six variables fill
     * slots 1 to 6 in order and resId fills slot 7. Arguments go to the builder unchanged, so a
     * null argument reaches its slot as null; logEvent passes null for all seven.
     */
    public static void trackCustomEvent(String eventName,
                                        String variable1,
                                        String variable2,
                                        String variable3,
                                        String variable4,
                                        String variable5,
                                        String variable6,
                                        String resId) {
        // A fresh builder per call, so slot values never carry over from an earlier event.
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
        analyticsEventBuilder.setEventName(eventName);
        analyticsEventBuilder.setVariable1(variable1);
        analyticsEventBuilder.setVariable2(variable2);
        analyticsEventBuilder.setVariable3(variable3);
        analyticsEventBuilder.setVariable4(variable4);
        analyticsEventBuilder.setVariable5(variable5);
        analyticsEventBuilder.setVariable6(variable6);
        // Every other slot in this file is set through a named setter, and slot 7 is the only one
        // set by index.
        analyticsEventBuilder.putVariable(7, resId);
        app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
    }

    /**
     * A cart event with seven values; the seventh goes to slot 7, as in trackCustomEvent.
     */
    public static void trackEvent(String eventName,
                                  String variable1,
                                  String variable2,
                                  String variable3,
                                  String variable4,
                                  String variable5,
                                  String variable6,
                                  String variable7) {
        // No value is converted here, so a null variable7 reaches slot 7 as null.
        trackCustomEvent(eventName, variable1, variable2, variable3, variable4, variable5, variable6, variable7);
    }

    /**
     * The cart's summary, sent to CleverTap when the order is placed.
     */
    public static void trackCartSummary(String grandTotal,
                                        String delivery,
                                        String minOrderValue,
                                        String promoType,
                                        String subtotal,
                                        String location,
                                        String promoCode,
                                        String paymentId,
                                        String orderType,
                                        String resName,
                                        String resId,
                                        String openStatus,
                                        String averageRating,
                                        String subSubtotal,
                                        String totalAmount,
                                        String currencyCode,
                                        String deliveryAddress,
                                        String cuisines,
                                        String priceRange,
                                        String averageDeliveryTime,
                                        String exclusivePlatform,
                                        String isExclusive,
                                        boolean isSingleServe) {
        // Grand_Total and Delivery are the two properties set through buildCleverTapEvent; each
        // remaining argument gets its own key below. Discounted_Subtotal takes subtotal while
        // Subtotal takes subSubtotal, and Place_Type is a separate property from the place that
        // createEvent sets through setPlace.
        CleverTapEvent event = buildCleverTapEvent("O2_Cart_Summary", "Grand_Total", grandTotal, "Delivery", delivery);
        event.putProperty("MOQ", minOrderValue);
        event.putProperty("Promo_Type", promoType);
        event.putProperty("Discounted_Subtotal", subtotal);
        event.putProperty("Place_Type", location);
        event.putProperty("Promo_Code", promoCode);
        event.putProperty("Payment_ID", paymentId);
        event.putProperty("Order_Type", orderType);
        event.putProperty("Restaurant_Name", resName);
        event.putProperty("Restaurant_ID", resId);
        event.putProperty("Restaurant_Open", openStatus);
        event.putProperty("Rating", averageRating);
        event.putProperty("Subtotal", subSubtotal);
        event.putProperty("Total_Amount", totalAmount);
        event.putProperty("Currency_Code", currencyCode);
        event.putProperty("Delivery_Address", deliveryAddress);
        event.putProperty("Cuisines", cuisines);
        event.putProperty("Price_Range", priceRange);
        event.putProperty("Delivery_Time", averageDeliveryTime);
        event.putProperty("Exclusive_Platform", exclusivePlatform);
        event.putProperty("Is_Exclusive", isExclusive);
        // The only non-string argument is sent as "1" or "0" text, matching the string form of the
        // other values in this event.
        event.putProperty("Single_Serve", isSingleServe ? "1" : "0");
        CleverTapTracker.INSTANCE.trackEvent(event);
    }

    /**
     * The order confirmation dismissed without placing the order, with the button that closed it.
     */
    public static void trackConfirmationCancelled(String resId,
                                                  String orderCost,
                                                  String paymentType,
                                                  String voucherCode,
                                                  String orderType,
                                                  String isGoldAdded,
                                                  String selectedCta) {
        // Each argument is stored under its own key exactly as given, with no conversion, so text
        // such as the selected button label arrives unchanged and a null stays null.
        CleverTapEvent event = AnalyticsTracker.createEvent("O2_Order_Confirmation_Cancelled");
        event.putProperty("Restaurant_ID", resId);
        event.putProperty("Order_Cost", orderCost);
        event.putProperty("Payment_Type", paymentType);
        event.putProperty("Voucher_Code", voucherCode);
        event.putProperty("Order_Type", orderType);
        event.putProperty("Gold_Added", isGoldAdded);
        event.putProperty("Selected_CTA", selectedCta);
        CleverTapTracker.INSTANCE.trackEvent(event);
    }

    /**
     * The restaurant whose menu was loaded, with its delivery state for the selected address.
     */
    public static void trackRestaurantMeta(String hygieneRating,
                                           String hasLogistics,
                                           String minOrder,
                                           String distance,
                                           String isPreOrder,
                                           String placeType,
                                           String source,
                                           String isNotDelivering,
                                           Object rating,
                                           String resId,
                                           String resName,
                                           String pageSource,
                                           String thumbImage) {
        // rating is the one Object parameter, so whatever type the caller passes, such as a number
        // or a string, reaches putProperty unchanged, while every other value is a string.
        CleverTapEvent event = AnalyticsTracker.createEvent("O2_Restaurant_Meta");
        event.putProperty("Hygiene_Rating", hygieneRating);
        event.putProperty("Has_Logistics", hasLogistics);
        event.putProperty("Min_Order", minOrder);
        event.putProperty("Distance", distance);
        event.putProperty("Is_Pre_Order", isPreOrder);
        event.putProperty("Place_Type", placeType);
        event.putProperty("Source", source);
        event.putProperty("Not_Delivering", isNotDelivering);
        event.putProperty("Rating", rating);
        event.putProperty("Restaurant_ID", resId);
        event.putProperty("Restaurant_Name", resName);
        event.putProperty("Page_Source", pageSource);
        event.putProperty("Restaurant_Image", thumbImage);
        CleverTapTracker.INSTANCE.trackEvent(event);
    }

    /**
     * A menu item opened from the menu: what it is and what the cart holds at that moment.
     */
    public static void trackMenuItemView(String description,
                                         String name,
                                         String itemId,
                                         String hasImage,
                                         String cartItemCount,
                                         String isVeg,
                                         String hasCustomisation,
                                         String menuName,
                                         String cartSubtotal) {
        // All nine values arrive as strings, counts and flags included, so their format, for
        // example "1" versus "true", is set by the caller and not here.
        CleverTapEvent event = AnalyticsTracker.createEvent("O2_Menu_Item_Viewed");
        event.putProperty("Item_Description", description);
        event.putProperty("Item_Name", name);
        event.putProperty("Item_ID", itemId);
        event.putProperty("Has_Image", hasImage);
        event.putProperty("Cart_Item_Count", cartItemCount);
        event.putProperty("Is_Veg", isVeg);
        event.putProperty("Has_Customisation", hasCustomisation);
        event.putProperty("Menu_Name", menuName);
        event.putProperty("Cart_Subtotal", cartSubtotal);
        CleverTapTracker.INSTANCE.trackEvent(event);
    }

    /**
     * Records a tap on the delivery address card with the restaurant id and name, the page source
     * and whether the restaurant delivers to the selected address.
     */
    public static void trackDeliveryAddressCardTapped(Restaurant restaurantObject,
                                                      String pageSource,
                                                      boolean isDeliveringToSelectedAddress) {
        CleverTapEvent eventQ = AnalyticsTracker.createEvent("O2_Delivery_Address_Card_Tapped");
        // A null restaurant still produces the event, with empty strings for both Restaurant_ID
        // and Restaurant_Name instead of a NullPointerException.
        eventQ.putProperty("Restaurant_ID", restaurantObject != null ? restaurantObject.getId() : "");
        eventQ.putProperty("Restaurant_Name", restaurantObject != null ? restaurantObject.getName() : "");
        eventQ.putProperty("Page_Source", pageSource);
        // This flag is put as a boolean, unlike the "1"/"0" text that trackCartSummary and
        // trackPlaceOrderTapped send for their flags.
        eventQ.putProperty("Delivering_To_Selected_Address", isDeliveringToSelectedAddress);
        CleverTapTracker.INSTANCE.trackEvent(eventQ);
    }

    /**
     * Two flags choose one of four names: isReordering picks the PU or O2 prefix and
     * isHomeQuickMealOrder adds QuickMeals, so (true, true) gives PUQuickMealsDishAdded and
     * (false, false) gives O2DishAdded. Both branches then fill slots 1 to 6 with restaurant id,
     * dish id, sectioned id, dish index, fromMealPlan and user id.
     */
    public static void trackDishAdded(boolean isReordering,
                                      int restaurantId,
                                      String dishId,
                                      boolean isHomeQuickMealOrder,
                                      String dishSectionedId,
                                      int dishIndex,
                                      String fromMealPlan,
                                      String userid) {


        // The two branches differ only in the event name, so any change to the slots has to be
        // made in both to keep PU and O2 events alike.
        if (isReordering) {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    isHomeQuickMealOrder ?
                            "PUQuickMealsDishAdded"
                            : "PUDishAdded");
            analyticsEventBuilder.setVariable1(
                    String.valueOf(restaurantId));
            // dishId is already a String, so String.valueOf only changes a null dish id into the
            // text "null"; dishSectionedId, fromMealPlan and userid are passed as is and can stay
            // null.
            analyticsEventBuilder.setVariable2(String.valueOf(dishId));
            analyticsEventBuilder.setVariable3(
                    dishSectionedId);
            analyticsEventBuilder.setVariable4(
                    String.valueOf(dishIndex));
            analyticsEventBuilder.setVariable5(
                    fromMealPlan);
            analyticsEventBuilder.setVariable6(
                    userid);
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        } else {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            // Outside reordering the O2 prefix is used, with QuickMeals inserted only for home
            // quick meal orders, for example O2QuickMealsDishAdded.
            analyticsEventBuilder.setEventName(
                    isHomeQuickMealOrder ?
                            "O2QuickMealsDishAdded"
                            : "O2DishAdded");
            analyticsEventBuilder.setVariable1(
                    String.valueOf(restaurantId));
            analyticsEventBuilder.setVariable2(String.valueOf(dishId));
            analyticsEventBuilder.setVariable3(
                    dishSectionedId);
            analyticsEventBuilder.setVariable4(
                    String.valueOf(dishIndex));
            analyticsEventBuilder.setVariable5(
                    fromMealPlan);
            analyticsEventBuilder.setVariable6(
                    userid);
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        }
    }

    /**
     * Mirrors trackDishAdded with Removed names: (false, true) gives O2QuickMealsDishRemoved. The
     * six slots hold the same values in the same order as the added event, so the two methods
     * differ only in the name they send.
     */
    public static void trackDishRemoved(boolean isReordering,
                                        int restaurantId,
                                        String dishId,
                                        boolean isHomeQuickMealOrder,
                                        String dishSectionedId,
                                        int dishIndex,
                                        String fromMealPlan,
                                        String userid) {


        if (isReordering) {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    isHomeQuickMealOrder ?
                            "PUQuickMealsDishRemoved"
                            : "PUDishRemoved");
            analyticsEventBuilder.setVariable1(String.valueOf(restaurantId));
            // As in trackDishAdded, String.valueOf turns a null dishId into "null" while the other
            // string slots pass null through.
            analyticsEventBuilder.setVariable2(String.valueOf(dishId));
            analyticsEventBuilder.setVariable3(dishSectionedId);
            analyticsEventBuilder.setVariable4(String.valueOf(dishIndex));
            analyticsEventBuilder.setVariable5(fromMealPlan);
            analyticsEventBuilder.setVariable6(userid);
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        } else {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    isHomeQuickMealOrder ?
                            "O2QuickMealsDishRemoved"
                            : "O2DishRemoved");
            analyticsEventBuilder.setVariable1(String.valueOf(restaurantId));
            analyticsEventBuilder.setVariable2(String.valueOf(dishId));
            analyticsEventBuilder.setVariable3(dishSectionedId);
            analyticsEventBuilder.setVariable4(String.valueOf(dishIndex));
            analyticsEventBuilder.setVariable5(fromMealPlan);
            analyticsEventBuilder.setVariable6(userid);
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        }
    }

    /**
     * Sends the tap through two channels: a keyed Gold_Plan_Page_Buy_Tapped event with title, plan
     * id, position, plans shown, orientation, login state, both prices and page source, then a
     * map-based GoldPlanPageBuyTapped event with plan id, both prices and the user id.
     */
    public static void trackGoldPlanBuyTapped(String goldPlanName,
                                              int goldPlanId,
                                              int position,
                                              int size,
                                              String planView,
                                              String planAmount,
                                              String actualAmount,
                                              boolean state,
                                              String pageSource) {
        CleverTapEvent eventQ = AnalyticsTracker.createEvent("Gold_Plan_Page_Buy_Tapped");
        eventQ.putProperty("Title", goldPlanName);
        // Plan id, position and plan count are ints and the login state is a boolean, so they are
        // put as boxed values rather than text.
        eventQ.putProperty("Plan_Id", goldPlanId);
        eventQ.putProperty("Position", position);
        eventQ.putProperty("Plans_Shown", size);
        eventQ.putProperty("Orientation", planView);
        eventQ.putProperty("User_Logged_In", state);
        eventQ.putProperty("Discounted_Price", planAmount);
        eventQ.putProperty("Page_Source", pageSource);
        eventQ.putProperty("Actual_Price", actualAmount);
        // The keyed event is sent before the session manager is consulted, so it goes out even
        // when the map-based event below is skipped.
        CleverTapTracker.INSTANCE.trackEvent(eventQ);
        // The map uses its own key names: DiscountedPrice carries planAmount, StrikeOffPrice
        // carries actualAmount, and UserID is read from Prefs at call time.
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("PlanID", goldPlanId);
        map.put("DiscountedPrice", planAmount);
        map.put("StrikeOffPrice", actualAmount);
        map.put("UserID", Prefs.getUid());
        // The session manager is fetched before the event is built and checked for null.
        SessionManager sessionManager = SessionManager.getInstance();
        ZAnalyticEvent.Builder builder = ZAnalyticEvent.builder();
        // Both appsflyerEnabled and firebaseEnabled are set here, whereas trackScreenView sets
        // only appsflyerEnabled.
        builder.appsflyerEnabled = true;
        builder.firebaseEnabled = true;
        // The name has no underscores, so the two channels report this tap under different names.
        builder.eventName = "GoldPlanPageBuyTapped";
        builder.eventData = map;
        ZAnalyticEvent zAnalyticEvent = builder.build();
        // Without a session manager the built event is dropped with no error and no retry.
        if (sessionManager != null) {
            sessionManager.sendEvent(zAnalyticEvent);
        }
    }

    /**
     * Records an activation code attempt: the code and the failure message go in through
     * buildCleverTapEvent, then login state and success are added as booleans and page source as
     * text.
     */
    public static void trackActivationCodeApplied(String activationCode,
                                                  String errorMessage,
                                                  boolean isSuccess,
                                                  boolean state,
                                                  String pageSource) {
        CleverTapEvent eventQ = buildCleverTapEvent("Gold_Plan_Page_Activation_Code_Applied", "Activation_Code", activationCode, "Failure_Message_Displayed", errorMessage);
        eventQ.putProperty("User_Logged_In", state);
        eventQ.putProperty("Page_Source", pageSource);
        eventQ.putProperty("Success", isSuccess);
        CleverTapTracker.INSTANCE.trackEvent(eventQ);
    }

    /**
     * Page source and title are the two properties set through buildCleverTapEvent; the login
     * state is added as a boolean.
     */
    public static void trackGoldPlanViewed(String pageSource, String pageTitle, boolean state) {
        CleverTapEvent eventQ = buildCleverTapEvent("Gold_Plan_Page_Viewed", "Page_Source", pageSource, "Title", pageTitle);
        eventQ.putProperty("User_Logged_In", state);
        CleverTapTracker.INSTANCE.trackEvent(eventQ);
    }

    /**
     * Tile text and button text come through buildCleverTapEvent, and the deeplink is added as
     * given, with no parsing or checking.
     */
    public static void trackTextImageSnippetTapped(String tileText, String buttonText, String deeplink) {
        CleverTapEvent eventQ = buildCleverTapEvent("Text_Image_Snippet_Type_15_Tapped", "Tile_Text", tileText, "Button_Text", buttonText);
        eventQ.putProperty("Deeplink", deeplink);
        CleverTapTracker.INSTANCE.trackEvent(eventQ);
    }

    /**
     * Slot 1 holds the address id and slot 2 the latlng text exactly as the caller formats it;
     * nothing here parses or checks either value. Like trackJumboPromoCodeApplied, it throws
     * NullPointerException before building anything when OrderSDK has no instance.
     */
    public static void trackHomeLocationButtonClicked(String Addressid,
                                                      String latlng){
        // OrderSDK must be initialised
        Objects.requireNonNull(OrderSDK.getInstance());
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
        analyticsEventBuilder.setEventName("O2HomeLocationButtonClicked");
        analyticsEventBuilder.setVariable1(Addressid);
        analyticsEventBuilder.setVariable2(latlng);
        app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
    }

    /**
     * Sends one tap to two channels: a slot event built on LocationAnalytics.createBaseEvent() and
     * a keyed Location_Button_Tapped event. The eventName argument is not used as an event name;
     * it fills slot 5 of the first event and the Page property of the second.
     */
    public static void trackSearchLocationTapped(String eventName, String paymentMethodId) {
        // Only slots 4 and 5 are set here; any other slot comes from createBaseEvent, and the name
        // set next replaces whatever name that builder held.
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = LocationAnalytics.createBaseEvent();
        analyticsEventBuilder.setEventName("SearchLocationTapped");
        analyticsEventBuilder.setVariable4(paymentMethodId);
        analyticsEventBuilder.setVariable5(eventName);
        app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");

        CleverTapTracker tracker_ = CleverTapTracker.INSTANCE;
        // The keyed event is built after the slot event has been passed on, so createEvent reads
        // the location values again at this point.
        CleverTapEvent cleverTapEvent = createEvent("Location_Button_Tapped");
        cleverTapEvent.putProperty("Page", eventName);
        // Saved_Address is true only for a positive address id, so an id of 0 or any negative id
        // reports false.
        cleverTapEvent.putProperty("Saved_Address", LocationController.Companion.getAddressId() > 0);
        tracker_.trackEvent(cleverTapEvent);
    }

    /**
     * Builds O2_Cart_Page_Viewed from twenty-one strings and a flag. Cost_Per_Person and Cuisines
     * come through buildCleverTapEvent, and each other value goes under the key on its own
     * putProperty line, so those lines decide the key each value lands under.
     */
    public static void trackCartPageViewed(String averageAmount,
                                           String cuisines,
                                           String deliveryTime,
                                           String finalAmount,
                                           String subcategory,
                                           String minOrderAmount,
                                           String originalAmount,
                                           String placeType,
                                           String pageSource,
                                           String discountAmount,
                                           String offerCode,
                                           String venueTitle,
                                           String venueId,
                                           String contactNumber,
                                           String voteCount,
                                           String whatsappNumber,
                                           String feedback,
                                           String contactOptions,
                                           String customizations,
                                           String creditsUsed,
                                           String resImageURL,
                                           boolean state) {
        CleverTapEvent eventQ = buildCleverTapEvent("O2_Cart_Page_Viewed", "Cost_Per_Person", averageAmount, "Cuisines", cuisines);
        eventQ.putProperty("delivery_time", deliveryTime);
        eventQ.putProperty("Grand_Total", finalAmount);
        eventQ.putProperty("Is_New_Cart", subcategory);
        eventQ.putProperty("MOQ", minOrderAmount);
        eventQ.putProperty("Pre_Discount_Subtotal", originalAmount);
        eventQ.putProperty("Page_Source", pageSource);
        eventQ.putProperty("Promo_Code_Discount_Amount", discountAmount);
        eventQ.putProperty("Promo_Code", offerCode);
        eventQ.putProperty("Restaurant_Name", venueTitle);
        eventQ.putProperty("Restaurant_ID", venueId);
        eventQ.putProperty("Restaurant_Serviceable", contactNumber);
        eventQ.putProperty("Rating", voteCount);
        eventQ.putProperty("Source", whatsappNumber);
        eventQ.putProperty("Subtotal", feedback);
        eventQ.putProperty("Total_Savings", contactOptions);
        eventQ.putProperty("User_Logged_In", customizations);
        eventQ.putProperty("Zomato_Credits_Used", creditsUsed);
        // Place_Type is put near the end although placeType is the eighth argument; this changes
        // nothing, since each key is set once.
        eventQ.putProperty("Place_Type", placeType);
        eventQ.putProperty("res_image_url", resImageURL);
        // MFO_Cart is added only when state is true, so a false state leaves the key absent
        // instead of sending "0", unlike trackPlaceOrderTapped, which always sends "1" or "0".
        if (state)
            eventQ.putProperty("MFO_Cart", "1");
        CleverTapTracker.INSTANCE.trackEvent(eventQ);
    }

    /**
     * isReordering picks PUCartPromoClicked or O2CartPromoClicked; both carry restaurant id,
     * section index and promo index as text, for example (false, 12, 0, 2) gives
     * O2CartPromoClicked with "12", "0" and "2" in slots 1 to 3.
     */
    public static void trackCartPromoClicked(boolean isReordering,
                                             int restId,
                                             int sectionIndex,
                                             int promoIndex) {


        if (isReordering) {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    "PUCartPromoClicked");
            analyticsEventBuilder.setVariable1(
                    String.valueOf(restId));
            analyticsEventBuilder.setVariable2(
                    String.valueOf(sectionIndex));
            analyticsEventBuilder.setVariable3(
                    String.valueOf(promoIndex));
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        } else {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    "O2CartPromoClicked");
            analyticsEventBuilder.setVariable1(
                    String.valueOf(restId));
            analyticsEventBuilder.setVariable2(
                    String.valueOf(sectionIndex));
            analyticsEventBuilder.setVariable3(
                    String.valueOf(promoIndex));
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        }


    }

    /**
     * Reordering selects the PU name and otherwise the O2 name. Both put the combo id in slot 1
     * and the subtotal in slot 2.
     */
    public static void trackComboBottomButtonTapped(int comboId,
                                                    String comboSubtotal,
                                                    boolean isReordering) {


        if (isReordering) {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    "PUComboBottomButtonTapped");
            analyticsEventBuilder.setVariable1(
                    String.valueOf(comboId));
            // comboSubtotal is passed as given, so a null subtotal reaches slot 2 as null rather
            // than the text "null".
            analyticsEventBuilder.setVariable2(
                    comboSubtotal);
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        } else {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    "O2ComboBottomButtonTapped");
            analyticsEventBuilder.setVariable1(
                    String.valueOf(comboId));
            analyticsEventBuilder.setVariable2(
                    comboSubtotal);
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        }


    }

    /**
     * isReordering picks the PU or O2 name, and both branches fill six slots: combo id, subtotal,
     * original amount, category index, Source and dish index. subtotal and originalamount are
     * strings wrapped in String.valueOf, so a null becomes "null", while Source passes through and
     * can stay null.
     */
    public static void trackComboCustomizationLoaded(int comboid,
                                                     String subtotal,
                                                     String originalamount,
                                                     int categoryIndex,
                                                     String Source,
                                                     int dishIndex,
                                                     boolean isReordering) {


        if (isReordering) {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    "PUComboCustomizationLoaded");
            analyticsEventBuilder.setVariable1(
                    String.valueOf(comboid));
            analyticsEventBuilder.setVariable2(
                    String.valueOf(subtotal));
            analyticsEventBuilder.setVariable3(
                    String.valueOf(originalamount));
            analyticsEventBuilder.setVariable4(
                    String.valueOf(categoryIndex));
            analyticsEventBuilder.setVariable5(
                    Source);
            analyticsEventBuilder.setVariable6(
                    String.valueOf(dishIndex));

            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        } else {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    "O2ComboCustomizationLoaded");
            analyticsEventBuilder.setVariable1(
                    String.valueOf(comboid));
            analyticsEventBuilder.setVariable2(
                    String.valueOf(subtotal));
            analyticsEventBuilder.setVariable3(
                    String.valueOf(originalamount));
            analyticsEventBuilder.setVariable4(
                    String.valueOf(categoryIndex));

            analyticsEventBuilder.setVariable5(
                    Source);
            analyticsEventBuilder.setVariable6(
                    String.valueOf(dishIndex));
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        }
    }


    /**
     * Both branches fill five slots: combo id, category name, combo name with section, subtotal
     * and section index. subtotal is an int here, so it reaches slot 4 as whole-number text such
     * as "250", and the String.valueOf calls on string arguments only turn null into "null".
     */
    public static void trackComboDishAdded(int comboId, String categoryName,
                                           String comboNameWithSection,
                                           int subtotal, int sectionIdx,
                                           boolean isReordering) {

        if (isReordering) {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    "PUComboDishAdded");
            analyticsEventBuilder.setVariable1(String.valueOf(comboId));
            analyticsEventBuilder.setVariable2(String.valueOf(categoryName));
            analyticsEventBuilder.setVariable3(String.valueOf(comboNameWithSection));
            analyticsEventBuilder.setVariable4(String.valueOf(subtotal));
            analyticsEventBuilder.setVariable5(String.valueOf(sectionIdx));
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        } else {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    "O2ComboDishAdded");
            analyticsEventBuilder.setVariable1(String.valueOf(comboId));
            analyticsEventBuilder.setVariable2(String.valueOf(categoryName));
            analyticsEventBuilder.setVariable3(String.valueOf(comboNameWithSection));
            analyticsEventBuilder.setVariable4(String.valueOf(subtotal));
            analyticsEventBuilder.setVariable5(String.valueOf(sectionIdx));
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        }


    }


    /**
     * Same five-slot layout as trackComboDishAdded with Removed names, so added and removed combo
     * events carry matching slots; sectionId fills slot 5 where the added event puts sectionIdx.
     */
    public static void trackComboDishRemoved(int comboId,
                                             String categoryName,
                                             String comboNameWithSection,
                                             int subtotal,
                                             int sectionId,
                                             boolean isReordering) {
        if (isReordering) {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    "PUComboDishRemoved");
            analyticsEventBuilder.setVariable1(String.valueOf(comboId));
            analyticsEventBuilder.setVariable2(String.valueOf(categoryName));
            analyticsEventBuilder.setVariable3(String.valueOf(comboNameWithSection));
            analyticsEventBuilder.setVariable4(String.valueOf(subtotal));
            analyticsEventBuilder.setVariable5(String.valueOf(sectionId));
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        } else {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    "O2ComboDishRemoved");
            analyticsEventBuilder.setVariable1(String.valueOf(comboId));
            analyticsEventBuilder.setVariable2(String.valueOf(categoryName));
            analyticsEventBuilder.setVariable3(String.valueOf(comboNameWithSection));
            analyticsEventBuilder.setVariable4(String.valueOf(subtotal));
            analyticsEventBuilder.setVariable5(String.valueOf(sectionId));
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        }

    }


    /**
     * The slot order reverses the argument order: the name goes first and the index second, so (3,
     * "Meal", false) gives O2ComboNavigatorButtonTapped with "Meal" in slot 1 and "3" in slot 2.
     */
    public static void trackComboNavigatorButtonTapped(int index,
                                                       String combo_name,
                                                       boolean isReordering) {
        if (isReordering) {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    "PUComboNavigatorButtonTapped");
            analyticsEventBuilder.setVariable1(
                    combo_name);
            analyticsEventBuilder.setVariable2(
                    String.valueOf(index));

            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        } else {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    "O2ComboNavigatorButtonTapped");
            analyticsEventBuilder.setVariable1(
                    combo_name);
            analyticsEventBuilder.setVariable2(
                    String.valueOf(index));

            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        }
    }


    /**
     * Five slots: combo id, total savings, combo name, price and description. price is an int sent
     * as text, totalSavings passes through String.valueOf so a null becomes "null", and comboName
     * and description go in unchanged.
     */
    public static void trackComboPageLoaded(int comboid,
                                            String totalSavings,
                                            String comboName,
                                            int price,
                                            String description,
                                            boolean isReordering) {
        if (isReordering) {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    "PUComboPageLoaded");
            analyticsEventBuilder.setVariable1(
                    String.valueOf(comboid));
            analyticsEventBuilder.setVariable2(
                    String.valueOf(totalSavings));
            analyticsEventBuilder.setVariable3(
                    comboName);
            analyticsEventBuilder.setVariable4(
                    String.valueOf(price));
            analyticsEventBuilder.setVariable5(
                    description);
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        } else {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.setEventName(
                    "O2ComboPageLoaded");
            analyticsEventBuilder.setVariable1(
                    String.valueOf(comboid));
            analyticsEventBuilder.setVariable2(
                    String.valueOf(totalSavings));
            analyticsEventBuilder.setVariable3(
                    comboName);
            analyticsEventBuilder.setVariable4(
                    String.valueOf(price));
            analyticsEventBuilder.setVariable5(
                    description);
            app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
        }
    }

    /**
     * Values are placed by argument position: the first two fill Description_Displayed and
     * Item_Name through buildCleverTapEvent, and the other seven fill Item_ID through
     * Pre_Discount_Subtotal in the order below, so callers must supply them in that key order.
     */
    public static void trackMenuItemAdded(String venueId,
                                          String venueTitle,
                                          String prize,
                                          String itemId,
                                          String itemImage,
                                          String availability,
                                          String isVeg,
                                          String operationalStatus,
                                          String dayOfWeek) {
        CleverTapTracker tracker_ = CleverTapTracker.INSTANCE;
        CleverTapEvent cleverTapEvent = buildCleverTapEvent("O2_Menu_Page_Item_Added",
                "Description_Displayed", venueId, "Item_Name", venueTitle);
        cleverTapEvent.putProperty("Item_ID", prize);
        cleverTapEvent.putProperty("Image_Displayed", itemId);
        cleverTapEvent.putProperty("Subtotal", itemImage);
        cleverTapEvent.putProperty("Veg", availability);
        cleverTapEvent.putProperty("Customisation_Available", isVeg);
        cleverTapEvent.putProperty("Category_Name", operationalStatus);
        cleverTapEvent.putProperty("Pre_Discount_Subtotal", dayOfWeek);
        tracker_.trackEvent(cleverTapEvent);
    }


    /**
     * Values are placed by argument position: the first two fill Food_Hygine and Logistics_Partner
     * through buildCleverTapEvent, and the next eleven fill MOQ through res_image_url in the order
     * below.
     */
    public static void trackMenuPageViewed(String title,
                                           String address,
                                           String deliveringNow,
                                           String availability,
                                           String averageAmount,
                                           String cuisines,
                                           String deliveryTime,
                                           String hasOnlineDelivery,
                                           String foodHygiene,
                                           String logisticsPartner,
                                           String minOrderAmount,
                                           String offerRunning,
                                           String resImageURL) {
        CleverTapTracker tracker_ = CleverTapTracker.INSTANCE;
        CleverTapEvent cleverTapEvent = buildCleverTapEvent("O2_Menu_Page_Viewed",
                "Food_Hygine", title, "Logistics_Partner", address);
        cleverTapEvent.putProperty("MOQ", deliveringNow);
        cleverTapEvent.putProperty("Offer_Running", availability);
        cleverTapEvent.putProperty("Piggybank_Partner", averageAmount);
        cleverTapEvent.putProperty("Place_Type", cuisines);
        cleverTapEvent.putProperty("Page_Source", deliveryTime);
        cleverTapEvent.putProperty("Restaurant_Closed", hasOnlineDelivery);
        cleverTapEvent.putProperty("Rating", foodHygiene);
        cleverTapEvent.putProperty("Restaurant_ID", logisticsPartner);
        cleverTapEvent.putProperty("Restaurant_Name", minOrderAmount);
        cleverTapEvent.putProperty("Source", offerRunning);
        cleverTapEvent.putProperty("res_image_url", resImageURL);
        tracker_.trackEvent(cleverTapEvent);
    }

    /**
     * Builds O2_Place_Order_Tapped from twenty-two strings and a flag, placed by argument
     * position: Grand_Total and Is_New_Cart first, then MOQ through Exclusive in the order below.
     */
    public static void trackPlaceOrderTapped(String finalAmount,
                                             String subcategory,
                                             String voteCount,
                                             String whatsappNumber,
                                             String originalAmount,
                                             String address,
                                             String promoCodeAdded,
                                             String discountAmount,
                                             String pageSource,
                                             String title,
                                             String venueId,
                                             String contactNumber,
                                             String averageAmount,
                                             String feedback,
                                             String contactOptions,
                                             String customizations,
                                             String resImageURL,
                                             String venueContact,
                                             String deliveryContact,
                                             String votes,
                                             String instructions,
                                             String message,
                                             boolean mfoCart) {
        CleverTapTracker tracker_ = CleverTapTracker.INSTANCE;
        CleverTapEvent cleverTapEvent = buildCleverTapEvent("O2_Place_Order_Tapped",
                "Grand_Total", finalAmount, "Is_New_Cart", subcategory);
        cleverTapEvent.putProperty("MOQ", voteCount);
        cleverTapEvent.putProperty("Page", whatsappNumber);
        cleverTapEvent.putProperty("Pre_Discount_Subtotal", originalAmount);
        cleverTapEvent.putProperty("Place_Type", address);
        cleverTapEvent.putProperty("Promo_Code_Applied", promoCodeAdded);
        cleverTapEvent.putProperty("Promo_Code_Discount_Amount", discountAmount);
        cleverTapEvent.putProperty("Page_Source", pageSource);
        cleverTapEvent.putProperty("Restaurant_Name", title);
        cleverTapEvent.putProperty("Restaurant_ID", venueId);
        cleverTapEvent.putProperty("Restaurant_Serviceable", contactNumber);
        cleverTapEvent.putProperty("Rating", averageAmount);
        cleverTapEvent.putProperty("Subtotal", feedback);
        cleverTapEvent.putProperty("Total_Savings", contactOptions);
        cleverTapEvent.putProperty("User_Logged_In", customizations);
        cleverTapEvent.putProperty("Zomato_Credits_Used", resImageURL);
        cleverTapEvent.putProperty("Cuisines", venueContact);
        cleverTapEvent.putProperty("Cost_Per_Person", deliveryContact);
        cleverTapEvent.putProperty("delivery_time", votes);
        cleverTapEvent.putProperty("Delivering_To_Selected_Address", instructions);
        cleverTapEvent.putProperty("Exclusive", message);
        // MFO_Cart is always present, as "1" for a true flag and "0" otherwise.
        cleverTapEvent.putProperty("MFO_Cart", mfoCart ? "1" : "0");
        tracker_.trackEvent(cleverTapEvent);
    }

    /**
     * Shares the O2_Promo_Code_Applied name with trackPromoResult, but sends Promo_Code_Entered
     * from isApplied where that method sends the voucher text. The discount is put as a boxed
     * double, the success flag comes from state, and the address argument fills
     * Failure_Message_Displayed.
     */
    public static void trackPromoCodeApplied(String promoCode,
                                             boolean isApplied,
                                             boolean state,
                                             String address,
                                             double code) {
        CleverTapTracker tracker_ = CleverTapTracker.INSTANCE;
        CleverTapEvent cleverTapEvent = AnalyticsTracker.createEvent("O2_Promo_Code_Applied");
        cleverTapEvent.putProperty("Promo_Code", promoCode);
        cleverTapEvent.putProperty("Promo_Code_Entered", isApplied);
        cleverTapEvent.putProperty("Promo_Code_Discount_Amount", code);
        cleverTapEvent.putProperty("Success", state);
        cleverTapEvent.putProperty("Failure_Message_Displayed", address);
        tracker_.trackEvent(cleverTapEvent);
    }

    /**
     * A promo code's result on the bill, as trackPromoCodeApplied sends it, with the voucher's
     * tracking text.
     */
    public static void trackPromoResult(String promoCode,
                                        Voucher voucher,
                                        boolean isSuccess,
                                        String message,
                                        double discount) {
        CleverTapEvent cleverTapEvent = AnalyticsTracker.createEvent("O2_Promo_Code_Applied");
        cleverTapEvent.putProperty("Promo_Code", promoCode);
        // The voucher is stored as the text returned by TrackingStringsKt.toTrackingString, a
        // Kotlin top-level function, not as the Voucher object; that function decides how the text
        // looks, including for a null voucher.
        cleverTapEvent.putProperty("Voucher", TrackingStringsKt.toTrackingString(voucher));
        cleverTapEvent.putProperty("Promo_Code_Discount_Amount", discount);
        cleverTapEvent.putProperty("Success", isSuccess);
        cleverTapEvent.putProperty("Failure_Message_Displayed", message);
        CleverTapTracker.INSTANCE.trackEvent(cleverTapEvent);
    }

    /** Whether the code the user entered was applied to the restaurant's cart ("1" or "0"). */
    public static void trackPromoApplied(int resId, String promoCode, boolean isApplied) {
        // For example (42, "SAVE10", true) sends O2PromoApplied with "SAVE10" in slot 1, "1" in
        // slot 2, null in slots 3 to 6 and "42" in slot 7.
        trackCustomEvent("O2PromoApplied", promoCode, isApplied ? "1" : "0", null, null, null, null, String.valueOf(resId));
    }

    /** A named event with no values. */
    public static void logEvent(String eventName) {
        // All seven slots are passed null, so only the event name carries information.
        trackCustomEvent(eventName, null, null, null, null, null, null, null);
    }

    /**
     * Slot 1 holds the payment type and slot 2 the completion rate, both ints turned to text such
     * as "3" and "80"; slot 3 takes maxVouchersAvail as given. It throws before building anything
     * when OrderSDK has no instance.
     */
    public static void trackPaymentMethodDefault(int paymentType,
                                                 int completionRate,
                                                 String maxVouchersAvail) {
        // OrderSDK must be initialised
        Objects.requireNonNull(OrderSDK.getInstance());
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
        analyticsEventBuilder.setEventName(
                "JumboEnameO2PaymentMethodDefault");
        analyticsEventBuilder.setVariable1(
                String.valueOf(paymentType));
        analyticsEventBuilder.setVariable2(
                String.valueOf(completionRate));
        analyticsEventBuilder.setVariable3(
                maxVouchersAvail);
        app.analytics.AnalyticsTracker.trackEventWithTag(analyticsEventBuilder.build(), "");
    }

    /**
     * Eight strings placed by argument position: Payment_Amount and payment_mode first, then
     * Pre_Discount_Subtotal through promo_code_name in the order below. The key names mix letter
     * case and are sent exactly as written.
     */
    public static void trackPaymentSuccessful(String finalAmount,
                                              String subcategory,
                                              String voteCount,
                                              String whatsappNumber,
                                              String originalAmount,
                                              String address,
                                              String promoCodeAdded,
                                              String discountAmount) {
        CleverTapTracker tracker_ = CleverTapTracker.INSTANCE;
        CleverTapEvent cleverTapEvent = buildCleverTapEvent("payment_successful",
                "Payment_Amount", finalAmount, "payment_mode", subcategory);
        cleverTapEvent.putProperty("Pre_Discount_Subtotal", voteCount);
        cleverTapEvent.putProperty("Promo_Code_Discount_Amount", whatsappNumber);
        cleverTapEvent.putProperty("Subtotal", originalAmount);
        cleverTapEvent.putProperty("Total_Savings", address);
        cleverTapEvent.putProperty("Zomato_Credits_Used", promoCodeAdded);
        cleverTapEvent.putProperty("promo_code_name", discountAmount);
        tracker_.trackEvent(cleverTapEvent);
    }
}
