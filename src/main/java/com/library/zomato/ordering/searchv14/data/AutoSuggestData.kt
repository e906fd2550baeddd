/*
 * Describes the autosuggest part of a search response for Gson parsing. Each entry is a TypeData
 * whose "type" string picks, inside TypeDataAdapter, the card class that reads that entry's nested
 * payload. Every picked class must implement AutoInterface, because the adapter casts the parsed
 * payload to it. An entry without a type is parsed whole as a SnippetResponseData, and an
 * unrecognised type keeps its string with null data. Cards share nested pieces such as Data,
 * RecentSearchData and MultilineActionButton, and GenericCard, DeeplinkCard, Data and
 * MultilineActionButton extend BaseTrackingData.
 */
package com.library.zomato.ordering.searchv14.data

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.uitracking.TrackingData
import java.lang.reflect.Type

data class AutoSuggestData(
    var id: String? = null

) {
    /**
     * The annotation makes Gson send every TypeData through TypeDataAdapter wherever it appears.
     * Because of that, type is never null: the adapter puts EMPTY in its place.
     */
    @JsonAdapter(TypeData.TypeDataAdapter::class)
    data class TypeData(
        val type: String,
        val data: Any? = null
    ) {

        /**
         * Marker for payload classes. Any class added to the dispatch table in TypeDataAdapter
         * must implement it, or the cast after parsing throws ClassCastException.
         */
        interface AutoInterface

        companion object {

            /**
             * EMPTY stands for a missing or JSON-null "type". The adapter treats it as an untyped
             * snippet response, not as an unknown type.
             */
            const val EMPTY = ""

            const val TYPE_GENERIC_CARD = "autosuggest_generic_card"

            const val TYPE_RECOMMENDED_SEARCHES = "recommended_searches"

            const val TYPE_RES_CARD = "autosuggest_res_card"

            const val TYPE_DEEPLINK_CARD = "autosuggest_deeplink_card"

            const val TYPE_HEADER = "header"

            /**
             * Unlike the string keys, TYPE_RECENT_SEARCH and TYPE_TRENDING_SEARCH are Ints and
             * take no part in the adapter's dispatch.
             */
            const val TYPE_RECENT_SEARCH = 0

            const val TYPE_TRENDING_SEARCH = 1

            const val TYPE_TEXT_CARD = "text_card"

            const val TYPE_SECTION_HEADER = "section_header"

            const val AUTO_SUGGEST_ACTION_BUTTON_CARD = "autosuggest_action_button_card"

            const val TYPE_SEPARATOR = "separator"
        }

        class TypeDataAdapter : JsonDeserializer<TypeData> {
            /**
             * Reads the "type" field first and then decides where the payload lives. A known type
             * reads the child keyed by the type, no type reads the whole object, and any other
             * type gets null data.
             */
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): TypeData {
                // asJsonObject throws IllegalStateException for arrays and primitives. Only a null
                // element reaches the fallback branch.
                val dataObject: JsonObject? = json?.asJsonObject
                return if (dataObject != null) {
                    // A JSON null is checked before asString, because asString on JsonNull throws.
                    // For example, {"type": null} and {} both give EMPTY, while {"type":"header"}
                    // gives "header".
                    val type = dataObject.get("type")?.takeIf { !it.isJsonNull }?.asString ?: EMPTY
                    val dataClass: Class<*>? = when (type) {
                        TYPE_GENERIC_CARD -> GenericCard::class.java
                        TYPE_RECOMMENDED_SEARCHES -> RecommendedSearchData::class.java
                        TYPE_RES_CARD -> ResCard::class.java
                        TYPE_DEEPLINK_CARD -> DeeplinkCard::class.java
                        TYPE_HEADER -> HeaderCard::class.java
                        TYPE_TEXT_CARD -> TextCard::class.java
                        AUTO_SUGGEST_ACTION_BUTTON_CARD -> AutoSuggestActionButtonCard::class.java
                        TYPE_SEPARATOR -> Separator::class.java
                        TYPE_SECTION_HEADER -> SectionHeaderCard::class.java
                        else -> null
                    }

                    // The payload of a known type sits under a key named after the type itself;
                    // an untyped object is parsed whole as a snippet response.
                    val data: Any? = if (dataClass != null) {
                        // For example, {"type":"text_card","text_card":{"title":...}} reads the
                        // TextCard from "text_card". If that key is absent, data stays null but
                        // the type string is kept.
                        val dataJson = dataObject.get(type)
                        if (dataJson != null) {
                            // The shared ResponseParser.gson parses the payload, so nested fields
                            // such as TextData follow that instance's configuration.
                            ResponseParser.gson.fromJson(dataJson, dataClass) as AutoInterface
                        } else
                            null
                    } else if (type == EMPTY)
                        // The whole object, including any null "type" key, is mapped onto
                        // SnippetResponseData.
                        ResponseParser.gson.fromJson(dataObject, SnippetResponseData::class.java) as SnippetResponseData
                    else
                        null

                    TypeData(type, data)
                } else {
                    // A null element yields an entry with type EMPTY and null data, not an
                    // exception.
                    TypeData(EMPTY)
                }
            }
        }
    }

    /**
     * Carries no JSON fields, but the adapter still builds it only when a "separator" child object
     * is present; otherwise data is null.
     */
    data class Separator(val id: Int = 0) : TypeData.AutoInterface

    /**
     * Gson fills fields reflectively, so a missing "title" can leave this non-null property null
     * at runtime.
     */
    data class HeaderCard(
        @Expose
        @SerializedName(value = "title")
        val textData: TextData
    ) : TypeData.AutoInterface

    /**
     * The property names differ from the keys: header is read from "title" and headerSectionTitle
     * from "subtitle".
     */
    data class SectionHeaderCard(
        @Expose
        @SerializedName(value = "title")
        val header: TextData,

        @Expose
        @SerializedName(value = "subtitle")
        val headerSectionTitle: TextData
    ) : TypeData.AutoInterface

    /**
     * Selected for "autosuggest_generic_card". rightTag is the only mutable property, so the tag
     * can be replaced after parsing.
     */
    data class GenericCard(
        @Expose
        @SerializedName(value = "name")
        val name: TextData?,

        @Expose
        @SerializedName(value = "should_ignore_highlight")
        val ignoreHighlight: Boolean? = null,

        @Expose
        @SerializedName(value = "subtext")
        val subText: TextData?,

        @Expose
        @SerializedName(value = "info_text")
        val infoText: TextData?,

        @Expose
        @SerializedName(value = "image")
        val image: ImageData? = null,

        @Expose
        @SerializedName(value = "click_action")
        val clickAction: ActionItemData?,

        @Expose
        @SerializedName(value = "recent_search")
        val recentSearchData: RecentSearchData? = null,

        @Expose
        @SerializedName(value = "secondary_click_actions")
        val secondaryClickActions: List<ActionItemData>?,

        @Expose
        @SerializedName(value = "tag")
        var rightTag: TagData? = null
    ) : BaseTrackingData(), TypeData.AutoInterface

    /**
     * Unlike GenericCard, its display name comes from the "text" key rather than "name".
     */
    data class DeeplinkCard(
        @Expose
        @SerializedName(value = "text")
        val name: TextData?,

        @Expose
        @SerializedName(value = "click_action")
        val clickAction: ActionItemData?,

        @Expose
        @SerializedName(value = "recent_search")
        val recentSearchData: RecentSearchData? = null,

        @Expose
        @SerializedName(value = "secondary_click_actions")
        val secondaryClickActions: List<ActionItemData>?

    ) : BaseTrackingData(), TypeData.AutoInterface

    /**
     * A plain title and subtitle pair, selected for the "text_card" type.
     */
    data class TextCard(
        @Expose
        @SerializedName(value = "title")
        val title: TextData?,

        @Expose
        @SerializedName(value = "subtitle")
        val subTitle: TextData?,

        ) : TypeData.AutoInterface

    /**
     * Wraps the restaurant details under "res_data". Data itself does not implement AutoInterface
     * and is never selected directly by the adapter.
     */
    data class ResCard(
        @Expose
        @SerializedName(value = "res_data")
        val resCardData: Data?
    ) : TypeData.AutoInterface

    /**
     * "cta" maps to a list of MultilineActionButton, and "rating_snippets" maps to a list of
     * RatingSnippetItemData. The flags error_state and is_ad default to false in the constructor.
     */
    data class Data(
        @Expose
        @SerializedName(value = "name")
        val name: TextData? = null,

        @Expose
        @SerializedName(value = "subtext")
        val subtext: TextData? = null,

        @Expose
        @SerializedName(value = "info_text")
        val infoText: TextData? = null,

        @Expose
        @SerializedName(value = "image")
        val image: ImageData? = null,

        @Expose
        @SerializedName(value = "click_action")
        val clickAction: ActionItemData?,

        @Expose
        @SerializedName(value = "rating")
        val rating: TagData? = null,

        @Expose
        @SerializedName(value = "rating_snippets")
        val ratingSnippetItemData: List<RatingSnippetItemData>?,

        @Expose
        @SerializedName("cta")
        val multilineActionButton: List<MultilineActionButton>? = null,

        @Expose
        @SerializedName("error_state")
        val errorState: Boolean = false,

        @Expose
        @SerializedName(value = "is_ad")
        val isAd: Boolean = false,

        @Expose
        @SerializedName(value = "recent_search")
        val recentSearchData: RecentSearchData? = null,

        @Expose
        @SerializedName(value = "secondary_click_actions")
        val secondaryClickActions: List<ActionItemData>?

    ) : BaseTrackingData()

    /**
     * Shared by GenericCard, DeeplinkCard, Data and RecommendedSearchDataItem. It pairs a title
     * with a list of tracking entries.
     */
    data class RecentSearchData(
        @Expose
        @SerializedName(value = "title")
        val title: TextData? = null,

        @Expose
        @SerializedName(value = "tracking_data")
        val trackingDataList: List<TrackingData>? = null

    ) : TypeData.AutoInterface

    /**
     * A call-to-action button with title, subtitle and click action, plus an error_state flag that
     * defaults to false.
     */
    data class MultilineActionButton(
        @Expose
        @SerializedName(value = "title")
        val titleData: TextData? = null,

        @Expose
        @SerializedName(value = "subtitle")
        val subTitleData: TextData? = null,

        @Expose
        @SerializedName(value = "click_action")
        val clickAction: ActionItemData?,

        @Expose
        @SerializedName("error_state")
        val errorState: Boolean = false
    ) : BaseTrackingData()

    /**
     * Pairs an image with a click action. It implements neither AutoInterface nor
     * BaseTrackingData.
     */
    data class PrimaryCta(
        @Expose
        @SerializedName(value = "image")
        val image: ImageData? = null,

        @Expose
        @SerializedName(value = "click_action")
        val clickAction: ActionItemData?
    )

    /**
     * One entry in RecommendedSearchData.data, combining recent-search text with the action to run
     * on click.
     */
    data class RecommendedSearchDataItem(
        @Expose
        @SerializedName(value = "recent_search")
        val recentSearchData: RecentSearchData?,

        @Expose
        @SerializedName(value = "click_action")
        val clickAction: ActionItemData?
    ) : TypeData.AutoInterface

    /**
     * Selected for "recommended_searches". Its list is read from "items" inside that nested
     * object, snippet_type defaults to 0 and max_lines defaults to 2.
     */
    data class RecommendedSearchData(
        @Expose
        @SerializedName(value = "items")
        val data: List<RecommendedSearchDataItem>? = null,

        @Expose
        @SerializedName(value = "title")
        val titleData: TextData? = null,

        @Expose
        @SerializedName(value = "icon_text")
        val iconText: String? = null,

        @Expose
        @SerializedName(value = "snippet_type")
        val type: Int? = 0,

        @Expose
        @SerializedName("max_lines")
        val maxLines: Int? = 2
        ) : TypeData.AutoInterface
}
