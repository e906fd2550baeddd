/*
 * Models one node of a review page tree read from JSON. Each node has a type string, optional
 * child sections and an optional data payload. The constants list the section kinds the type field
 * can hold. TYPE, ITEMS and DATA match the JSON keys of the three fields.
 */
package com.zomato.library.garsario.reviews.api.model

import app.review.api.model.ReviewItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.ReviewSectionItemParser
import java.io.Serializable

/**
 * Gson reads and writes this class through ReviewSectionItemParser instead of reflection. This is
 * needed because data is declared as the interface ReviewItemData, which reflection alone cannot
 * turn into a concrete object.
 */
@JsonAdapter(ReviewSectionItemParser::class)
class ReviewSectionItem : Serializable {
    companion object {
        const val REVIEW_SECTION_MEDIA = "MEDIA"
        const val REVIEW_SECTION_PAGE_HEADER = "PAGE_HEADER"
        const val REVIEW_SECTION_LABEL = "LABEL"
        const val REVIEW_SECTION_RATING = "TAP_TO_RATE"
        const val REVIEW_SECTION_RATING_SCALE = "RATING_SCALE"
        const val REVIEW_SECTION_ORDER_ITEM = "ORDER_ITEM"
        const val REVIEW_SECTION_TOGGLE_OBJECT = "TOGGLE_OBJECT"
        const val REVIEW_SECTION_TOGGLE_OBJECTS = "TOGGLE_OBJECTS"
        const val REVIEW_SECTION_REVIEW_CREATION = "REVIEW_CREATION"
        const val REVIEW_SECTION_REVIEW_TEXT = "REVIEW_TEXT"
        const val REVIEW_SECTION_TAG_QUESTIONS = "TAG_QUESTIONS"
        const val REVIEW_SECTION_TAG_QUESTION = "TAG_QUESTION"
        const val REVIEW_SECTION_TAGS = "TAGS"
        const val REVIEW_SECTION_TAG = "TAG"
        const val REVIEW_SECTION_SUBMIT_BUTTON = "SUBMIT_BUTTON"
        const val REVIEW_SECTION_LOTTIE_IMAGE = "LOTTIE_IMAGE"
        const val REVIEW_SECTION_TOAST = "TOAST"
        const val REVIEW_SECTION_EMPTY = "EMPTY_REVIEWS_SECTION"
        const val REVIEW_SECTION_UNRATED_O2_ORDERS = "UNRATED_O2_ORDERS"
        const val REVIEW_SECTION_UNRATED_O2_ORDER = "UNRATED_O2_ORDER"
        const val TYPE = "type"
        const val ITEMS = "items"
        const val DATA = "data"
    }

    /**
     * Section kind string, checked against the constants above, for example TAP_TO_RATE for a
     * rating section.
     */
    @SerializedName(TYPE)
    @Expose
    var type : String? = null

    /**
     * Child sections of this same class, so sections can nest to any depth. It is null when the
     * JSON has no items.
     */
    @SerializedName(ITEMS)
    @Expose
    var items : List<ReviewSectionItem>? = null

    /**
     * Payload declared by interface type; its concrete class must be chosen during parsing.
     */
    @SerializedName(DATA)
    @Expose
    var data : ReviewItemData? = null
}
