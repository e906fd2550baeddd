/*
 * Gson model that wraps one bank in a bank transfer option, read from JSON.
 */
package payments.zomato.paymentkit.banks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BankTransferOptionContainer : Serializable {
    @SerializedName("bank_transfer_option")
    @Expose
    var bank: ZBank? = null
        private set
}
