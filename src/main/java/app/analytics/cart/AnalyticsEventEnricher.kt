/*
 * Fills a ZAnalyticEvent's eventData map with device, location, restaurant and menu-item fields.
 * Each add function writes fixed keys into event.eventData and can be called on its own. sendEvent
 * runs these steps in a set order: device model, LocationName, the optional restaurant, resID,
 * then menu items. A later step overwrites any key an earlier one wrote, and if any step throws,
 * the exception is logged with ZCrashLogger and the event is not sent.
 */
package app.analytics.cart

import android.os.Build
import android.text.TextUtils
import app.analytics5.ZAnalyticEvent
import app.analytics5.SessionManager
import app.location.CurrencyFormatter
import app.location.core.LocationController
import com.library.zomato.ordering.analytics.MenuItemTrackData
import com.library.zomato.ordering.data.Restaurant
import com.zomato.commons.logging.ZCrashLogger
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object AnalyticsEventEnricher {

    /**
     * The value is the URL-encoded brand and model joined by a space, so brand "Foo Bar" and model
     * "X1" give "Foo+Bar X1". If either encode call throws, the string stays "" and the empty
     * value is still stored.
     */
    fun addDeviceModel(event: ZAnalyticEvent) {
        var deviceModelStr = ""
        try {
            deviceModelStr = URLEncoder.encode(Build.BRAND, StandardCharsets.UTF_8.name()) + " " +
                    URLEncoder.encode(Build.MODEL, StandardCharsets.UTF_8.name())
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        event.eventData.put("DeviceModel", deviceModelStr)
    }

    /**
     * An empty list adds nothing. With two or more items, each key holds an array in list order,
     * so quantities 1 and 3 give af_quantity [1, 3]. With exactly one item, each key holds the
     * bare value, so the same key can arrive in either shape.
     */
    fun addMenuItems(event: ZAnalyticEvent, menuItems: List<MenuItemTrackData>) {
        if (menuItems.isEmpty()) return
        event.eventData.run {
            if (menuItems.size > 1) {
                put("af_content_id", menuItems.map { m -> m.fbSlug }.toTypedArray())
                put("af_quantity", menuItems.map { m -> m.quantity }.toTypedArray())
                put("af_price", menuItems.map { m -> m.price }.toTypedArray())
                put("af_content_type", menuItems.map { m -> m.type }.toTypedArray())
            } else {
                put("af_content_id", menuItems[0].fbSlug)
                put("af_quantity", menuItems[0].quantity)
                put("af_price", menuItems[0].price)
                put("af_content_type", menuItems[0].type)
            }
        }
    }

    /**
     * City here comes from restaurant.city, while addLocation writes the same key from
     * LocationController, so whichever runs last wins.
     */
    fun addRestaurant(event: ZAnalyticEvent, restaurant: Restaurant) {
        event.eventData.run {
            put("RestaurantID", restaurant.id)
            put("RestaurantName", restaurant.name)

            put("RestaurantType", restaurant.resType)
            put("RestaurantRating", restaurant.ratingEditorOverall)

            // Only the first two cuisines are kept, so "A, B, C" gives "A" and "B".
            val cuisineStringList = restaurant.cuisines.split(",").map { s -> s.trim() }
            // getOrNull keeps short lists from failing. "A" gives SecondaryCuisine "", and an
            // empty cuisines string splits to [""], so both cuisine keys are "".
            val cuisine1 = cuisineStringList.getOrNull(0) ?: ""
            val cuisine2 = cuisineStringList.getOrNull(1) ?: ""

            put("PrimaryCuisine", cuisine1)
            put("SecondaryCuisine", cuisine2)
            put("OnlinePaymentAccepted", restaurant.isHasOnlinePayment)
            // TextUtils.isEmpty is true for both null and "", so only non-empty exclusive text
            // gives true.
            put("IsZomatoExclusive", !TextUtils.isEmpty(restaurant.exclusiveZomatoText))

            put("ChainID", restaurant.chainID)
            put("City", restaurant.city)
        }
    }

    /** The parameters every event carries: the device model and the location's name. */
    fun addCommonParams(event: ZAnalyticEvent) {
        addDeviceModel(event)
        event.eventData.put("LocationName", CurrencyFormatter.getLocationName() ?: "")
    }

    /**
     * sendEvent does not call this, so callers that want City, CityID and CountryID must add them
     * themselves. City falls back to "" when there is no current city.
     */
    fun addLocation(event: ZAnalyticEvent) {
        event.eventData.run {
            put("City", LocationController.getCity()?.name ?: "")
            put("CityID", CurrencyFormatter.getCityId())
            put("CountryID", CurrencyFormatter.getCountryId())
        }
    }

    fun sendEvent(event: ZAnalyticEvent, restaurant: Restaurant? = null, menuItems: List<MenuItemTrackData>? = null, resID: Int? = null) {
        // Only the filling runs inside runCatching, and apply returns the filled event that
        // onSuccess receives. An exception thrown by SessionManager.sendEvent inside onSuccess is
        // not caught here.
        runCatching {
            event.apply {
                addDeviceModel(this)
                eventData.run {
                    // These are the same two fields that addCommonParams writes.
                    put("LocationName", CurrencyFormatter.getLocationName() ?: "")
                }
                restaurant?.also { restaurant ->
                    addRestaurant(this, restaurant)
                }
                // This runs after addRestaurant, so it overrides that id: restaurant id 10 with
                // resID 20 sends RestaurantID 20.
                resID?.also { resIdNonNull ->
                    event.eventData.put("RestaurantID", resIdNonNull)
                }

                menuItems?.takeIf { it.isNotEmpty() }?.also { items ->
                    addMenuItems(this, items)
                }
            }
        }.onSuccess { event ->
            SessionManager.getInstance().sendEvent(event)
        }.onFailure { exception ->
            ZCrashLogger.logException(exception)
        }
    }
}
