/*
 * Models the sections of an Edition onboarding response, where each section is a JSON object
 * carrying a "type" string plus one payload key. TypeData is annotated with TypeDataAdapter, which
 * reads "type", picks one wrapper class for it, and re-parses the whole object into that wrapper
 * through ResponseParser. Each wrapper implements EditionOnboardingAPIData and reads its model
 * from a key that matches the type string it is chosen for, so one object supplies both the
 * discriminator and the payload. Callers receive the raw sectionType alongside a payload typed
 * only by the interface, and must cast it by sectionType. Unmatched types keep their string but
 * get null data.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType1Data
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType2Data
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType3Data
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType1Data
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType2Data
import com.zomato.library.edition.misc.models.EditionImageTextVerticalModel
import com.zomato.library.edition.misc.models.EditionImageTextVerticalType2Model
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.TypeData.EditionOnboardingAPIData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable
import java.lang.reflect.Type
import edition.footer.models.ButtonFAQModel
import com.zomato.library.edition.misc.models.EditionButtonData
import edition.footer.models.EditionBenefitEditionData
import edition.footer.models.EditionBenefitHorizontalList
import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.ui.lib.snippets.SnippetConfig
import com.zomato.library.edition.misc.models.EditionGradientTextModel
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import edition.footer.models.EditionTitleModel
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3

/**
 * Holds no state; it only groups the payload wrappers and TypeData, so every wrapper is referenced
 * as EditionOnboardingSection.X.
 */
class EditionOnboardingSection {

    /**
     * Chosen by the adapter for type "edition_slider"; its field is read from the key with the
     * same name in the section object.
     */
    data class EditionSliderData(
        @SerializedName("edition_slider")
        @Expose
        val editionSliderModel: EditionSliderModel?
    ) : EditionOnboardingAPIData

    data class EditionHorizontalListData(
        @SerializedName("edition_horizontal_list")
        @Expose
        val horizontalListData: EditionHorizontalListModel?
    ) : EditionOnboardingAPIData

    data class EditionImageTextVerticalType1Data(
        @SerializedName("edition_image_text_vertical_type_1")
        @Expose
        val imageTextData:  EditionImageTextVerticalModel?
    ) : EditionOnboardingAPIData

    /**
     * Chosen for type "edition_image_text_vertical_type_2", reading the identically named key.
     */
    data class EditionImageTextVerticalType2DataOnboarding(
        @SerializedName("edition_image_text_vertical_type_2")
        @Expose
        val imageTextVerticalData:  EditionImageTextVerticalType2Model?
    ) : EditionOnboardingAPIData

    data class EditionImageTextVerticalType3Data(
        @SerializedName("edition_image_text_vertical_type_3")
        @Expose
        val imageTextData:  EditionImageTextVerticalSnippetType3Model?
    ) : EditionOnboardingAPIData

    /**
     * A plain class rather than a data class, so instances compare by identity; Gson fills the
     * field by reflection, so the private setter does not block parsing but does keep callers from
     * changing it.
     */
    class EditionImageTextType1Data : EditionOnboardingAPIData {
        @SerializedName("edition_image_text_snippet_type_1")
        @Expose
        var imageTextData: EditionImageTextSnippetType1Data? = null
            private set
    }

    data class EditionImageTextType2Data(
            @SerializedName("edition_image_text_snippet_type_2")
            @Expose
            val imageTextData: EditionImageTextSnippetType2Data?
    ) : EditionOnboardingAPIData


    /**
     * The three carousel wrappers below differ only in their key and model type; each key equals
     * the type string that selects it.
     */
    data class ImageTextCarouselType1Data(
        @SerializedName("edition_image_text_carousel_snippet_type_1")
        @Expose
        val carouselData: EditionImageTextCarouselSnippetType1Data?
    ) : EditionOnboardingAPIData

    data class ImageTextCarouselType2Data(
        @SerializedName("edition_image_text_carousel_snippet_type_2")
        @Expose
        val carouselData: EditionImageTextCarouselSnippetType2Data?
    ) : EditionOnboardingAPIData

    data class ImageTextCarouselType3Data(
        @SerializedName("edition_image_text_carousel_snippet_type_3")
        @Expose
        val carouselData: EditionImageTextCarouselSnippetType3Data?
    ) : EditionOnboardingAPIData

    /**
     * Type string and key both lack the "edition_" prefix that most other sections use; they must
     * match exactly for the payload to be found.
     */
    data class ImageTextType12Data(
        @SerializedName("image_text_snippet_type_12")
        @Expose
        val imageTextData: ImageTextSnippetDataType12?
    ) : EditionOnboardingAPIData

