/*
 * Holds two public MutableLiveData fields, for the verification and resend responses, each wrapped
 * in Resource, beside the repository it is built with. The class writes neither field itself.
 */
package edition.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.edition.net.EditionRequestConfig
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionFormVerificationResponse
import com.zomato.library.edition.misc.models.EditionResendResponseModel

class VerificationViewModel internal constructor(val repository: EditionRequestConfig) :
    ViewModel() {

    val verificationResult = MutableLiveData<Resource<EditionFormVerificationResponse>>()
    val resendResult = MutableLiveData<Resource<EditionResendResponseModel>>()

}
