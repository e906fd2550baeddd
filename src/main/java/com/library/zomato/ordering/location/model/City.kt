/*
 * Holds a city as Gson reads it from snake_case JSON keys, with @Expose marking each field for
 * Gson and Serializable letting the object be passed whole. Many flags arrive as ints and are read
 * as booleans through accessors that count only the value 1 as true. Coordinates arrive as text
 * and are parsed on each read.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class City : Serializable {
    @Expose
    @SerializedName("discovery_enabled")
    var discoveryEnabled: Int = 0

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("name")
    var name = ""

    @Expose
    @SerializedName("country_id")
    var countryId: Int = 0

    @Expose
    @SerializedName("country_name")
    var countryName: String? = null

    @Expose
    @SerializedName("state_id")
    var stateId: Int = 0

    @Expose
    @SerializedName("state_name")
    var stateName: String? = null

    @Expose
    @SerializedName("state_code")
    var stateCode: String? = null

    @Expose
    @SerializedName("is_state")
    var isState: Int = 0

    /**
     * Kept as text; the latitude and longitude getters parse it each time they are read.
     */
    @Expose
    @SerializedName("latitude")
    private var latitudeText: String? = null

    @Expose
    @SerializedName("longitude")
    private var longitudeText: String? = null

    @Expose
    @SerializedName("currency")
    var currency: String? = null

    @Expose
    @SerializedName("currency_symbol")
    var currencySymbol: String? = null

    /**
     * Private int flags such as this one are read only through the Boolean accessors at the end of
     * the class.
     */
    @Expose
    @SerializedName("has_table_booking")
    private var hasTableBooking: Int = 0

    /**
     * Unlike hasTableBooking, this stays a public int with no Boolean accessor.
     */
    @Expose
    @SerializedName("show_table_booking")
    var showTableBooking: Int = 0

    @Expose
    @SerializedName("has_table_finder")
    private var hasTableFinder: Int = 0

    @Expose
    @SerializedName("hero_image")
    var heroImage: String? = null

    @Expose
    @SerializedName("country_flag_url")
    var countryFlagUrl: String? = null

    @Expose
    @SerializedName("use_numeric_cft")
    var useNumericCft: Int = 0

    @Expose
    @SerializedName("has_collections")
    var hasCollections: Int = 0

    @Expose
    @SerializedName("has_videos_tab")
    var hasVideosTab: Int = 0

    @Expose
    @SerializedName("categories")
    var categories: List<Any>? = null

    /**
     * Parses latitudeText on every read; null or unparsable text gives 0.0. For example "12.97"
     * gives 12.97 and "n/a" gives 0.0, so 0.0 also stands for no usable value.
     */
    val latitude: Double
        get() {
            var latitude = 0.0
            try {
                if (latitudeText != null) {
                    latitude = java.lang.Double.parseDouble(latitudeText)
                }
            } catch (ignored: NumberFormatException) {
            }

            return latitude
        }

    /**
     * Same rule as latitude, applied to longitudeText: null or text that Double cannot parse
     * yields 0.0.
     */
    val longitude: Double
        get() {
            var longitude = 0.0
            try {
                if (longitudeText != null) {
                    longitude = java.lang.Double.parseDouble(longitudeText)
                }
            } catch (ignored: NumberFormatException) {
            }

            return longitude
        }

    @Expose
    @SerializedName("is_user_city_red")
    var isUserCityRed: Int = 0

    /**
     * Public, yet also read as a Boolean through hasNewAdsFormat.
     */
    @Expose
    @SerializedName("has_new_ad_format")
    var hasNewAdFormat: Int = 0

    @Expose
    @SerializedName("currency_affix")
    var currencyAffix: String? = null

    @Expose
    @SerializedName("enable_chat_support")
    private var enableChatSupport: Int = 0

    @Expose
    @SerializedName("online_ordering_support")
    private var onlineOrderingSupport: Int = 0

    @Expose
    @SerializedName("has_pyd")
    var hasPyd: Int = 0

    @Expose
    @SerializedName("has_ola")
    var hasOla: Int = 0

    @Expose
    @SerializedName("has_uber")
    var hasUber: Int = 0

    @Expose
    @SerializedName("has_careem")
    var hasCareem: Int = 0

    @Expose
    @SerializedName("has_red")
    private var hasRed: Int = 0

    @Expose
    @SerializedName("filter_chains")
    var filterChains: Int = 0

    @Expose
    @SerializedName("cft_ranges")
    var cftRanges: String? = null

    @Expose
    @SerializedName("show_leader_board")
    private var showLeaderBoard: Int = 0

    @Expose
    @SerializedName("has_daily_menus")
    private var hasDailyMenus: Int = 0

    @Expose
    @SerializedName("should_experiment_with")
    var shouldExperimentWith: Int = 0

    @Expose
    @SerializedName("use_miles")
    private var useMiles: Int = 0

    @Expose
    @SerializedName("has_nye_events")
    var hasNyeEvents: Int = 0

    /**
     * Only exactly 1 counts as enabled; 0, 2 or -1 from the server all read as false, the same
     * rule every accessor below uses.
     */
    val isChatSupportEnabled: Boolean
        get() = enableChatSupport == 1

    /**
     * The private int field and this function share the name hasRed; Kotlin tells them apart by
     * the call parentheses.
     */
    fun hasRed(): Boolean {
        return hasRed == 1
    }

    fun hasOnlineOrdering(): Boolean {
        return onlineOrderingSupport == 1
    }

    fun hasNewAdsFormat(): Boolean {
        return hasNewAdFormat == 1
    }

    fun hasDailyMenus(): Boolean {
        return hasDailyMenus == 1
    }

    fun showLeaderboard(): Boolean {
        return showLeaderBoard == 1
    }

    /**
     * A missing use_miles key leaves the field at 0, so useMiles() is false by default, as are the
     * other accessors.
     */
    fun useMiles(): Boolean {
        return useMiles == 1
    }

    fun hasTableBooking(): Boolean {
        return hasTableBooking == 1
    }

    fun hasTableFinder(): Boolean {
        return hasTableFinder == 1
    }
}
