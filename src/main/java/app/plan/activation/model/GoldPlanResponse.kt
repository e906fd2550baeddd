/*
 * Gson model whose only field, read from the JSON key "response", holds the plan page data and
 * stays null when that key is absent.
 */
package app.plan.activation.model

import com.application.zomato.red.planpage.model.data.GoldPlanData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoldPlanResponse {

    @SerializedName("response")
    @Expose
    private var response: GoldPlanData? = null

    fun getResponse() = response
}
