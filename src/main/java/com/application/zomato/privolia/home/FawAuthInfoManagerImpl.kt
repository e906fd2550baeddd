/*
 * Keeps the auth details for the FAW ordering SDK in Prefs and publishes them to callers through
 * one shared authResource LiveData. Callers register a keyed callback with
 * addToAuthResourceResponseQueue, which waits for the cached user, clears stale link data and then
 * subscribes and calls refreshAuthInfo. refreshAuthInfo serves stored details at once when all are
 * present, or otherwise starts a network auth request. updateAuthInfoDetails writes new details
 * back to Prefs. Each ResourceObserver detaches itself after its first SUCCESS value.
 */
package com.application.zomato.privolia.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.application.zomato.data.User
import app.privolia.intro.AuthApi
import app.privolia.intro.AuthInteractor
import app.privolia.intro.AuthInteractorImpl
import app.privolia.intro.AuthResponse
import app.privolia.intro.FawAuthResultHandler
import com.application.zomato.user.usermanager.UserManager
import app.bridge.AppUtils
import app.utils.Prefs
import app.collapse.listener.ListenerTag
import app.icons.AuthLinkProvider as AuthProvider
import com.library.tonguestun.faworderingsdk.baseclasses.FwAuthLinkedState
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper

object FawAuthInfoManagerImpl: ListenerTag {

    var phone: String? = null
    var username: String? = null
    val repository: AuthInteractor = AuthInteractorImpl(RetrofitHelper.createService(AuthApi::class.java))

    val authResource = MutableLiveData<Resource<AuthProvider>>()
    val observers = mutableMapOf<String, Observer<Resource<AuthProvider>>>()

    override fun addToAuthResourceResponseQueue(
            runOnlyForLinkedUser: Boolean, lambda: (Resource<AuthProvider>) -> Unit, key: String) {
        // Returns without registering anything when AppUtils.isLoggedIn() is false.
        if(!AppUtils.isLoggedIn()) return

        val observer = ResourceObserver(lambda)

        // Detaches any earlier observer under the same key, so each key drives at most one live
        // callback.
        observers[key]?.let {
            authResource.removeObserver(it)
            observers.remove(key)
        }
        observers[key] = observer

        // Runs once the cached user is available: drops stale link data, then subscribes to auth updates
        val userCachedLambda: (User) -> Unit = {
            if(!it.fawLinked && hasCompleteAuthInfo()) {
                if((getAuthInfo() as AuthResponse).linkedState == FwAuthLinkedState.FW_LINKED && !it.fawLinked)
                    PrivoLiaSDK.clearUserSession()
                else
                    clearAuthInfo()
            }

            if(it.fawLinked || !runOnlyForLinkedUser) {
                // Removing first keeps this observer registered only once if the block runs again.
                authResource.removeObserver(observer)
                authResource.observeForever(observer)
                // The refresh delivers a value to the new observer, either stored details or a
                // loading state followed by the request result.
                refreshAuthInfo()
            }
        }

        // The user observer removes itself after the first non-null user, so userCachedLambda runs
        // once per call.
        UserManager.getCachedUser().let {
            val userObserver = object : Observer<User> {
                override fun onChanged(user: User?) {
                    if(user != null) {
                        userCachedLambda(user)
                        it.removeObserver(this)
                    }
                }
            }
            it.observeForever(userObserver)
        }
    }

    /**
     * Blanking these keys makes hasCompleteAuthInfo false, so the next refresh goes back to the
     * network.
     */
    override fun clearAuthInfo() {
        Prefs.putString("fw_access_token", "")
        Prefs.putString("fw_client_id", "")
        Prefs.putString("faw_auth_uid", "")
        Prefs.putString("user_linked", "")
    }

    /**
     * Stored details win. A request starts only when there is no value yet or the last one failed,
     * so a LOADING value in flight is not requested twice.
     */
    override fun refreshAuthInfo() {
        if(hasCompleteAuthInfo()) {
            authResource.value = Resource.success(getAuthInfo())
        } else if(authResource.value == null || authResource.value?.status == Resource.Status.ERROR) {
            phone = Prefs.getString("phone", "")
            username = Prefs.getString("username", "")
            phone?.let { phone ->
                username?.let { username ->
                    authResource.value = Resource.loading()
                    repository.requestAuth(phone, username, FawAuthResultHandler())
                }
            }
        }
    }

    /**
     * Encodes the stored link level as 0 for linked, 1 for non-linked, or null when the stored
     * string matches neither.
     */
    fun getAuthInfo(): AuthProvider = AuthResponse(
            when(getAuthInfoLinkLevel()) {
                FwAuthLinkedState.FW_LINKED -> 0
                FwAuthLinkedState.FW_NON_LINKED -> 1
                null -> null
            },
            Prefs.getString("fw_access_token", ""),
            Prefs.getString("fw_client_id", ""),
            Prefs.getString("faw_auth_uid", ""))

    /**
     * Complete means the three string fields read from Prefs are all non-null and non-empty. The
     * link level is not checked.
     */
    fun hasCompleteAuthInfo(): Boolean {
        return (getAuthInfo() as AuthResponse).let {
            !it.subtitle.isNullOrEmpty()
                    && !it.title.isNullOrEmpty()
                    && !it.actionText.isNullOrEmpty()
        }
    }

    /**
     * Compares the stored "user_linked" string with each enum's linked value.
     */
    private fun getAuthInfoLinkLevel() =
            when(Prefs.getString("user_linked", "")) {
                FwAuthLinkedState.FW_LINKED.linked -> FwAuthLinkedState.FW_LINKED
                FwAuthLinkedState.FW_NON_LINKED.linked -> FwAuthLinkedState.FW_NON_LINKED
                else -> null
            }

    fun String?.invokeIfNotEmpty(l: (String) -> Unit) {
        if(!this.isNullOrEmpty())
            l(this)
    }

    /**
     * Posting null lets refreshAuthInfo request again. postValue applies the change later, on the
     * main thread.
     */
    override fun updateAuthInfoDetails(token: String?, client: String?, uid: String?, fwLinked: FwAuthLinkedState?) {
        authResource.postValue(null)
        // Empty or null arguments leave the stored value unchanged, so a partial update keeps
        // earlier details.
        token.invokeIfNotEmpty { Prefs.putString("fw_access_token", it) }
        client.invokeIfNotEmpty { Prefs.putString("fw_client_id", it) }
        uid.invokeIfNotEmpty { Prefs.putString("faw_auth_uid", it) }
        fwLinked?.let { Prefs.putString("user_linked", it.linked ?: "") }
    }

    /**
     * Calls lambda for every non-null value. It stays attached through LOADING and ERROR and
     * detaches from authResource on the first SUCCESS.
     */
    class ResourceObserver(val lambda: (Resource<AuthProvider>) -> Unit) : Observer<Resource<AuthProvider>> {
        override fun onChanged(resource: Resource<AuthProvider>?) {
            if (resource != null) {
                lambda(resource)
                if (resource.status == Resource.Status.SUCCESS)
                    authResource.removeObserver(this)
            }
        }
    }
}
