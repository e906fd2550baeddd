/*
 * Serializable value class carrying a comment id, review id and status string, all non-null.
 */
package com.library.zomato.ordering.feed.model.action.payload

import java.io.Serializable

data class DeleteCommentPayload(val commentId: String, val reviewId: String, val status: String) : Serializable
