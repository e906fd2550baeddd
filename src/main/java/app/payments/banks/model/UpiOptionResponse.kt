/*
 * Gson model whose one field maps the "upi_option" key to a ZUpi, left null when the key is
 * absent.
 */
package app.payments.banks.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.payments.paymentmethods.model.data.ZUpi

class UpiOptionResponse {

    @SerializedName("upi_option")
    @Expose
    val upiOption: ZUpi? = null

}
