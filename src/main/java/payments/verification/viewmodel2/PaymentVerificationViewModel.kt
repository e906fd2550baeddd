/*
 * Holds the LiveData streams through which verification steps hand data to observers, with element
 * types matching what the listeners in the verification package cast to. Each field is an
 * independent holder, and no logic here links them.
 */
package payments.verification.viewmodel2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.visasingleclick.models.VSCPaymentInitModel
import payments.zomato.utility.datakitutils.response.PackageIntentData

class PaymentVerificationViewModel(val savedHandle: String, val savedArgs: Any?) : ViewModel() {
    val bankVerificationData = MutableLiveData<BankVerificationIM>()
    val packageIntentData = MutableLiveData<PackageIntentData>()
    val paymentBundle = MutableLiveData<Bundle>()
    val verificationBundle = MutableLiveData<Bundle>()
    var redirectBundle = MutableLiveData<Bundle>()
    val resultBundle = MutableLiveData<Bundle>()
    val voidResult = MutableLiveData<Void>()
    /**
     * This is the same object as voidResult, exposed read-only; Void values can only be null, so
     * observers learn only that something was posted.
     */
    val voidResultData: LiveData<Void> = voidResult
    val vscInitData = MutableLiveData<VSCPaymentInitModel>()
    /**
     * This is the same object as vscInitData, exposed read-only, so values set there reach
     * observers of this field.
     */
    val vscInitResult: LiveData<VSCPaymentInitModel> = vscInitData

}
