/*
 * Holds a nullable bookmark status that is false unless a caller passes another value.
 */
package com.library.zomato.ordering.data

data class BookmarkClickActionData (var status: Boolean?  = false)
