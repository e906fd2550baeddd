/*
 * Adds one shared LiveData to the list repository to hold the OTP submit result.
 * OtpRequestCallback and OtpResendClickListener post into it, and CardActivationViewModel maps it.
 */
package app.edition.cardactivation.bind

import com.zomato.commons.network.Resource
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import app.edition.net.ListRepository
import app.edition.router.EditionApi
import androidx.lifecycle.MutableLiveData

class CardActivationRepository(val services: EditionApi) : ListRepository(services) {
    val resultLiveData = MutableLiveData<Resource<EditionCardActivationSubmitResponse?>>()
}
