/*
 * Runs profile updates and verification-mail resends through UserRepository and reports both on
 * one LiveData as a Resource. Each call posts loading first, then the repository callback posts
 * success or error, so observers see a single stream for both operations. An update counts as
 * success only when the response has both an id and a user, and these are then saved through
 * PrivoLiaSDK.
 */
package app.fw.profile

import androidx.lifecycle.MutableLiveData
import app.network.Callback
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.refercompany.persistence.RequestBodyFieldData
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import com.library.tonguestun.faworderingsdk.user.models.UpdateUserProfileRequestBody
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData
import com.zomato.commons.network.Resource
import user.profile.api.UserRepository

class ProfileViewModel(
    private val userFetcher: UserRepository
) {
    /**
     * Shared by both requests and by LoginResultCallback. Setting value on LiveData must happen on
     * the main thread.
     */
    val resultLiveData: MutableLiveData<Resource<FWLoginDetails>> = MutableLiveData()

    /**
     * Sends every form field as a key and value pair, together with the user's current state.
     */
    fun updateProfile(formCurrentData: HashMap<String, SnippetFormFieldData>, currentUserState: String) {
        resultLiveData.value = Resource.loading()
        userFetcher.updateUserProfile(
            UpdateUserProfileRequestBody(
                currentState = currentUserState,
                fields = ArrayList(formCurrentData.mapNotNull { (fieldKey, snippetDataField) ->
                    RequestBodyFieldData(fieldKey, snippetDataField.fieldValue)
                })),
            object : Callback<FWLoginDetails> {
                override fun onSuccess(data: FWLoginDetails) {
                    // A missing id or a missing user posts an error with no message, and nothing
                    // is saved.
                    data.data?.id?.let {
                        data.data?.user?.let { user ->
                            PrivoLiaSDK.saveUserDetails(it, user)
                            resultLiveData.value = Resource.success(data)
                        } ?: run { resultLiveData.value = Resource.error() }
                    } ?: run { resultLiveData.value = Resource.error() }
                }

                override fun onFailure(throwable: Throwable?) {
                    resultLiveData.value = Resource.error(throwable?.message)
                }
            }
        )
    }

    /**
     * Asks for the verification mail again; posts loading, then the response or the error.
     */
    fun resendEmail() {
        resultLiveData.value = Resource.loading()
        userFetcher.resendVerifyMail(object : Callback<FWLoginDetails> {
            // Unlike updateProfile, success here is posted without checking or saving the user.
            override fun onSuccess(data: FWLoginDetails) {
                resultLiveData.value = Resource.success(data)
            }

            override fun onFailure(throwable: Throwable?) {
                resultLiveData.value = Resource.error(throwable?.message)
            }
        })
    }
}
