/*
 * Serializable start values for the feedback screen: an optional rating and title, plus mutable
 * string parameters.
 */
package com.library.zomato.ordering.feedback

import java.io.Serializable

class FeedbackInitModel(
    var rating: Int? = null,
    var title: String? = null,
    val params: MutableMap<String, String>
) : Serializable