    /**
     * Common Data Model for section response in Edition flow
     */
    @JsonAdapter(TypeData.TypeDataAdapter::class)
    data class TypeData(val sectionType: String?,
                        val data: EditionOnboardingAPIData?) {
        /**
         * Common Interface for section level data
         */
        interface EditionOnboardingAPIData : Serializable

        /**
         * Named companion with no members declared here.
         */
        companion object TypeDataCompanion

        /**
         * Custom JsonDeserializer for selecting the model class on the basis of given type
         */
        @Suppress("NAME_SHADOWING")
        class TypeDataAdapter : JsonDeserializer<TypeData> {
            /**
             * Resolves a section in two passes: first it reads only "type" to pick a class, then
             * it parses the full object again into that class.
             */
            override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): TypeData {
                // A non-null element that is not a JSON object makes Gson's asJsonObject throw, so
                // only a null element reaches the fallback at the end.
                val jsonObject = json?.asJsonObject
                jsonObject?.let {
                    // A missing or JSON-null "type" becomes "", which matches no branch below,
                    // giving TypeData("", null) rather than the (null, null) fallback.
                    val type = it.get("type")?.takeIf { !it.isJsonNull }?.asString ?: ""
                    // Stays null when no branch matches, which later turns into a null payload
                    // instead of an error.
                    var dataClass: Class<*>? = null
                    // This table is the only link between type strings and classes; a new section
                    // type needs a branch here and a wrapper implementing
                    // EditionOnboardingAPIData, or it parses with null data.
                    // "edition_transaction_snippet" and "transaction_snippet" both map to
                    // EditionDashboardTransactionData, and "image_text_snippet_type_2" maps to
                    // ImageTextType3Data, whose field is read from "image_text_snippet_type_2".
                    when (type) {
                        "edition_transaction_snippet" -> dataClass = EditionOnboardingSection.EditionDashboardTransactionData::class.java
                        "edition_fee_snippet" -> dataClass = EditionOnboardingSection.EditionFeeSnippetData::class.java
                        "transaction_snippet" -> dataClass = EditionOnboardingSection.EditionDashboardTransactionData::class.java
                        "benefit_section" -> dataClass = EditionOnboardingSection.EditionBenefitEdition::class.java
                        "edition_container_snippet" -> dataClass = EditionOnboardingSection.EditionContainerSnippetData::class.java
                        "image_text_snippet_type_2" -> dataClass = ImageTextType3Data::class.java
                        "image_text_snippet_type_3" -> dataClass = EditionOnboardingSection.EditionBenefitHorizontalData::class.java
                        "edition_image_text_carousel_snippet_type_1" -> dataClass = EditionOnboardingSection.ImageTextCarouselType1Data::class.java
                        "edition_image_text_carousel_snippet_type_2" -> dataClass = EditionOnboardingSection.ImageTextCarouselType2Data::class.java
                        "edition_image_text_carousel_snippet_type_3" -> dataClass = EditionOnboardingSection.ImageTextCarouselType3Data::class.java
                        "edition_card_display" -> dataClass = EditionOnboardingSection.EditionCardDisplayData::class.java
                        "edition_earnings_value" -> dataClass = EditionOnboardingSection.EditionEarningsValueModel::class.java
                        "edition_horizontal_list" -> dataClass = EditionOnboardingSection.EditionHorizontalListData::class.java
                        "text_snippet_type_1" -> dataClass = TextSnippetData::class.java
                        "edition_cashback_slider" -> dataClass = EditionOnboardingSection.EditionCashbackSliderSnippetData::class.java
                        "image_text_snippet_type_12" -> dataClass = EditionOnboardingSection.ImageTextType12Data::class.java
                        "image_text_snippet_type_31" -> dataClass = ImageTextType31Data::class.java
                        "edition_image_text_snippet_type_1" -> dataClass = EditionOnboardingSection.EditionImageTextType1Data::class.java
                        "edition_image_text_snippet_type_2" -> dataClass = EditionOnboardingSection.EditionImageTextType2Data::class.java
                        "edition_button" -> dataClass = EditionOnboardingSection.ButtonSubmitData::class.java
                        "edition_image_text_vertical_type_1" -> dataClass = EditionOnboardingSection.EditionImageTextVerticalType1Data::class.java
                        "edition_image_text_vertical_type_2" -> dataClass = EditionOnboardingSection.EditionImageTextVerticalType2DataOnboarding::class.java
                        "edition_image_text_vertical_type_3" -> dataClass = EditionOnboardingSection.EditionImageTextVerticalType3Data::class.java
                        "edition_slider" -> dataClass = EditionOnboardingSection.EditionSliderData::class.java
                        "faq_popup_button" -> dataClass = EditionOnboardingSection.ButtonFAQData::class.java
                        "edition_gradient_text_snippet" -> dataClass = EditionOnboardingSection.EditionGradientTextData::class.java
                    }
                    // The whole object, including "type" and any sibling keys such as
                    // "snippet_config" or "layout_config", is serialized back to a string and
                    // parsed into the chosen class. The cast relies on every class in the table
                    // implementing EditionOnboardingAPIData.
                    return TypeData(type, dataClass?.let { ResponseParser.fromJson(jsonObject.toString(), dataClass) as EditionOnboardingAPIData })

                }
                // Reached only for a null element, so (null, null) marks an absent section, while
                // an unknown type keeps its string.
                return TypeData(null, null)
            }
        }
    }

    data class ButtonFAQData(
        @Expose @SerializedName("faq_popup_button")
        val buttonFAQModel: ButtonFAQModel?) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData

    /**
     * Chosen for type "edition_button", reading the key of the same name.
     */
    data class ButtonSubmitData(
        @Expose @SerializedName("edition_button")
        val buttonData: EditionButtonData?) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData

    /**
     * Chosen for type "benefit_section".
     */
    data class EditionBenefitEdition(
            @Expose @SerializedName("benefit_section")
            val benefitData: EditionBenefitEditionData?
    ) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData

    /**
     * Chosen for type "image_text_snippet_type_3", reading that same key into a horizontal benefit
     * list.
     */
    data class EditionBenefitHorizontalData(
            @Expose @SerializedName("image_text_snippet_type_3")
            val benefitHorizontalData: EditionBenefitHorizontalList?
    ) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData

    /**
     * Chosen for type "edition_card_display".
     */
    data class EditionCardDisplayData(
            @Expose @SerializedName("edition_card_display")
        val cardDisplayModel: EditionCardDisplayModel?
    ): EditionOnboardingSection.TypeData.EditionOnboardingAPIData

    /**
     * Chosen for type "edition_cashback_slider".
     */
    data class EditionCashbackSliderSnippetData(
            @Expose @SerializedName("edition_cashback_slider")
            val cashbackSliderModel: EditionCashbackSliderModel?
    ) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData

    /**
     * Chosen for type "edition_container_snippet".
     */
    data class EditionContainerSnippetData(
            @Expose @SerializedName("edition_container_snippet")
            val containerModel: EditionContainerModel?
    ) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData

    /**
     * Gson's alternate name lets transactionData be read from either "edition_transaction_snippet"
     * or "transaction_snippet", matching the two type strings mapped to this class; config comes
     * from a sibling "snippet_config" key in the same section object.
     */
    data class EditionDashboardTransactionData(
            @Expose
            @SerializedName(value = "edition_transaction_snippet", alternate = ["transaction_snippet"])
            val transactionData: EditionTransactionModel?,

            @Expose @SerializedName("snippet_config")
            val config: SnippetConfig?

    ) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData

    /**
     * Chosen for type "edition_earnings_value"; its one field holds an EditionCashbackValueModel
     * read from that key.
     */
    data class EditionEarningsValueModel(
            @Expose @SerializedName("edition_earnings_value")
            val sliderValue: EditionCashbackValueModel?
    ) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData

    /**
     * Chosen for type "edition_fee_snippet".
     */
    data class EditionFeeSnippetData(
            @Expose @SerializedName("edition_fee_snippet")
            val feeSnippetModel: EditionFeeSnippetModel?
    ) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData

    /**
     * Chosen for type "edition_gradient_text_snippet".
     */
    data class EditionGradientTextData(
            @Expose @SerializedName("edition_gradient_text_snippet")
            val gradientTextModel: EditionGradientTextModel?
    ) : EditionOnboardingSection.TypeData.EditionOnboardingAPIData

    /**
     * Chosen for type "image_text_snippet_type_31"; it reads two sibling keys from the same
     * section object, a list response of type-31 items and a separate "layout_config".
     */
    data class ImageTextType31Data(
        @SerializedName("image_text_snippet_type_31") @Expose
        val imageTextDataList: SnippetItemListResponse<ImageTextSnippetDataType31>?,
        @SerializedName("layout_config") @Expose
        val layoutConfig: LayoutData?
    ) : TypeData.EditionOnboardingAPIData

    /**
     * Chosen for type "text_snippet_type_1"; like EditionImageTextType1Data it is a plain class
     * whose field Gson sets reflectively despite the private setter, and it is open, so it can be
     * subclassed.
     */
    open class TextSnippetData : TypeData.EditionOnboardingAPIData {
        @SerializedName("text_snippet_type_1")
        @Expose
        var titleData: EditionTitleModel? = null
            private set
    }

    /**
     * Chosen for type "image_text_snippet_type_2" and read from that key, while the field holds an
     * ImageTextSnippetDataType3 model.
     */
    data class ImageTextType3Data(@SerializedName("image_text_snippet_type_2")
                  @Expose
                  val imageTextData: ImageTextSnippetDataType3?): TypeData.EditionOnboardingAPIData
}
