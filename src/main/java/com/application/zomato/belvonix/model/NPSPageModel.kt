/*
 * Holds one page of a paged survey as read from JSON: its page number and page count, title,
 * survey id, the review items to show and an optional footer button.
 */
package com.application.zomato.belvonix.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem
import com.zomato.ui.lib.data.button.ButtonData
import java.io.Serializable

/**
 * Implementing Serializable lets Java serialization write a whole page, but this only works if the
 * ReviewSectionItem and ButtonData values inside are serializable too.
 */
data class NPSPageModel(
        @field:Expose @field:SerializedName(value = "page_no") val pageNumber: Int,
        @field:Expose @field:SerializedName(value = "total_pages") val totalPages: Int,
        @field:Expose @field:SerializedName(value = "page_title") val pageTitle: String?,
        @field:Expose @field:SerializedName(value = "survey_id") val surveyId: String?,
        @field:Expose @field:SerializedName(value = "items") val items: List<ReviewSectionItem>?,
        @field:Expose @field:SerializedName(value = "footer_button") val footerButton: ButtonData?
) : Serializable
