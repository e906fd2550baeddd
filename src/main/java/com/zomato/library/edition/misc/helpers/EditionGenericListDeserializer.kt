/*
 * Turns one element of a mixed JSON snippet list into a typed wrapper. Gson sends each element to
 * TypeDataAdapter because of the @JsonAdapter on TypeData. The adapter reads a discriminator
 * string from "type", or failing that from layout_config.snippet_type, and picks a wrapper class
 * from a fixed table. It then parses the whole object again into that class. Each wrapper takes
 * its payload from the key that equals the discriminator, and many also take layout_config or
 * snippet_config from the same object. The result pairs the discriminator with the parsed APIData,
 * or with null data when the string is not in the table.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionBulletTextModel
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionCrystalSnippetType6Data
import com.zomato.library.edition.misc.models.EditionTextSnippetBoxModel
import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.ui.lib.data.cell.CellData
import com.zomato.ui.lib.data.checkbox.CheckBox2Data
import com.zomato.ui.lib.data.checkbox.CheckBox3Data
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.AnimatedSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetConfig
import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable
import java.lang.reflect.Type
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.V2ImageTextSnippetDataType25
import com.zomato.ui.lib.data.inputtext.InputText2Data
import com.zomato.ui.lib.data.inputtext.InputTextData
import com.zomato.ui.lib.data.progress.ProgressCircleDataType1
import com.zomato.ui.lib.data.radiobutton.RadioButton2Data
import com.zomato.library.edition.evlavan.EditionRadioButtonData
import com.zomato.library.edition.misc.models.EditionSelectorData
import com.zomato.library.edition.misc.models.EditionCardSnippetType1Data
import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import com.zomato.library.edition.onboarding.models.EditionContainerModel
import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.library.edition.dashboard.models.EditionDashboardCardSnippetModel
import com.zomato.library.edition.misc.models.EditionTransactionModel
import edition.model.EditionGenericBannerData
import com.zomato.library.edition.address.models.EditionAddressSnippetData
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType1Data
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType2Data
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType3Data
import com.zomato.library.edition.misc.models.EditionImageTextVerticalModel
import com.zomato.library.edition.misc.models.EditionImageTextVerticalType2Model
import com.zomato.library.edition.dashboard.models.EditionSwitcherModel
import com.zomato.library.edition.misc.models.EditionFeedSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.data.slider.SliderSnippetType1Data
import com.zomato.ui.lib.data.textbutton.TextButton1Data
import app.edition.form.interaction.EditionTitleData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

/**
 * Has no members of its own and only groups the nested types; they are nested classes, not inner
 * classes, so they can be created and parsed without an outer instance.
 */
class EditionGenericListDeserializer {
    data class CellSnippetType1Data(
        @SerializedName(
            value = "cell_snippet_type_1",
            alternate = ["z_cell_snippet_type_2"]
        )
        @Expose
        val cellList: SnippetItemListResponse<CellData>?,

        @SerializedName("layout_config")
        @Expose
        val layoutConfig: LayoutData?
    ) : TypeData.APIData

    /**
     * Used for both edition_button and button_accept, so the alternate is needed for a
     * button_accept element to fill editionButtonModel.
     */
    data class EditionButtonSnippetData(
        @SerializedName(
            value = "edition_button",
            alternate = ["button_accept"]
        )
        @Expose
        val editionButtonModel: EditionButtonData?
    ): TypeData.APIData

    /**
     * Reads a list of CheckBox3Data under checkbox_snippet_type_2, which is a different key from
     * check_box_snippet_type_1 used by CheckBoxSnippetType1Data; the two spellings are not
     * interchangeable.
     */
    data class CheckBoxType2Data(
        @SerializedName("checkbox_snippet_type_2")
        @Expose
        val checkboxSnippet: SnippetItemListResponse<CheckBox3Data>?,

        @SerializedName("layout_config")
        @Expose
        val layoutConfig: LayoutData?
    ): TypeData.APIData

    /**
     * Holds a single CheckBox2Data rather than a SnippetItemListResponse list, and keeps
     * layout_config alongside it.
     */
    data class CheckBoxSnippetType1Data(
        @SerializedName("check_box_snippet_type_1")
        @Expose
        val checkBoxData: CheckBox2Data?,

        @SerializedName("layout_config")
        @Expose
        val layoutConfig: LayoutData?
    ): TypeData.APIData

