/*
 * Gson model of a response that carries an optional toast, status and message. Gson fills the
 * private fields by their serialized names, and only status and toast have getters.
 */
package app.menu.presenter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ToastType2ActionData

class ToastResponse {

    @SerializedName("toast")
    @Expose
    private var toast: ToastType2ActionData? = null

    @SerializedName("status")
    @Expose
    private var status: String? = null

    @SerializedName("message")
    @Expose
    private var message: String? = null

    fun getStatus(): String? {
        return status
    }

    fun getToast(): ToastType2ActionData? {
        return toast
    }

}
