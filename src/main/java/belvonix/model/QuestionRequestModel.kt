/*
 * Common base of survey answers, carrying the question_id each answer shares.
 */
package belvonix.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class QuestionRequestModel(@SerializedName("question_id") @Expose private val questionId: Int)
