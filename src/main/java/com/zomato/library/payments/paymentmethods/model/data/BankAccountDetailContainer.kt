/*
 * Wraps one optional bank account detail with a flag that decides whether an add-account view is
 * shown.
 */
package com.zomato.library.payments.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BankAccountDetailContainer : Serializable {

    @SerializedName("add_bank_account_details_flag")
    @Expose
    private var addBankAccountDetailFlag: Int = 0

    @SerializedName("account_details")
    @Expose
    var bankAccountDetail: BankAccountDetail? = null
        private set

    /**
     * Only a flag of exactly 1 gives true; a missing key leaves it at 0, so false.
     */
    fun shouldAddAddAccountDetailView(): Boolean = addBankAccountDetailFlag == 1
}
