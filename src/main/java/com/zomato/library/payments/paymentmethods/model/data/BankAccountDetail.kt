/*
 * Holds one bank account as Gson maps it from JSON; all setters are private, so values are set
 * only by deserialization or inside the class.
 */
package com.zomato.library.payments.paymentmethods.model.data

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BankAccountDetail : Serializable {

    @SerializedName("bank_id")
    @Expose
    var bankId: Int = 0
        private set

    @SerializedName("status")
    @Expose
    var status: Int = 0
        private set

    /**
     * Gson can write null into these non-null String fields by reflection, and TextUtils.isEmpty
     * is true for null, so each getter here returns an empty string instead of null.
     */
    @SerializedName("bank_account_id")
    @Expose
    var bankAccountId: String = ""
        get() = if (TextUtils.isEmpty(field)) ""
        else field
        private set

    @SerializedName("account_no")
    @Expose
    var accountNo: String = ""
        get() = if (TextUtils.isEmpty(field)) "" else field
        private set

    @SerializedName("account_name")
    @Expose
    var accountName: String = ""
        get() = if (TextUtils.isEmpty(field)) "" else field
        private set

    @SerializedName("bank_code")
    @Expose
    var bankCode: String = ""
        get() = if (TextUtils.isEmpty(field)) "" else field
        private set

    @SerializedName("img_url")
    @Expose
    var imageUrl: String = ""
        get() = if (TextUtils.isEmpty(field)) "" else field
        private set
}
