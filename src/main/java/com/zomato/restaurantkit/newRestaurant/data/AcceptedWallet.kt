/*
 * Gson model for one accepted wallet's image and name; private setters let outside code only read
 * what Gson fills in.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AcceptedWallet : Serializable {

    @SerializedName("image")
    @Expose
    var image: String? = null
        private set
    @SerializedName("name")
    @Expose
    var name: String? = null
        private set
}
