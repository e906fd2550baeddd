/*
 * Gson model of the activation payload: the plan id, the amount, the user, and Int flags for
 * show_cart and is_activation_code_applied.
 */
package app.promo.data

import com.application.zomato.data.User
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
    @Expose
    @SerializedName("plan_id")
    var planId: Int,

    @Expose
    @SerializedName("amount")
    var amount: Double,

    @Expose
    @SerializedName("show_cart")
    var showCart: Int,

    @Expose
    @SerializedName("is_activation_code_applied")
    var isActivationCodeApplied: Int,

    @Expose
    @SerializedName("user")
    var user: User
)
