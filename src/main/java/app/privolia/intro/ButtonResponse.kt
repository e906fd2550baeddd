/*
 * Gson wrapper that holds a response's optional button data.
 */
package app.privolia.intro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData

class ButtonResponse {

    @Expose
    @SerializedName("button")
    val button: ButtonData? = null

}
