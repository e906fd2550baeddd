/*
 * ReviewTag subclass whose copy constructor takes tagId, text, clickAction and postKey from an
 * existing ReviewTag. Any other fields keep their no-argument constructor values.
 */
package com.application.zomato.review.display.model

import com.zomato.zdatakit.restaurantModals.ReviewTag

class SearchableTag : ReviewTag {

    constructor() : super() {

    }

    constructor(tag: ReviewTag) : this() {
        tagId = tag.tagId
        text = tag.text
        clickAction = tag.clickAction
        postKey = tag.postKey
    }

}
