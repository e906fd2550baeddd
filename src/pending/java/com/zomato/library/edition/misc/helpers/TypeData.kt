package com.zomato.library.edition.misc.helpers

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.*
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Gson uses this annotation for every TypeData it meets, including those nested inside list or
 * container models, so each snippet is dispatched on its own type key.
 */
@JsonAdapter(TypeData.TypeDataAdapter::class)
data class TypeData(val type: String?, val data: APIData?) : Serializable {

    companion object {
        /**
         * Keys and values here must match the server strings exactly; the match in TypeDataAdapter
         * is case-sensitive.
         */
        const val TYPE = "type"
        /**
         * Fallback source of the type when "type" is missing.
         */
        const val LAYOUT_CONFIG = "layout_config"
        const val LAYOUT_CONFIG_SNIPPET_TYPE = "snippet_type"
        /**
         * Declared key with no read in the adapter.
         */
        const val SNIPPET_CONFIG = "snippet_config"
        const val TYPE_CELL_SNIPPET_TYPE_1 = "cell_snippet_type_1"
        const val TYPE_CELL_SNIPPET_TYPE_2 = "z_cell_snippet_type_2"
        const val TYPE_TEXT_TYPE_5 = "text_snippet_type_5"
        const val TYPE_CHECK_BOX_TYPE_1 = "check_box_snippet_type_1"
        const val TYPE_CRYSTAL_SNIPPET_6 = "crystal_snippet_type_6"
        const val TYPE_RADIO_BUTTON_2 = "radio_button_snippet_type_2"
        const val TYPE_Z_RADIO_BUTTON_2 = "z_radio_button_snippet_type_2"
        const val TYPE_Z_EDITION_RADIO_BUTTON_2 = "z_edition_radio_button_snippet_type_2"
        const val TYPE_EDITION_CREDIT_LIMIT = "edition_credit_snippet"
        const val TYPE_IMAGE_TEXT_V2_TYPE_9 = "v2_image_text_snippet_type_9"
        const val TYPE_ANIMATED_SNIPPET_1 = "animated_snippet_type_1"
        const val TYPE_TEXT = "text_snippet_type_1"
        const val TYPE_IMAGE_TEXT_6 = "image_text_snippet_type_6"
        const val TYPE_IMAGE_TEXT_7 = "image_text_snippet_type_7"
        const val TYPE_SLIDER_SNIPPET_1 = "slider_snippet_type_1"
        const val TYPE_ICON_TEXT_SNIPPET = "edition_icon_text_snippet"
        const val TYPE_IMAGE_TEXT_25 = "v2_image_text_snippet_type_25"
        const val TYPE_IMAGE_TEXT_12 = "image_text_snippet_type_12"
        const val TYPE_IMAGE_TEXT_43 = "image_text_snippet_type_43"
        const val TYPE_INPUT_TEXT_1 = "input_text_type_1"
        const val INPUT_TYPE_2 = "input_text_type_2"
        const val TYPE_DASHBOARD_CARD_SNIPPET = "edition_dashboard_snippet"
        const val EDITION_DASHBOARD_TRANSACTION = "edition_transaction_snippet"
        const val EDITION_DASHBOARD_TRANSACTION_ALT = "transaction_snippet"
        const val EDITION_SWITCHER = "month_switcher"
        const val EDITION_CARD_DISPLAY = "edition_card_display"
        const val TYPE_RADIO_BUTTON_1 = "radio_button_snippet_type_1"
        const val EDITION_TEXT_SNIPPET_BOX = "edition_box_text"
        const val TEXT_BUTTON_TYPE_1 = "text_button_snippet_1"
        const val EDITION_CATEGORY = "edition_category"
        const val EDITION_CONTAINER_SNIPPET = "edition_container_snippet"
        const val EDITION_BUTTON = "edition_button"
        const val EDITION_BUTTON_ACCEPT = "button_accept"
        const val EDITION_IMAGE_TEXT_VERTICAL = "edition_image_text_vertical"
        const val TYPE_EDITION_CARD_SNIPPET_1 = "edition_card_snippet_type_1"
        const val TYPE_CHECK_BOX_TYPE_2 = "checkbox_snippet_type_2"
        const val TYPE_TIMELINE_SNIPPET_1 = "timeline_type_1"
        const val EDITION_IMAGE_TEXT_VERTICAL_TYPE_2 = "edition_image_text_vertical_type_2"
        const val PROGRESS_CIRCLE_TYPE_1 = "progress_circle_type_1"
        const val FEED_SNIPPET_TYPE_1 = "feed_snippet_type_1"
        const val FEED_SNIPPET_TYPE_1_ALTERNATE = "feed_image_text_snippet_type_1"
        const val EDITION_BULLET_TEXT = "edition_image_text_bullet"
        const val EDITION_IMAGE_TEXT_SNIPPET_TYPE_1 = "edition_image_text_snippet_type_1"
        const val EDITION_IMAGE_TEXT_SNIPPET_TYPE_2 = "edition_image_text_snippet_type_2"
        const val EDITION_IMAGE_TEXT_SNIPPET_TYPE_3 = "edition_image_text_snippet_type_3"
        const val TYPE_EDITION_GENERIC_BANNER = "edition_banner"
        const val TYPE_EDITION_SELECTOR = "edition_selector_snippet"

    }

