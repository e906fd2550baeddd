/*
 * Wraps a string-to-string query map in a Serializable data class.
 */
package com.library.zomato.ordering.dine.tableReview.view

import java.io.Serializable

data class DineTableReviewInitModel(val queryMap: Map<String, String>): Serializable
