/*
 * Wraps a nullable list of IconLabelModel entries in a Serializable holder.
 */
package com.application.zomato.newRestaurant.models.data.v14

import java.io.Serializable

data class IconLabelListData(
    val iconLabelModel: List<IconLabelModel>?
):Serializable {
}