    /**
     * The full object, including the type key, is passed to the chosen model, so each model reads
     * its fields from the same level as "type". The result is always non-null: TypeData(null,
     * null) when there is no object.
     */
    class TypeDataAdapter : JsonDeserializer<TypeData> {
        override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): TypeData {
            // The discriminator comes from the top-level "type" first; only when that is absent is
            // layout_config.snippet_type used. If layout_config exists but lacks snippet_type, get
            // returns null and asString throws, so that shape is not tolerated. With neither key
            // the string becomes "", which matches no branch.
            element?.asJsonObject?.let {
                (it[TYPE]?.asString ?: it[LAYOUT_CONFIG]?.asJsonObject?.let { jsonLayoutConfig ->
                    jsonLayoutConfig.get(LAYOUT_CONFIG_SNIPPET_TYPE).asString
                } ?: "")
                        .let { s ->
                            val kClass = when (s) {
                                // Several keys share one model class, so a value that matches no
                                // branch gets null data rather than failing the whole parse.
                                TYPE_ANIMATED_SNIPPET_1 -> AnimatedSnippetType1Data::class.java
                                TYPE_CELL_SNIPPET_TYPE_1 -> CellSnippetType1Data::class.java
                                // The "z_" prefixed cell key deliberately reuses the type 1 model.
                                TYPE_CELL_SNIPPET_TYPE_2 -> CellSnippetType1Data::class.java
                                TYPE_TEXT_TYPE_5 -> TextSnippetType5Model::class.java
                                TYPE_CHECK_BOX_TYPE_1 -> CheckBoxSnippetType1Data::class.java
                                TYPE_CHECK_BOX_TYPE_2 -> CheckBoxType2Data::class.java
                                TYPE_CRYSTAL_SNIPPET_6 -> CrystalSnippetType6Data::class.java
                                TYPE_RADIO_BUTTON_2 -> RadioButtonSnippetType2Data::class.java
                                // Three radio keys, including the type 2 variants with prefixes,
                                // all decode into RadioButtonType1Data; only the unprefixed type 2
                                // key uses its own class.
                                TYPE_Z_RADIO_BUTTON_2 -> RadioButtonType1Data::class.java
                                TYPE_Z_EDITION_RADIO_BUTTON_2 -> RadioButtonType1Data::class.java
                                TYPE_RADIO_BUTTON_1 -> RadioButtonType1Data::class.java
                                TYPE_EDITION_CREDIT_LIMIT -> EditionCreditLimitSnippetData::class.java
                                TYPE_IMAGE_TEXT_V2_TYPE_9 -> ImageTextSnippeV2Type9Data::class.java
                                // The prefixed and plain transaction keys both decode into the
                                // same class.
                                EDITION_DASHBOARD_TRANSACTION -> EditionDashboardTransactionData::class.java
                                EDITION_DASHBOARD_TRANSACTION_ALT -> EditionDashboardTransactionData::class.java
                                TYPE_EDITION_SELECTOR -> SelectorSnippetData::class.java
                                // Both button keys decode into one class.
                                EDITION_BUTTON -> EditionButtonSnippetData::class.java
                                EDITION_BUTTON_ACCEPT -> EditionButtonSnippetData::class.java
                                EDITION_IMAGE_TEXT_VERTICAL -> EditionImageTextVerticalData::class.java
                                TYPE_EDITION_CARD_SNIPPET_1 -> EditionCardType1Data::class.java
                                EDITION_SWITCHER -> EditionMonthSwitcherData::class.java
                                TYPE_TEXT -> TextSnippetData::class.java
                                TYPE_IMAGE_TEXT_6 -> ImageTextSnippetType6Data::class.java
                                TYPE_IMAGE_TEXT_7 -> ImageTextSnippetType7Data::class.java
                                EDITION_CATEGORY -> EditionCategoryData::class.java
                                EDITION_CONTAINER_SNIPPET -> EditionContainerSnippetModel::class.java
                                EDITION_TEXT_SNIPPET_BOX -> EditionBoxedTextData::class.java
                                TYPE_DASHBOARD_CARD_SNIPPET -> EditionDashboardCardSnippetData::class.java
                                TYPE_SLIDER_SNIPPET_1 -> SliderType1Data::class.java
                                TYPE_EDITION_GENERIC_BANNER -> EditionGenericBannerSnippetData::class.java
                                TEXT_BUTTON_TYPE_1 -> TextButtonTypeData::class.java
                                TYPE_INPUT_TEXT_1 -> InputTextType1Data::class.java
                                INPUT_TYPE_2 -> InputTextSnippetType2Data::class.java
                                TYPE_ICON_TEXT_SNIPPET -> EditionIconTextData::class.java
                                EDITION_BULLET_TEXT -> EditionBulletPointData::class.java
                                EDITION_IMAGE_TEXT_VERTICAL_TYPE_2 -> EditionImageTextVerticalType2Data::class.java
                                TYPE_TIMELINE_SNIPPET_1 -> TimelineSnippetType1Data::class.java
                                PROGRESS_CIRCLE_TYPE_1 -> ProgressCircleSnippetType1Data::class.java
                                TYPE_IMAGE_TEXT_12 -> ImageTextType12Data::class.java
                                TYPE_IMAGE_TEXT_25 -> ImageTextType25Data::class.java
                                TYPE_IMAGE_TEXT_43 -> ImageTextSnippetType43Model::class.java
                                EDITION_CARD_DISPLAY -> EditionCardDisplaySnippetData::class.java
                                // Both feed keys decode into one model.
                                FEED_SNIPPET_TYPE_1 -> FeedSnippetType1Model::class.java
                                FEED_SNIPPET_TYPE_1_ALTERNATE -> FeedSnippetType1Model::class.java
                                EDITION_IMAGE_TEXT_SNIPPET_TYPE_1 -> EditionImageTextSnippetData1::class.java
                                EDITION_IMAGE_TEXT_SNIPPET_TYPE_2 -> EditionImageTextSnippetData2::class.java
                                EDITION_IMAGE_TEXT_SNIPPET_TYPE_3 -> EditionImageTextType3Data::class.java
                                else -> null
                            }
                            // Unknown types keep their type string but carry no data
                            return TypeData(s, kClass?.let { k -> ResponseParser.parse(it.toString(), k) as APIData? })
                        }
            }
            // Reached only when the element is null or the object cast yields null; a non-object
            // JSON element throws from asJsonObject before getting here.
            return TypeData(null, null)
        }

    }

    /**
     * Marker for every snippet model the adapter can produce; Serializable so TypeData can be
     * passed around whole.
     */
    interface APIData : Serializable
}
