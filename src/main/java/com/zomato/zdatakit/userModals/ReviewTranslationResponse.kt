/*
 * Wraps a translated review returned by the server. It holds the review id and source language,
 * the Review object, the translation provider, an optional feedback prompt, and status text.
 */
package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.Review

import java.io.Serializable

/**
 * Every field is nullable, so callers must check reviewObj and feedback before use.
 */
data class ReviewTranslationResponse (
        @Expose
        @SerializedName("review_id")
        val reviewId: String?,

        @Expose
        @SerializedName("source_language")
        val sourceLanguage: String?,

        @Expose
        @SerializedName("review_obj")
        val reviewObj: Review?,

        @Expose
        @SerializedName("provided_by")
        val providedBy: TranslationProvidedBy?,

        @Expose
        @SerializedName("feedback")
        val feedback: FeedbackModel?,

        @Expose
        @SerializedName("status")
        val status: String?,

        @Expose
        @SerializedName("message")
        val message: String?
) : Serializable
