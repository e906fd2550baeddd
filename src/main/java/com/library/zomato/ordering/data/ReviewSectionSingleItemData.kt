/*
 * Open section item whose data key holds a single TYPE value. Its concrete class, such as TagPill,
 * comes from the TypeToken picked for the type field.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.IReviewSectionItem

open class ReviewSectionSingleItemData<TYPE : IReviewSectionItem> : BaseReviewSectionItemData() {

    @SerializedName("data")
    @Expose
    var data: TYPE? = null
}
