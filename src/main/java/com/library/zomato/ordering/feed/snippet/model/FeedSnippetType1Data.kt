/*
 * Gives FeedPersonSnippetData a distinct type and adds no members.
 */
package com.library.zomato.ordering.feed.snippet.model

class FeedSnippetType1Data: FeedPersonSnippetData()
