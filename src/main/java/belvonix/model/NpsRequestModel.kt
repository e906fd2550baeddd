/*
 * Gson body for a survey page post, built by submitSurvey; responses is null when that method
 * received no answer map.
 */
package belvonix.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NpsRequestModel(@SerializedName("page") @Expose private val pageNumber: Int,
                           @SerializedName("survey_id") @Expose private val surveyId: String,
                           @SerializedName("responses") @Expose private val responses: ArrayList<NpsRequestModelObject>?)
