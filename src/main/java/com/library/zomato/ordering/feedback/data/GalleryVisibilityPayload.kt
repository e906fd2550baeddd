/*
 * Serializable payload carrying a View visibility constant for the gallery, defaulting to
 * View.GONE.
 */
package com.library.zomato.ordering.feedback.data

import android.view.View
import java.io.Serializable

data class GalleryVisibilityPayload(
    var visibility: Int = View.GONE
) : Serializable
