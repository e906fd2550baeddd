/*
 * Carries a review's translation details: original and translated button labels and an id read
 * from JSON via Gson, plus mutable flags for translation and feedback state that default to false
 * or null.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import java.io.Serializable

data class TranslationData(
    @Expose @SerializedName("original_button_text") val originalText: String?,
    @Expose @SerializedName("translated_button_text") val translatedText: String?,
    @Expose @SerializedName("id") val id: String?,
    var showTranslatedReview: Boolean = false,
    var reviewTranslationFeedbackResponse: ReviewTranslationFeedbackResponse? = null,
    var sendingFeedback: Boolean = false,
    var feedbackGiven: Boolean = false,
    var showFeedbackButtons: Boolean = false,
    var showFeedbackResponse: Boolean = false,
    var fetchingTranslation: Boolean = false,
    var translations: MutableMap<String?, ReviewTranslationResponse?>? = null) : Serializable
