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

/**
 * Groups the onboarding section payloads; each nested class wraps exactly one snippet object under
 * its own JSON key, and every field is nullable so a response missing that key leaves it null.
 */
class EditionOnboardingSection {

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

    data class EditionImageTextVerticalType2DataOnboarding(
        @SerializedName("edition_image_text_vertical_type_2")
        @Expose
        val imageTextVerticalData:  EditionImageTextVerticalType2Model?
    ) : EditionOnboardingAPIData

    /**
     * Any rename of a SerializedName key silently yields a null field rather than a parse error.
     */
    data class EditionImageTextVerticalType3Data(
        @SerializedName("edition_image_text_vertical_type_3")
        @Expose
        val imageTextData:  EditionImageTextVerticalSnippetType3Model?
    ) : EditionOnboardingAPIData

    /**
     * Unlike its siblings this is not a data class, so two instances with the same payload are not
     * equal and it has no copy or generated toString.
     */
    class EditionImageTextType1Data : EditionOnboardingAPIData {
        /**
         * Gson fills this through reflection despite the private setter and the lack of a
         * constructor parameter; Kotlin code outside the class can only read it.
         */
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
     * This key lacks the "edition_" prefix the other keys carry, so the JSON name must stay
     * exactly as written.
     */
    data class ImageTextType12Data(
        @SerializedName("image_text_snippet_type_12")
        @Expose
        val imageTextData: ImageTextSnippetDataType12?
    ) : EditionOnboardingAPIData
}
