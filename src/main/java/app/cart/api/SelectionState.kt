/*
 * Gson model holding one private string read from the "all" key.
 */
package app.cart.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SelectionState {
    @SerializedName("all")
    @Expose
    private var selectAll: String? = null
}
