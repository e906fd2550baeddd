/*
 * Holds two optional buttons, one read from "copy" and one from "direction", in a Serializable
 * data class.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import java.io.Serializable

data class RestaurantAddressButtonsData(
    @Expose
    @SerializedName("copy")
    var copyButton: ButtonData?,
    @Expose
    @SerializedName("direction")
    var directionButton: ButtonData?
) : Serializable
