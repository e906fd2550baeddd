/*
 * Gson model of a user that holds only an id, which defaults to 0.
 */
package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class User : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int? = 0
}
