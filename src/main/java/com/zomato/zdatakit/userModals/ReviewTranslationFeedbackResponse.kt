/*
 * Models the server's reply to translation feedback, reading status, message and error text from
 * JSON straight into nullable strings.
 */
package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReviewTranslationFeedbackResponse(

        @Expose
        @SerializedName("error_message")
        val error_message: String?,

        @Expose
        @SerializedName("status")
        val status: String?,

        @Expose
        @SerializedName("message")
        val message: String?
) : Serializable
