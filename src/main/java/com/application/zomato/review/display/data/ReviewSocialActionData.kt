/*
 * Wraps a non-null Review as a UniversalRvData list item.
 */
package com.application.zomato.review.display.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.Review

data class ReviewSocialActionData(val review: Review) : UniversalRvData
