/*
 * Describes one section of a restaurant page: its type string, a header, a footer, a list of
 * polymorphic items, and an item count. Gson does not fill it field by field. The @JsonAdapter
 * annotation sends every parse of this class through RestaurantSectionModelParser, which reads the
 * keys named in the companion object. The companion also holds the known section_type values and
 * the item limits that the parser applies.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(RestaurantSectionModelParser::class)
class RestaurantSectionModel : Serializable {

    @Expose
    @SerializedName("section_type")
    var sectionType: String? = null

    /**
     * Each element's concrete class depends on how ResponseParser.gson handles
     * BaseRestaurantSectionItemData.
     */
    @Expose
    @SerializedName("section_items")
    var sectionItems: List<BaseRestaurantSectionItemData>? = null

    @Expose
    @SerializedName("header")
    var header: RestaurantSectionHeader? = null

    @Expose
    @SerializedName("footer")
    var footer: RestaurantSectionFooter? = null

    /**
     * The parser sets this from the section type and the parsed list size, not from the JSON
     * item_count value.
     */
    @Expose
    @SerializedName("item_count")
    var sectionItemCount: Int? = null

    companion object {

        const val SECTION_ITEMS_COUNT = "item_count"
        const val SECTION_TYPE = "section_type"
        const val SECTION_ITEMS = "section_items"


        const val FOOTER = "footer"
        const val HEADER = "header"


        /**
         * Values of section_type. RestaurantSectionModelParser compares against five of them
         * (daily menu, brunch, buffet, events, posts) to force the item count.
         */
        const val SECTION_RES_INFO = "RES_INFO"
        const val SECTION_RES_RATING = "RES_RATING"
        const val SECTION_RES_RATING_META = "RES_RATING_META"
        const val SECTION_RES_COLLECTION = "RES_COLLECTION"
        const val SECTION_RES_SIMILAR = "RES_SIMILAR"
        const val SECTION_RES_TABLE_RESERVATION = "RES_TABLE_RESERVATION"
        const val SECTION_RES_UPCOMING_BOOKING = "RES_UPCOMING_BOOKING"
        const val SECTION_RES_PHOTOS = "RES_PHOTOS"
        const val SECTION_RES_REVIEWS = "RES_REVIEW"
        const val SECTION_RES_DINING_DETAILS = "RES_DINING_DETAILS"
        const val SECTION_RES_BANNER_SECTION = "RES_BANNER_SECTION"
        const val SECTION_RES_MENUS = "RES_IMAGE_MENU"
        const val SECTION_RES_ORDER = "RES_ORDER"
        const val SECTION_RES_OBP = "RES_OBP"
        const val SECTION_RES_BUFFET = "RES_BUFFET"
        const val SECTION_RES_RATING_V2 = "RES_RATING_SECTION_V2"
        const val SECTION_RES_HIGHLIGHT_REVIEW = "RES_HIGHLIGHT_REVIEW"
        const val SECTION_RES_REVIEWS_TAGS = "RES_REVIEWS_TAGS"
        const val SECTION_RES_GOLD = "RES_GOLD"
        const val SECTION_RES_INFINITY_DINING = "RES_INFINITY_DINING"
        const val SECTION_RES_ZOMATO_DINING = "RES_ZOMATO_DINING"
        const val SECTION_RES_DAILY_MENU = "RES_DAILY_MENU"
        const val SECTION_RES_BRUNCH = "RES_BRUNCH"
        const val SECTION_RES_FEATURES = "RES_FEATURES"
        const val SECTION_RES_EVENTS = "RES_EVENTS"
        const val SECTION_RES_GENERIC_SNIPPET = "RES_GENERIC_SNIPPET"
        const val SECTION_RES_ADS = "RES_ADS"
        const val SECTION_RES_POPULAR_TAGS = "RES_POPULAR_TAGS"
        const val SECTION_RES_POSTS = "RES_POSTS"
        const val SECTION_RES_USER_ACTION = "RES_USER_ACTION"
        const val SECTION_RES_CYTANIA = "RES_CYTANIA"
        const val SECTION_RES_TEXT_MENU = "RES_TEXT_MENU"
        const val RES_FUNCTION_BOOKING = "RES_FUNCTION_BOOKING"
        const val SECTION_RES_TAKEAWAY = "RES_TAKEAWAY"
        const val SECTION_RES_ABOUT = "RES_ABOUT"
        const val SECTION_RES_DETAILS = "RES_DETAILS"
        const val SECTION_RES_TURING_HIGHLIGHTS = "RES_TURING_HIGHLIGHTS"
        const val SECTION_RES_CONTACT = "RES_CONTACT"
        const val SECTION_RES_FOOTER = "RES_FOOTER"

        const val SECTION_CATEGORY_ITEMS_LIMIT = 1

        /**
         * The count given to those five section types, whatever the size of their item list.
         */
        const val SECTION_ITEMS_LIMIT = 2
        const val OTHER_INFO_LINEAR_LIST_LIMIT = 8
    }
}
