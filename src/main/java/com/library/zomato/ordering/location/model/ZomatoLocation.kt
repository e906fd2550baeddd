/*
 * Models a location that is read from and written to JSON through Gson annotations, and turns it
 * into request parameters and display text. The computed latLng picks one coordinate pair from
 * three stored pairs, and latitude, longitude and locationParams are all built from that pick. The
 * saved-location text is empty unless locationId is set and non-zero. Copies are deep: clone
 * serializes the object with Java serialization and reads it back, and copyWithoutId builds on
 * that. LocationPrompt is a nested model for a prompt with buttons, a banner, map data and a
 * snippet.
 */
package com.library.zomato.ordering.location.model

import android.text.TextUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.WelveTroData
import com.zomato.commons.ZLatLng
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.zdatakit.response.Place

import f.j.b.f.h.a.um

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.nio.charset.Charset
import java.util.HashMap

class ZomatoLocation : Serializable, Cloneable {

    @SerializedName("entity_id")
    @Expose
    var entityId: Int = 0

    @SerializedName("entity_name")
    @Expose
    var entityName: String = ""

    @SerializedName("entity_name_alias")
    @Expose
    var entityNameAlias: String = ""

    @SerializedName("entity_type")
    @Expose
    var entityType: String = ""

    @SerializedName("city")
    @Expose
    var city: City? = null

    @SerializedName("is_order_location")
    @Expose
    var isOrderLocation: Int = 0

    @SerializedName("user_defined_latitude")
    @Expose
    var userDefinedLatitude: Double? = 0.0

    @SerializedName("user_defined_longitude")
    @Expose
    var userDefinedLongitude: Double? = 0.0

    @SerializedName("location_latitude")
    @Expose
    var locationLatitude: Double? = 0.0

    @SerializedName("location_longitude")
    @Expose
    var locationLongitude: Double? = 0.0

    @SerializedName("entity_latitude")
    @Expose
    var entityLatitude: Double = 0.0

    @SerializedName("entity_longitude")
    @Expose
    var entityLongitude: Double = 0.0

    @SerializedName("is_google_search_enabled")
    @Expose
    var isGoogleSearchEnabled: Boolean? = false

    @SerializedName("display_title")
    @Expose
    var displayTitle: String? = ""

    @SerializedName("display_subtitle")
    @Expose
    var displaySubtitle: String? = ""

    @SerializedName("address_template")
    @Expose
    var addressTemplate: AddressTemplate? = null

    @SerializedName("address_id")
    @Expose
    var addressId: Int = 0

    @SerializedName("location_id")
    @Expose
    var locationId: Int? = 0

    @SerializedName("location_alias")
    @Expose
    var locationAlias: String? = ""

    @SerializedName("delivery_subzone_alias_id")
    @Expose
    var deliverySubzoneAliasId: Int = 0

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null

    @SerializedName("location_type")
    @Expose
    var locationType: String? = null

    @SerializedName("location_prompt")
    @Expose
    var locationPrompt: LocationPrompt? = null

    @SerializedName("place")
    @Expose
    var place: Place? = null

    @SerializedName("pois")
    @Expose
    var pois: List<POIData>? = null


    @SerializedName("distance")
    @Expose
    var distance: String? = null

    @SerializedName("distance_text")
    @Expose
    var distanceText: String? = null


    var lat: Double? = null
    var lon: Double? = null
    var poiId: Int? = 0

    var shouldRefresh = true

    /**
     * Builds a new map on each read. Place params go in first, so any later key with the same name
     * overwrites them. Only entity_id, is_order_location and delivery_subzone_alias_id are always
     * present. The other keys appear only when their values pass the checks.
     */
    val locationParams: Map<String, String>
        get() {
            val map = HashMap<String, String>()
            if (place != null) {
                val placeParams = place!!.placeParams
                if (placeParams != null) {
                    map.putAll(placeParams)
                }
            }

            map["entity_id"] = entityId.toString()

            if (!TextUtils.isEmpty(entityType)) {
                map["entity_type"] = entityType
            }

            map["is_order_location"] = isOrderLocation.toString()
            map["delivery_subzone_alias_id"] = deliverySubzoneAliasId.toString()

            if (isGoogleSearchEnabled != null) {
                map["is_google_search_enabled"] = if (isGoogleSearchEnabled!!) "1" else "0"
            }

            // The user_defined_* keys take their values from latLng, not from userDefinedLatitude
            // or userDefinedLongitude. They can therefore hold the location or entity coordinates
            // when those win in latLng.
            if (um.v2(latitude)) {
                map["user_defined_latitude"] = latitude.toString()
            }

            if (um.v2(longitude)) {
                map["user_defined_longitude"] = longitude.toString()
            }

            if (addressId != 0) {
                map["address_id"] = addressId.toString()
            }

            // A locationId of null or 0 both count as no saved location. The saved-location
            // getters below use the same rule.
            if (locationId != null && locationId != 0) {
                map["location_id"] = locationId.toString()
            }

            if (um.v2(lat)) {
                map["lat"] = lat.toString()
            }

            if (um.v2(lon)) {
                map["lon"] = lon.toString()
            }

            return map
        }


    /**
     * Reads member a of latLng, and longitude reads member b. Both are null when latLng finds no
     * usable pair.
     */
    val latitude: Double?
        get() = latLng?.a

