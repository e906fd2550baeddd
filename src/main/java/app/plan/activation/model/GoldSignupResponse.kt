/*
 * Gson model whose only field, read from the JSON key "response", holds the signup data and stays
 * null when that key is absent.
 */
package app.plan.activation.model

import com.application.zomato.red.planpage.model.data.GoldSignupData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoldSignupResponse {

    @SerializedName("response")
    @Expose
    private var response: GoldSignupData? = null

    fun getResponse() = response
}
