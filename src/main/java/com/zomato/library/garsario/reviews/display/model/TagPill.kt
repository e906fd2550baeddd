/*
 * A review tag that can also be placed in review and restaurant sections.
 */
package com.zomato.library.garsario.reviews.display.model

import com.zomato.zdatakit.restaurantModals.ReviewTag

class TagPill: ReviewTag(), IReviewSectionItem, RestaurantSectionItem