    val longitude: Double?
        get() = latLng?.b

    /**
     * Example: locationId 5, alias "Home" and entityName "Downtown" give "Home (Downtown)". An
     * empty alias gives just "Downtown", and a locationId of 0 gives "".
     */
    val savedLocationText: String
        get() = if (locationId == null || locationId!! == 0) "" else if (!TextUtils.isEmpty(locationAlias)) "$locationAlias ($entityName)" else entityName

    val savedLocationEntity: String
        get() = if (locationId == null || locationId!! == 0) "" else entityName

    /**
     * Because locationId becomes null on the copy, savedLocationText and savedLocationEntity
     * return "" for it, and locationParams leaves out location_id.
     */
    fun copyWithoutId(): ZomatoLocation {
        val zomatoLocation = clone() as ZomatoLocation
        zomatoLocation.locationId = null
        return zomatoLocation
    }

    /**
     * Deep copy: the object is written with ObjectOutputStream, turned into a string with
     * CharsetName, and turned back into the same bytes for ObjectInputStream. ISO-8859-1 gives one
     * char per byte, so the round trip keeps the bytes as they were. Nested objects such as city
     * and place must be Serializable for the write to succeed.
     */
    public override fun clone(): Any {
        var deserialized: Serializable? = null

        // serialise and deserialise
        var serialized = ""
        try {
            val baos = ByteArrayOutputStream()
            ObjectOutputStream(baos).apply {
                writeObject(this@ZomatoLocation)
                close()
            }
            serialized = baos.toString(CharsetName)
        } catch (e: Exception) {
            // Error in serialization
        }

        // An empty string means the write failed, so reading is skipped and deserialized stays
        // null.
        if (!serialized.isEmpty()) {
            try {
                val bios = ByteArrayInputStream(serialized.toByteArray(Charset.forName(CharsetName)))
                val clonedObj = ObjectInputStream(bios).readObject()
                deserialized = clonedObj as? Serializable
            } catch (e: Exception) {
                // Error in Deserialization
            }

        }

        val cloneObj = deserialized as ZomatoLocation?

        cloneObj?.lat = lat
        cloneObj?.lon = lon

        // Returns a plain Any, not a ZomatoLocation, when either step fails.
        return cloneObj ?: Any()
    }

    /**
     * Prompt data read from JSON. The private setters let callers read these fields but not assign
     * them.
     */
    class LocationPrompt : AlertData() {

        @SerializedName("banner_image")
        @Expose
        var url: ImageData? = null
            private set

        @SerializedName("primary_button")
        @Expose
        var primaryButton: ButtonData? = null
            private set

        @SerializedName("secondary_button")
        @Expose
        var secondaryButton: ButtonData? = null
            private set

        @SerializedName("primary_button_text")
        @Expose
        val primaryButtonText: String = ""

        @SerializedName("secondary_button_text")
        @Expose
        val secondaryButtonText: String = ""

        @SerializedName("button_orientation")
        @Expose
        val orientation: String = BUTTON_ORIENTATION_HORIZONTAL

        @SerializedName("generic_snippet_data")
        @Expose
        var genericSnippetData: WelveTroData? = null
            private set

        @SerializedName("map_data")
        @Expose
        var map: MapData? = null
            private set

        @SerializedName("subtitle")
        @Expose
        var subtitle: TextData? = null
            private set

        companion object {
            const val BUTTON_ORIENTATION_VERTICAL = "vertical"
            const val BUTTON_ORIENTATION_HORIZONTAL = "horizontal"
        }
    }

    // Prefers the location coordinates, then the user-defined ones, then the entity's.
    val latLng: ZLatLng?
        get() = when {
            // A pair is used only when both of its halves pass um.v2, so halves from different
            // pairs are never mixed.
            um.v2(locationLatitude) && um.v2(locationLongitude) ->
                ZLatLng(locationLatitude!!, locationLongitude!!)
            um.v2(userDefinedLatitude) && um.v2(userDefinedLongitude) ->
                ZLatLng(userDefinedLatitude!!, userDefinedLongitude!!)
            um.v2(entityLatitude) && um.v2(entityLongitude) ->
                ZLatLng(entityLatitude, entityLongitude)
            else -> null
        }

    companion object {
        const val TYPE_DEFAULT = "DEFAULT"
        const val TYPE_GIVE_LOCATION_PERMISSION = "ALLOW_LOCATION_PERMISSION"
        const val TYPE_ENABLE_LOCATION = "ENABLE_GPS"
        const val TYPE_SELECT_ADDRESS = "SELECT_ADDRESS"
        const val TYPE_SELECT_PRECISE_LOCATION = "SELECT_PRECISE_LOCATION"
        const val TYPE_LOCATION_UPDATION_PROMPT = "LOCATION_UPDATION_PROMPT"
        const val TYPE_LOCATION_GPS_PROMPT = "LOCATION_GPS_PROMPT"

        /**
         * clone uses this charset for both encoding and decoding, and the two must match for the
         * bytes to come back unchanged.
         */
        private const val CharsetName = "ISO-8859-1"

        /**
         * Same key string that locationParams uses for addressId.
         */
        const val LOCATION_ADDRESS_ID = "address_id"
    }


}
