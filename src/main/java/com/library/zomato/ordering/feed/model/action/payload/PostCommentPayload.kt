/*
 * Serializable value of three non-null id strings plus an integer status.
 */
package com.library.zomato.ordering.feed.model.action.payload

import java.io.Serializable

data class PostCommentPayload(
    val commentId: String,
    val dummyId: String,
    val reviewId: String,
    val status: Int
) : Serializable
