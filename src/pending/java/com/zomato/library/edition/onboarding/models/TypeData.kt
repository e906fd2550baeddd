package com.zomato.library.edition.onboarding.models

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable
import java.lang.reflect.Type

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
     * Named companion so extension functions can be attached as TypeData.TypeDataCompanion
     * members.
     */
    companion object TypeDataCompanion

    /**
     * Custom JsonDeserializer for selecting the model class on the basis of given type
     */
    @Suppress("NAME_SHADOWING")
    class TypeDataAdapter : JsonDeserializer<TypeData> {
        /**
         * A null or non-object element never throws for null; null yields TypeData(null, null),
         * but a non-object element makes asJsonObject throw.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): TypeData {
            val jsonObject = json?.asJsonObject
            jsonObject?.let {
                // A missing "type" becomes the empty string, which matches no branch and leaves
                // data null.
                val type = it.get("type")?.asString ?: ""
                // Stays null for unknown types so new server sections parse without failing the
                // whole response.
                var dataClass: Class<*>? = null
                // Several keys can share one class, e.g. "transaction_snippet" and
                // "edition_transaction_snippet" both map to EditionDashboardTransactionData.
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
                // The whole section object, including "type", is reparsed into the chosen class,
                // so each model reads its own keys from the same level. The cast throws if a
                // mapped class does not implement EditionOnboardingAPIData.
                return TypeData(type, dataClass?.let { ResponseParser.fromJson(jsonObject.toString(), dataClass) as EditionOnboardingAPIData })

            }
            // Reached only when the incoming element is null.
            return TypeData(null, null)
        }
    }
}
