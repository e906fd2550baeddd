package app.verification.ui

import app.network.Callback
import app.utils.BasePreferencesManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.library.tonguestun.faworderingsdk.baseclasses.FwUserState
import com.library.tonguestun.faworderingsdk.pendingInfo.model.InfoMetaDataResponse
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import com.library.tonguestun.faworderingsdk.user.models.UpdateUserProfileRequestBody
import com.zomato.commons.network.Resource
import androidx.lifecycle.MutableLiveData
import user.profile.api.UserRepository

/**
 * Holds the live data shared between the login callback and the view model.
 */
class VerificationRepository(private val userFetcher: UserRepository) {

    val loginLiveData = MutableLiveData<Resource<FWLoginDetails>>()

    val infoLiveData = MutableLiveData<InfoMetaDataResponse>()

    /**
     * The pending step's page is the state data that the last login saved; none saved, or data
     * that isn't such a page, leaves the page as it is.
     */
    fun loadMetaInfo() {
        val json = BasePreferencesManager.getString("fw_user_current_state_meta_data", "")
        if (json.isNullOrEmpty()) return
        try {
            Gson().fromJson(json, InfoMetaDataResponse::class.java)?.let { infoLiveData.value = it }
        } catch (e: JsonSyntaxException) {
        }
    }

    /** Sends the scanned card's code as the QR scanning step; the callback gets the user it returns. */
    fun verifyUserByQrCode(qrCode: String?, callback: Callback<in FWLoginDetails>) {
        userFetcher.updateUserProfile(
            UpdateUserProfileRequestBody(FwUserState.QR_SCANING.userState, qrCode = qrCode),
            callback
        )
    }
}
