/*
 * Serializable model carrying event and collection IDs plus a nullable page title, which pageTitle
 * exposes as a non-null String through safe().
 */
package com.application.zomato.galvotro.data

import app.common.kotlin.utils.extensions.strings.safe
import java.io.Serializable

class PopUpActivityIM(
        val eventId: Int,
        val collectionId: Int,
        private val _pageTitle: String?
) : Serializable {
    val pageTitle: String
        get() = _pageTitle.safe()
}
