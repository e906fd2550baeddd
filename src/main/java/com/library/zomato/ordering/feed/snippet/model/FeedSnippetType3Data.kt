/*
 * Another subclass of FeedPersonSnippetData that differs from it only by type.
 */
package com.library.zomato.ordering.feed.snippet.model

class FeedSnippetType3Data: FeedPersonSnippetData()
