/*
 * Gson model for the venue inside an order Event, mapping id, name, address, type, entity id,
 * coordinates and timestamps. Only name is public.
 */
package app.checkout.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Venue {
    @Expose
    @SerializedName("venue_id")
    private var venueId: Int = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("address")
    private var address: String? = null

    @Expose
    @SerializedName("venue_type")
    private var venueType: String? = null

    @Expose
    @SerializedName("venue_entity_id")
    private var venueEntityId: Int = 0

    /**
     * Its type is inferred as Double from 0.0, so a venue without coordinates reads as 0.0, 0.0
     * rather than null.
     */
    @Expose
    @SerializedName("latitude")
    private var latitude = 0.0

    @Expose
    @SerializedName("longitude")
    private var longitude = 0.0

    @Expose
    @SerializedName("created_at")
    private var createdAt: String? = null

    @Expose
    @SerializedName("updated_at")
    private var updatedAt: String? = null
}
