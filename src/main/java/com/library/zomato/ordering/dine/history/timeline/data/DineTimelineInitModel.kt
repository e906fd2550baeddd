/*
 * Carries the timeline's query map, Serializable so it fits in arguments.
 */
package com.library.zomato.ordering.dine.history.timeline.data

import java.io.Serializable

data class DineTimelineInitModel(
    val queryMap: Map<String, String>
) : Serializable
