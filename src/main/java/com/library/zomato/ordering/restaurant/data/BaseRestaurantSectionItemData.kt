/*
 * Declares the shared base for restaurant page section items: a nullable type string read from the
 * "type" key, and a catalogue of the strings a section may carry there. Deserialization of this
 * class and its subclasses goes through the adapter named in the JsonAdapter annotation.
 * isAValidType lets callers check a raw type string against the catalogue before acting on it.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(RestaurantSectionItemDataDeserializer::class)
open class BaseRestaurantSectionItemData : Serializable {
    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * Each entry pairs a constant name with the exact string sent in the "type" field, and the two
     * do not always match: TYPE_TSB_TR maps to "TABLE_RESERVATION", TYPE_DAILY_MENU_ITEMS_LIST
     * maps to "DAILY_MENU_ITEM", and some names lack the TYPE_ prefix, so compare against type,
     * not the constant name.
     */
    enum class SectionItemTypes(val type: String) {
        TYPE_CAROUSEL("CAROUSEL"),
        TYPE_RES_HEADER("RES_HEADER"),
        TYPE_HORIZONTAL_ICON_LIST("HORIZONTAL_ICON_LIST"),
        TYPE_DEEPLINK_GRID("DEEPLINK_GRID"),
        TYPE_IMAGE_MENU("IMAGE_MENU"),
        TYPE_CONTACT_MAP("CONTACT_MAP"),
        TYPE_MULTI_RATING("MULTI_RATING"),
        TYPE_BUTTON_DEEPLINK("BUTTON_DEEPLINK"),
        DETAILS_BELOW_CARDS_LIST("DETAILS_BELOW_CARDS_LIST"),
        TYPE_ADD_PHOTO("ADD_PHOTO"),
        TYPE_VIDEO_HORIZONTAL_LIST("VIDEO_HORIZONTAL_LIST"),
        TYPE_PARAGRAPH("PARAGRAPH"),
        DETAILS_ON_CARDS_LIST("DETAILS_ON_CARDS_LIST"),
        TYPE_RATING_RESET("RATING_RESET"),
        TYPE_SIMILAR_RES_LIST("SIMILAR_RES_LIST"),
        TYPE_HORIZONTAL_BUTTON_DEEPLINK_LIST("HORIZONTAL_BUTTON_DEEPLINK_LIST"),
        TYPE_TITLE_SUBTITLE_LIST("TITLE_SUBTITLE_LIST"),
        TYPE_DAILY_MENU_ITEMS_LIST("DAILY_MENU_ITEM"),
        TYPE_TEXT_MENU_ITEMS_LIST("TEXT_MENU"),
        TYPE_ICON_LABEL_LIST("ICON_LABEL_LIST"),
        TYPE_TITLE_DESCRIPTION_LIST("TITLE_DESCRIPTION_LIST"),
        TYPE_TITLE_DESCRIPTION_BUTTON("TITLE_DESCRIPTION_BUTTON"),
        TYPE_TITLE_SUBTITLE_PHONE("TITLE_SUBTITLE_PHONE"),
        TYPE_CFT_DETAILS("CFT_DETAILS"),
        TITLE_TAGS_DATE("TITLE_TAGS_DATE"),
        TYPE_TITLE_TAGS_DATE_IMAGE("TITLE_TAGS_DATE_IMAGE"),
        TYPE_ERROR_STATE_ITEM("ERROR_STATE_ITEM"),
        TYPE_ORDER_ITEM_ACTION("ORDER_ITEM_ACTION"),
        TITLE_TAGS_LIST("TITLE_TAGS_LIST"),
        TYPE_ORDER_ITEM_ACTION_INACTIVE("ORDER_ITEM_ACTION_INACTIVE"),
        TYPE_ORDER_ITEM_ACTION_ACTIVE("ORDER_ITEM_ACTION_ACTIVE"),
        TYPE_TSB_GOLD("GOLD"),
        TYPE_TSB_ZPAY("ZPAY"),
        TYPE_TSB_TAKEAWAY("TAKEAWAY"),
        TYPE_TITLE_SUBTITLE_BG_IMAGE("TITLE_SUBTITLE_BG_IMAGE"),
        TYPE_TITLE_SUBTITLE_ACTION_BUTTON("TITLE_SUBTITLE_ACTION_BUTTON"),
        TYPE_ACTION_CARD("ACTION_CARD"),
        TYPE_TITLE_SUBTITLE_DATE_SLOTS("TITLE_SUBTITLE_DATE_SLOTS"),
        TYPE_TITLE_SUBTITLE_IMAGE_ALERT_LIST("TITLE_SUBTITLE_IMAGE_ALERT_LIST"),
        TYPE_REVIEW_DETAILS("REVIEW_DETAILS"),
        TYPE_UPCOMING_BOOKING_ITEM("UPCOMING_BOOKING_ITEM"),
        TYPE_TSB_TR("TABLE_RESERVATION"),
        TYPE_TAGS_PILLS("TAGS_PILLS"),
        TYPE_RATING_META_DETAILS("RATING_META_DETAILS"),
        TYPE_GENERIC_SNIPPET_ITEM_TYPE("GENERIC_SNIPPET_ITEM_TYPE"),
        TYPE_BOTTOM_TABS("BOTTOM_TABS"),
        TYPE_PAGE_HEADER("PAGE_HEADER"),
        TYPE_HIGHLIGHTED_REVIEWS("HIGHLIGHTED_REVIEWS"),
        TYPE_DINING_DETAILS("DINING_DETAILS"),
        TYPE_TOP_SNIPPETS("TOP_SNIPPETS");
    }

    companion object {

        /**
         * JSON key that holds the section type, the same key as the SerializedName on type.
         */
        const val TYPE = "type"

        /**
         * Scans every entry in declaration order and returns true at the first one whose type
         * string equals the argument exactly. The match is case-sensitive and uses the string
         * rather than the constant name, so "CAROUSEL" passes while "carousel" and "TYPE_CAROUSEL"
         * both return false.
         */
        fun isAValidType(type: String): Boolean {
            SectionItemTypes.values().forEach {
                if (it.type.contentEquals(type)) return true
            }
            return false
        }
    }
}
