/*
 * Section item whose data key holds a list of TYPE. Gson learns the element class only from the
 * TypeToken the deserializer passes, for example RestaurantMultiRatingData.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.IReviewSectionItem

class ReviewSectionMultipleItemData<TYPE : IReviewSectionItem> : BaseReviewSectionItemData() {

    @SerializedName("data")
    @Expose
    var data: List<TYPE>? = null
}
