/*
 * Serializable model with an event ID, a type string and a nullable title, which pageTitle exposes
 * as non-null through safe().
 */
package com.application.zomato.galvotro.data

import app.common.kotlin.utils.extensions.strings.safe
import java.io.Serializable

class ShowsActivityIM(
    val eventId: Int,
    private val _pageTitle: String?,
    val type: String
) : Serializable {
    val pageTitle: String
        get() = _pageTitle.safe()
}
