/*
 * Carries a nullable item position and item type in a Serializable object typed as Marker and
 * Marker2.
 */
package com.application.zomato.newRestaurant.models.data.v14

import app.snippet.actions.Marker
import app.ui.snippet.listener.Marker2
import java.io.Serializable

class ImageTextSnippetType4ExtraData(
    var itemPosition: Int?,
    var itemType: Int?
) : Marker2, Marker, Serializable{
}
