/*
 * Groups a feedback prompt's text with its positive and negative choices. Either button may be
 * missing from the JSON and is then null.
 */
package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FeedbackModel (
        @Expose
        @SerializedName("feedback_text")
        val feedbackText: String?,

        @Expose
        @SerializedName("positive_button")
        val positiveButton: FeedbackButton?,

        @Expose
        @SerializedName("negative_button")
        val negativeButton: FeedbackButton?
) : Serializable
