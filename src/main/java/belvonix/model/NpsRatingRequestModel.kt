/*
 * Gson body for one rating answer, sent by submitRating; survey_id falls back to "consumer" when a
 * caller leaves it out.
 */
package belvonix.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NpsRatingRequestModel(@SerializedName("selected_id") @Expose private val selectedId: Int,
                                 @SerializedName("survey_id") @Expose private val surveyId: String = "consumer",
                                 @SerializedName("question_id") @Expose private val questionId: Int)
