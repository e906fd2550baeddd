package payments.core.ui.banks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.banks.BankTransferOptionContainer
import payments.zomato.paymentkit.banks.ZBank

/** The bank lists of the bank options page, as the payments API sends them. */
class BankOptionsData {
    @SerializedName("banks")
    @Expose
    val banks: List<ZBank>? = null

    @SerializedName("bank_transfer_options")
    @Expose
    val bankTransferOptions: List<BankTransferOptionContainer>? = null
}
