/*
 * One typed answer in a survey post; data holds the question-specific fields, such as an
 * NpsTagRequestModel.
 */
package belvonix.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NpsRequestModelObject(@SerializedName("type") @Expose private val type: String,
                                 @SerializedName("data") @Expose private val data: QuestionRequestModel)
