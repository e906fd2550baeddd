/*
 * Gson-mapped settings for a tag-selection question in the review flow: the question text, a
 * search placeholder, the tag search API, and limits on lines, selected tags, tag length and
 * search length. Every field is nullable, so an omitted limit stays null and the consumer must
 * choose a fallback.
 */
package com.zomato.library.garsario.reviews.api.model

import app.review.api.model.ReviewItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * questionType is read from "type" or, failing that, from "question_id". Being a data class, two
 * instances compare equal when all eight fields match.
 */
data class TagQuestionItemData (
    @SerializedName("question")
    @Expose
    val question: String? = null,

    @SerializedName(value = "type", alternate = ["question_id"])
    @Expose
    val questionType: String? = null,

    @SerializedName("placeholder_text")
    @Expose
    val searchPlaceholder: String? = null,

    @SerializedName("tag_search_api")
    @Expose
    val tagSearchApi: String? = null,

    @SerializedName("max_lines")
    @Expose
    val maxLines: Int? = null,

    @SerializedName("max_selected_tag_count")
    @Expose
    val maxSelectedTagCount: Int? = null,

    @SerializedName("max_tag_length")
    @Expose
    val maxTagLength: Int? = null,

    @SerializedName("min_character_for_search")
    @Expose
    val minCharacterForSearch: Int? = null

) : ReviewItemData, Serializable
