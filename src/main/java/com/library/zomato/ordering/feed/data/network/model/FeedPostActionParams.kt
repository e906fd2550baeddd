/*
 * Empty base type shared by the post-id and user-id action params.
 */
package com.library.zomato.ordering.feed.data.network.model

open class FeedPostActionParams
