/*
 * Adapts ReviewTag into section data by also implementing ReviewItemData. The three-argument
 * constructor copies the tag id, text and post key into the inherited properties.
 */
package com.zomato.library.garsario.reviews.api.model

import app.review.api.model.ReviewItemData
import com.zomato.zdatakit.restaurantModals.ReviewTag
import java.io.Serializable

class ReviewTagItemData : ReviewTag, ReviewItemData, Serializable {
    constructor() : super()

    constructor(
        tagId: Int?,
        text: String?,
        postKey: String?
    ) {
        this.tagId = tagId
        this.text = text
        this.postKey = postKey
    }
}
