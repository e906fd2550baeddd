/*
 * Base type for review section items, parsed through ReviewSectionItemDataDeserializer; the type
 * key names the variant, and isAValidType checks it against the three enum codes.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ReviewSectionItemDataDeserializer::class)
open class BaseReviewSectionItemData {

    @SerializedName("type")
    @Expose
    var type: String? = null

    companion object {
        const val TYPE = "type"

        /**
         * Uses an exact, case-sensitive match, so "TAG_PILL" passes and "tag_pill" fails.
         */
        fun isAValidType(type: String): Boolean {
            return BaseReviewSectionItemDataTypes.values().any { it.type.contentEquals(type) }
        }
    }

    enum class BaseReviewSectionItemDataTypes(val type: String) {
        TYPE_RH_SCORE("RH_SCORE"), TYPE_TAG_PILL("TAG_PILL"), TYPE_RESTAURANT_RATING("REVIEW_MULTI_RATING")
    }
}