    /**
     * Keeps only the payload. A layout_config in the element can still supply the discriminator,
     * but it is not stored here.
     */
    data class AnimatedSnippetType1Data(
        @SerializedName("animated_snippet_type_1")
        @Expose
        val animatedData: AnimatedSnippetDataType1?

    ): TypeData.APIData

    /**
     * Pairs the card display model with the element's layout_config.
     */
    data class EditionCardDisplaySnippetData(
        @SerializedName("edition_card_display")
        @Expose
        val cardData: EditionCardDisplayModel?,

        @SerializedName("layout_config")
        @Expose
        val layoutConfig: LayoutData?
    ): TypeData.APIData

    /**
     * Payload only; any layout_config or snippet_config beside it is dropped.
     */
    data class EditionBulletPointData(
        @SerializedName("edition_image_text_bullet")
        @Expose
        val bulletData: EditionBulletTextModel?
    ): TypeData.APIData

    /**
     * Payload only, read from the edition_box_text key that EDITION_TEXT_SNIPPET_BOX routes here.
     */
    data class EditionBoxedTextData(
        @SerializedName("edition_box_text")
        @Expose
        val boxedData: EditionTextSnippetBoxModel?
    ): TypeData.APIData

    /**
     * Carries snippet_config instead of layout_config, so layout settings in this element are not
     * kept.
     */
    data class CrystalSnippetType6Data(
        @SerializedName("crystal_snippet_type_6")
        @Expose
        val crystalSnippet: EditionCrystalSnippetType6Data?,

        @SerializedName("snippet_config")
        @Expose
        val snippetConfig: SnippetConfig?
    ): TypeData.APIData

    @JsonAdapter(TypeData.TypeDataAdapter::class)
    data class TypeData(val type: String?, val data: APIData?) : Serializable {

