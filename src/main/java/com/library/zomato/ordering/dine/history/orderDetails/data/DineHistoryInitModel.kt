/*
 * Wraps a string map of query parameters so it can be passed as a Serializable value.
 */
package com.library.zomato.ordering.dine.history.orderDetails.data

import java.io.Serializable

data class DineHistoryInitModel(val queryMap: Map<String, String>): Serializable
