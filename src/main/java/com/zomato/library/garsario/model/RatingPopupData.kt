package com.zomato.library.garsario.model

/**
 * The rating popup under the name the garsario screens import; it is the media kit's model.
 */
typealias RatingPopupData = com.zomato.library.mediakit.model.RatingPopupData
