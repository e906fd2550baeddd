package lib.common.helpers.feed.posts.utils

import app.social.snippet.PostIdentifiable

/** Helpers for lists of feed posts. */
object ListUtils {
    /** Whether the snippet belongs to the post with this id. */
    fun isSamePost(post: PostIdentifiable, postId: String): Boolean = post.postId == postId
}
