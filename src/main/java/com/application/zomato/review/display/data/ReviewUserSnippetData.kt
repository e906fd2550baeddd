/*
 * Adapts a possibly null Review to UserSnippetData by passing the review's user, or null.
 */
package com.application.zomato.review.display.data

import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData
import com.zomato.zdatakit.restaurantModals.Review

data class ReviewUserSnippetData(val review: Review?): UserSnippetData(review?.user)
