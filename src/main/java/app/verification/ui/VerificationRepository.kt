package app.verification.ui

import com.library.tonguestun.faworderingsdk.pendingInfo.model.InfoMetaDataResponse
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import com.zomato.commons.network.Resource
import androidx.lifecycle.MutableLiveData as t
import user.profile.api.UserRepository

/**
 * Holds the live data shared between the login callback and the view model.
 */
class VerificationRepository(private val userFetcher: UserRepository) {

    val loginLiveData = t<Resource<FWLoginDetails>>()

    val infoLiveData = t<InfoMetaDataResponse>()

}
