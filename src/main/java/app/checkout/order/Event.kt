/*
 * Gson model for the event attached to an order response, mapping ids, description, location ids,
 * dates, status and venue from snake_case keys. Only name, imageUrl and venue are public. Gson
 * fills the remaining private fields by reflection, and the dates stay as raw strings.
 */
package app.checkout.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Event {
    @Expose
    @SerializedName("event_id")
    private var eventId: Int = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("description")
    private var description: String? = null

    @Expose
    @SerializedName("city_id")
    private var cityId: Int = 0

    @Expose
    @SerializedName("country_id")
    private var countryId: Int = 0

    @Expose
    @SerializedName("visibility_start_date")
    private var visibilityStartDate: String? = null

    @Expose
    @SerializedName("start_date")
    private var startDate: String? = null

    @Expose
    @SerializedName("end_date")
    private var endDate: String? = null

    @Expose
    @SerializedName("status")
    private var status: Int = 0

    @Expose
    @SerializedName("event_venue_id")
    private var eventVenueId: Int = 0

    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null

    @Expose
    @SerializedName("created_at")
    private var createdAt: String? = null

    @Expose
    @SerializedName("updated_at")
    private var updatedAt: String? = null

    /**
     * Written with its full package name, which names the order Venue with ids, address and
     * coordinates rather than the name-only cart Venue.
     */
    @Expose
    @SerializedName("venue")
    var venue: app.checkout.order.Venue? = null
}