        companion object {
            /**
             * Keys read from every element: TYPE is tried first, and LAYOUT_CONFIG followed by
             * LAYOUT_CONFIG_SNIPPET_TYPE is the fallback path.
             */
            const val TYPE = "type"
            const val LAYOUT_CONFIG = "layout_config"
            const val LAYOUT_CONFIG_SNIPPET_TYPE = "snippet_type"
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
         * Does not keep state between calls, so one instance can serve every element of a list.
         */
        class TypeDataAdapter : JsonDeserializer<TypeData> {
            /**
             * Nested parsing does not go through the supplied context. Instead the element is
             * turned back into a JSON string and given to ResponseParser.parse together with the
             * chosen class.
             */
            override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): TypeData {
                // A "type" field takes precedence. layout_config.snippet_type is read only when
                // "type" is absent, and with neither the empty string is used, which matches no
                // branch and gives TypeData("", null). Example:
                // {"layout_config":{"snippet_type":"timeline_type_1"},"timeline_type_1":{...}}
                // resolves to "timeline_type_1".
                element?.asJsonObject?.let {
                    (it[TYPE]?.asString ?: it[LAYOUT_CONFIG]?.asJsonObject?.let { jsonLayoutConfig ->
                        jsonLayoutConfig.get(LAYOUT_CONFIG_SNIPPET_TYPE).asString
                    } ?: "")
                            .let { s ->
                                val kClass = when (s) {
                                    // Example:
                                    // {"type":"image_text_snippet_type_6","image_text_snippet_type_6":{...},"layout_config":{...}}
                                    // picks ImageTextSnippetType6Data. The whole object, including
                                    // "type", is then reparsed, so imageTextData and layoutConfig
                                    // are both filled from their sibling keys.
                                    TYPE_ANIMATED_SNIPPET_1 -> AnimatedSnippetType1Data::class.java
                                    TYPE_CELL_SNIPPET_TYPE_1 -> CellSnippetType1Data::class.java
                                    // Both cell strings share one wrapper; the alternate on
                                    // cellList reads the z_ payload.
                                    TYPE_CELL_SNIPPET_TYPE_2 -> CellSnippetType1Data::class.java
                                    TYPE_TEXT_TYPE_5 -> TextSnippetType5Model::class.java
                                    TYPE_CHECK_BOX_TYPE_1 -> CheckBoxSnippetType1Data::class.java
                                    TYPE_CHECK_BOX_TYPE_2 -> CheckBoxType2Data::class.java
                                    TYPE_CRYSTAL_SNIPPET_6 -> CrystalSnippetType6Data::class.java
                                    // Only the plain type 2 string goes to the RadioButton2Data
                                    // wrapper. The z_ and z_edition_ variants below go to
                                    // RadioButtonType1Data together with type 1.
                                    TYPE_RADIO_BUTTON_2 -> RadioButtonSnippetType2Data::class.java
                                    TYPE_Z_RADIO_BUTTON_2 -> RadioButtonType1Data::class.java
                                    TYPE_Z_EDITION_RADIO_BUTTON_2 -> RadioButtonType1Data::class.java
                                    TYPE_RADIO_BUTTON_1 -> RadioButtonType1Data::class.java
                                    TYPE_EDITION_CREDIT_LIMIT -> EditionCreditLimitSnippetData::class.java
                                    TYPE_IMAGE_TEXT_V2_TYPE_9 -> ImageTextSnippeV2Type9Data::class.java
                                    EDITION_DASHBOARD_TRANSACTION -> EditionDashboardTransactionData::class.java
                                    // Both transaction strings share one wrapper, whose alternate
                                    // covers the shorter key.
                                    EDITION_DASHBOARD_TRANSACTION_ALT -> EditionDashboardTransactionData::class.java
                                    TYPE_EDITION_SELECTOR -> SelectorSnippetData::class.java
                                    EDITION_BUTTON -> EditionButtonSnippetData::class.java
                                    // button_accept reuses the edition_button wrapper through its
                                    // alternate name.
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
                                    FEED_SNIPPET_TYPE_1 -> FeedSnippetType1Model::class.java
                                    // Both feed strings map to FeedSnippetType1Model, whose
                                    // alternate reads either payload key.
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
                // Reached only when element is null, because a non-null element either returns
                // from inside the let or fails in asJsonObject.
                return TypeData(null, null)
            }

        }

        /**
         * Marker shared by every wrapper. TypeData.data can hold any of them, and because APIData
         * extends Serializable the field's declared type fits TypeData's Serializable declaration.
         */
        interface APIData : Serializable
    }

    /**
     * A list of type 7 items under one key, plus layout_config from the same element.
     */
    data class ImageTextSnippetType7Data(

                @Expose
                @SerializedName("image_text_snippet_type_7")
                val imageTextData: SnippetItemListResponse<ImageTextSnippetDataType7>?,
                @Expose
                @SerializedName("layout_config")
                val layoutConfig: LayoutData?

            ) : TypeData.APIData

    /**
     * Holds a single type 12 item, not a list, and no layout data.
     */
    data class ImageTextType12Data(

                @Expose
                @SerializedName("image_text_snippet_type_12")
                val imageTextData: ImageTextSnippetDataType12?

            ) : TypeData.APIData

    /**
     * Holds a single v2 type 25 item with no layout or snippet config.
     */
    data class ImageTextType25Data(

                @Expose
                @SerializedName("v2_image_text_snippet_type_25")
                val imageTextData: V2ImageTextSnippetDataType25?

            ) : TypeData.APIData

    /**
     * Keeps both layout_config and snippet_config next to the InputText2Data payload.
     */
    data class InputTextSnippetType2Data(


                @Expose
                @SerializedName("input_text_type_2")
                val inputData: InputText2Data?,
                @Expose
                @SerializedName("layout_config")
                val layoutConfig: LayoutData?,
                @Expose
                @SerializedName("snippet_config")
                val snippetConfig: SnippetConfig?

            ) : TypeData.APIData

    /**
     * Input type 1 keeps only its InputTextData; the element's layout_config is not stored.
     */
    data class InputTextType1Data(

                @Expose
                @SerializedName("input_text_type_1")
                val inputTextData: InputTextData?

            ) : TypeData.APIData

    /**
     * A list of progress circles under one key, with the element's layout_config.
     */
    data class ProgressCircleSnippetType1Data(


                @Expose
                @SerializedName("progress_circle_type_1")
                val progressCircleModel: SnippetItemListResponse<ProgressCircleDataType1>?,
                @Expose
                @SerializedName("layout_config")
                val layoutConfig: LayoutData?

            ) : TypeData.APIData

    /**
     * Reached only for radio_button_snippet_type_2. The payload is a RadioButton2Data list, which
     * is a different item type from the EditionRadioButtonData list used by the z_ variants.
     */
    data class RadioButtonSnippetType2Data(

                @Expose
                @SerializedName("radio_button_snippet_type_2")
                val radioButtonData: SnippetItemListResponse<RadioButton2Data>?,
                @Expose
                @SerializedName("layout_config")
                val layoutConfig: LayoutData?,
                @Expose
                @SerializedName("snippet_config")
                val snippetConfig: SnippetConfig?

            ) : TypeData.APIData

    /**
     * Has no constructor parameters. Its properties start as null and are meant to be set while
     * the element is parsed. Three discriminators lead here, so the field must accept all three
     * payload keys.
     */
    class RadioButtonType1Data : TypeData.APIData {

                /**
                 * The primary name and the two alternates match exactly the three type strings
                 * routed to this class. Dropping one would leave radioButtonDataList null for that
                 * type.
                 */
                @SerializedName(
                    value = "radio_button_snippet_type_1",
                    alternate = ["z_radio_button_snippet_type_2", "z_edition_radio_button_snippet_type_2"]
                )
                @Expose
                var radioButtonDataList: SnippetItemListResponse<EditionRadioButtonData>? = null
                    /**
                     * The private setter means code outside the class can read the list but not
                     * replace it after parsing.
                     */
                    private set

                /**
                 * Holds the element's layout_config under a name that differs from the
                 * layoutConfig used by the other wrappers.
                 */
                @SerializedName("layout_config")
                @Expose
                var layoutConfigData: LayoutData? = null
                    private set
            }

    /**
     * Selector payload only; no layout or snippet config is kept.
     */
    data class SelectorSnippetData(

                @Expose
                @SerializedName("edition_selector_snippet")
                val selectorData: EditionSelectorData?

            ) : TypeData.APIData

    /**
     * A list of edition card items, with layout_config from the same element.
     */
    data class EditionCardType1Data(
        @Expose @SerializedName("edition_card_snippet_type_1") val editionCardData: SnippetItemListResponse<EditionCardSnippetType1Data>?,
        @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * A list of category states without layout_config.
     */
    data class EditionCategoryData(
        @Expose @SerializedName("edition_category") val categoryList: SnippetItemListResponse<EditionCategoryStateModel>?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * Container payload only.
     */
    data class EditionContainerSnippetModel(
        @Expose @SerializedName("edition_container_snippet") val containerData: EditionContainerModel?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * Credit limit payload only, read from edition_credit_snippet.
     */
    data class EditionCreditLimitSnippetData(
        @Expose @SerializedName("edition_credit_snippet") val creditLimitData: EditionCreditLimitData?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * Dashboard card payload only.
     */
    data class EditionDashboardCardSnippetData(
        @Expose @SerializedName("edition_dashboard_snippet") val cardSnippet: EditionDashboardCardSnippetModel?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * The alternate lets transaction_snippet elements fill transactionData just as
     * edition_transaction_snippet elements do.
     */
    data class EditionDashboardTransactionData(
            @Expose @SerializedName(value = "edition_transaction_snippet", alternate = arrayOf("transaction_snippet")) val transactionData: EditionTransactionModel?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * Banner payload only, read from edition_banner.
     */
    data class EditionGenericBannerSnippetData(
        @Expose @SerializedName("edition_banner") val bannerData: EditionGenericBannerData?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * Reads edition_icon_text_snippet into an EditionAddressSnippetData.
     */
    data class EditionIconTextData(
            @Expose @SerializedName("edition_icon_text_snippet") val iconTextData : EditionAddressSnippetData?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * Has no constructor parameters, like RadioButtonType1Data. Its only property is set while the
     * element is parsed and is read-only from outside.
     */
    class EditionImageTextSnippetData1 : EditionGenericListDeserializer.TypeData.APIData {

        @Expose
        @SerializedName("edition_image_text_snippet_type_1")
        var imageTextData: EditionImageTextSnippetType1Data? = null
            private set

    }

    /**
     * A list of image-text type 2 items plus layout_config.
     */
    data class EditionImageTextSnippetData2(
        @Expose @SerializedName("edition_image_text_snippet_type_2") val imageTextType2Model: SnippetItemListResponse<EditionImageTextSnippetType2Data>?,
        @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * A list of image-text type 3 items plus layout_config.
     */
    data class EditionImageTextType3Data(
        @SerializedName("edition_image_text_snippet_type_3") @Expose val imageTextData: SnippetItemListResponse<EditionImageTextSnippetType3Data>?,
        @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * A single vertical image-text model, without layout data.
     */
    data class EditionImageTextVerticalData(@SerializedName("edition_image_text_vertical") @Expose val imageTextVerticalData: EditionImageTextVerticalModel?) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * A single vertical type 2 model, without layout data.
     */
    data class EditionImageTextVerticalType2Data(@SerializedName("edition_image_text_vertical_type_2") @Expose val imageTextVerticalData: EditionImageTextVerticalType2Model?) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * Reads the month_switcher payload, which EDITION_SWITCHER routes here.
     */
    data class EditionMonthSwitcherData(@SerializedName("month_switcher") @Expose val monthSwitcherModel: EditionSwitcherModel?) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * Both feed type strings land here; the alternate lets either payload key fill feedData.
     */
    data class FeedSnippetType1Model(
        @SerializedName(value = "feed_snippet_type_1",
            alternate = ["feed_image_text_snippet_type_1"])
        @Expose val feedData: SnippetItemListResponse<EditionFeedSnippetType1Data>?,
        @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * A list of v2 type 9 items plus layout_config.
     */
    data class ImageTextSnippeV2Type9Data(
        @SerializedName("v2_image_text_snippet_type_9") @Expose val imageTextData: SnippetItemListResponse<V2ImageTextSnippetDataType9>?,
        @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * A single type 43 item, not a list, plus layout_config.
     */
    data class ImageTextSnippetType43Model(
        @SerializedName("image_text_snippet_type_43") @Expose val imageTextData: ImageTextSnippetDataType43?,
        @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * A list of type 6 items plus layout_config.
     */
    data class ImageTextSnippetType6Data(
        @SerializedName("image_text_snippet_type_6") @Expose val imageTextData: SnippetItemListResponse<ImageTextSnippetDataType6>?,
        @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * The list of sliders together with both layout_config and snippet_config from the element.
     */
    data class SliderType1Data(
        @Expose
        @SerializedName("slider_snippet_type_1")
        val sliderData: SnippetItemListResponse<SliderSnippetType1Data>?,

        @Expose
        @SerializedName("layout_config")
        val layoutConfig: LayoutData?,

        @Expose
        @SerializedName("snippet_config")
        val snippetConfig: SnippetConfig?) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * A single text button payload.
     */
    data class TextButtonTypeData(
        @Expose
        @SerializedName("text_button_snippet_1")
        val textButtonData: TextButton1Data?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * Open, so it can be subclassed. Because the setter is private, subclasses can read titleData
     * but cannot assign it.
     */
    open class TextSnippetData : EditionGenericListDeserializer.TypeData.APIData {
        @Expose
        @SerializedName("text_snippet_type_1")
        var titleData: EditionTitleData? = null
            private set
    }

    /**
     * Wraps the text type 5 payload without layout data.
     */
    data class TextSnippetType5Model(
            @SerializedName("text_snippet_type_5")
            @Expose
            val textSnippetType5Data: TextSnippetType5Data?
    ) : EditionGenericListDeserializer.TypeData.APIData

    /**
     * Keeps snippet_config but not layout_config next to the timeline payload.
     */
    data class TimelineSnippetType1Data constructor(
        @Expose
        @SerializedName("timeline_type_1")
        val timelineData: TimelineDataType1?,

        @Expose
        @SerializedName("snippet_config")
        val snippetConfig: SnippetConfig?

    ) : EditionGenericListDeserializer.TypeData.APIData
}
