/*
 * Keeps the ordering SDK's session state in memory and stores user details in
 * BasePreferencesManager under string keys. saveUserDetails writes the profile and the current
 * user state. routeByUserState reads that state back to either start FwVerificationInfoActivity or
 * hand the activity to the host communicator. clearUserSession blanks the stored keys and resets
 * the in-memory cart fields. The stored fw_user_current_state string is the shared signal:
 * isOnHomePage compares it with HOME_PAGE, and cart clearing acts only when they match.
 */
package com.library.tonguestun.faworderingsdk.communicator

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.concurrent.CoroutineDispatchers
import app.events.Event
import app.events.EventBusImpl
import app.faw.zalvorix.ZalvoRixRefreshTask
import app.faw.zalvorix.CartInteractor
import app.faw.events.FwEventKeys
import app.location.storage.LocationStorage
import app.payment.request.PaymentRequest2
import app.payment.token.PaymentTokenStore
import app.sdk.FwSdkHost
import app.utils.BasePreferencesManager
import com.library.tonguestun.faworderingsdk.baseclasses.FwUserState
import com.library.tonguestun.faworderingsdk.pendingInfo.FwVerificationInfoActivity
import com.library.tonguestun.faworderingsdk.user.models.FWUser
import kotlinx.coroutines.launch

internal object PrivoLiaSDK {
    /**
     * Set from outside; check isPrivoLiaSDKInitialized before touching it, since reading it
     * unset throws UninitializedPropertyAccessException.
     */
    internal lateinit var communicator: FwSdkHost

    /**
     * Starts true, and clearUserSession sets it back to true, so each new session begins with a
     * cart sync pending.
     */
    var isCartSyncPending = true
    /**
     * Reset to null at the end of clearUserSession.
     */
    var cartManager: PaymentRequest2? = null
    var pendingMessage = ""
    var pendingCityId = ""
    /**
     * This is a separate flag from isPrivoLiaSDKInitialized, which tests whether communicator is
     * set.
     */
    var isInitialised = false

    internal fun isOnHomePage() : Boolean {
        // Until communicator is set, this returns false whatever state is stored.
        return if (!isPrivoLiaSDKInitialized()) {
            false
        } else {
            // A missing key reads as NOT_LOGGED_IN, so a user who never logged in counts as not on
            // the home page.
            FwUserState.HOME_PAGE.userState == BasePreferencesManager.getString(
                "fw_user_current_state",
                FwUserState.NOT_LOGGED_IN.userState
            )
        }
    }

    fun isPrivoLiaSDKInitialized(): Boolean {
        // Uses the lateinit property reference check, so it never throws.
        return this::communicator.isInitialized
    }

    fun clearUserSession() {
        // Runs first: it reads isOnHomePage before launching the cart clear, since the stored state
        // is blanked below.
        removeFawCartItemsIfAny()
        LocationStorage().apply {
            // Clears the stored city, location and building ids and names, so the next session has
            // to pick a location again.
            BasePreferencesManager.putString("fw_city_id", "")
            BasePreferencesManager.putString("fw_city_name", "")
            BasePreferencesManager.putString("fw_location_id", "")
            BasePreferencesManager.putString("fw_location_name", "")
            BasePreferencesManager.putString("fw_building_id", "")
            BasePreferencesManager.putString("fw_building_name", "")
        }
        // Blanks the access token and the client and user ids, so the previous user's credentials
        // are not reused.
        BasePreferencesManager.putString("fw_access_token", "")
        BasePreferencesManager.putString("fw_client_id", "")
        BasePreferencesManager.putString("fw_user_id", "")
        BasePreferencesManager.putString("fw_user_name", "")
        BasePreferencesManager.putBoolean("fw_is_user_activated", false)
        BasePreferencesManager.putBoolean("fw_has_user_selected_cafe", false)
        BasePreferencesManager.putString("fw_user_phone_number", "")
        BasePreferencesManager.putString("fw_qr_card_number", "")
        BasePreferencesManager.putString("fw_qr_code", "")
        BasePreferencesManager.putString("fw_email_id", "")
        // The balance is reset to zero and the related flags to false, matching the null defaults
        // in saveUserDetails.
        BasePreferencesManager.putFloat("fw_e2z_balance", 0f)
        BasePreferencesManager.putBoolean("fw_e2z_enabled", false)
        BasePreferencesManager.putBoolean("fw_has_rated_app", false)
        BasePreferencesManager.putBoolean("fw_has_set_pin", false)

        // Determine current state of user
        BasePreferencesManager.putString("fw_user_current_state", "")
        BasePreferencesManager.putString("fw_user_current_state_meta_data", "")

        BasePreferencesManager.putString("faw_auth_uid", "")
        BasePreferencesManager.putString("user_linked", "")
        BasePreferencesManager.putString("APP_RATING_DETAILS_PREFERENCES_IDENTIFIER", "")

        isCartSyncPending = true
        // The guard keeps clearUserSession usable before communicator is set.
        if (isPrivoLiaSDKInitialized()) {
            communicator.clearSession()
        }

        // The in-memory payment token and cart manager are reset after the stored keys.
        PaymentTokenStore.token = ""
        cartManager = null
    }

    fun removeFawCartItemsIfAny() {
        // The state is captured before the launch, so the coroutine uses the value from call time,
        // not the blanked value written later by clearUserSession.
        val onHomePage = isOnHomePage()
        CoroutineDispatchers.initDispatcher.launch {
            try {
                // If the instance is null, this throws, and the catch below prints the stack
                // trace.
                val cartOperations = CartInteractor.instance!!
                if (onHomePage) {
                    cartOperations.menuDAO.clearAll()
                    // The refresh task is posted to the main looper because the coroutine runs on
                    // initDispatcher.
                    Handler(Looper.getMainLooper()).post(ZalvoRixRefreshTask(cartOperations))
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Published right away, whatever the user state, without waiting for the coroutine to
        // clear the cart.
        EventBusImpl.publish(Event(FwEventKeys.CLEAR_FAW_CART, null))
    }

    /**
     * Saves user information on preferences.
     * @property userId the user id
     * @property user the user object
     */
    fun saveUserDetails(userId: String, user: FWUser) {
        // Null fields fall back to an empty string, false or 0.
        BasePreferencesManager.putString("fw_user_id", userId)
        BasePreferencesManager.putString("fw_user_name", user.name ?: "")
        BasePreferencesManager.putBoolean("fw_is_user_activated", user.activated ?: false)
        BasePreferencesManager.putBoolean("fw_has_user_selected_cafe", user.cafeSelected ?: false)
        BasePreferencesManager.putString("fw_user_phone_number", user.mobile ?: "")
        BasePreferencesManager.putString("fw_qr_card_number", user.qrCardNumber ?: "")
        BasePreferencesManager.putString("fw_qr_code", user.qrCodeString ?: "")
        BasePreferencesManager.putString("fw_email_id", user.email ?: "")
        BasePreferencesManager.putFloat("fw_e2z_balance", (user.e2zBalance ?: 0.0).toFloat())
        BasePreferencesManager.putBoolean("fw_e2z_enabled", (user.e2zEnabled ?: false))
        // The flag is inverted: appRatingStatus false stores true, and null stores false.
        BasePreferencesManager.putBoolean("fw_has_rated_app", !(user.appRatingStatus ?: true))
        BasePreferencesManager.putBoolean("fw_has_set_pin", (user.hasSetPin ?: false))
        // Unlike the other flags, a null simplApproved is stored as true.
        BasePreferencesManager.putBoolean("fw_is_simpl_approved", user.simplApproved ?: true)
        if(user.beneficiaryName != null)
            BasePreferencesManager.putString("fw_beneficiary_name", user.beneficiaryName)
        else BasePreferencesManager.putString("fw_beneficiary_name","")
        BasePreferencesManager.putBoolean("fw_is_email_verification_required", user.isEmailCaptureRequired ?: false)

        //determine current State of user
        val currentState = user.currentState ?: FwUserState.MOBILE_VERIFICATION.userState
        BasePreferencesManager.putString("fw_user_current_state", currentState)
        BasePreferencesManager.putString("fw_user_current_state_meta_data", user.getStateMetaData() ?: "")

        // The location is saved only when a current cafe is present; otherwise the stored location
        // stays as it was.
        user.currentCafe?.let {
            LocationStorage().saveLocation(it)
        }
    }

    /**
     * Route privolia related activities based on user's current state.
     * @property activity the activity used for communication
     */
    fun routeByUserState(activity: Activity) {
        // When the key is missing, the state defaults to NOT_LOGGED_IN.
        val currentState = BasePreferencesManager.getString(
            "fw_user_current_state",
            FwUserState.NOT_LOGGED_IN.userState
        )

        // A state that matches no branch does nothing, and communicator must be set before any
        // branch that calls it.
        when {
            currentState == FwUserState.QR_SCANING.userState -> {
                FwVerificationInfoActivity.start(activity)
            }
            currentState == FwUserState.PERSONAL_INFO.userState -> {
                FwVerificationInfoActivity.start(activity)
            }
            currentState == FwUserState.EMAIL_VERIFICATION.userState -> {
                FwVerificationInfoActivity.start(activity)
            }
            // Only the home-page state hands the activity to the host through attachActivity.
            currentState == FwUserState.HOME_PAGE.userState ->
                communicator.attachActivity(activity)
            currentState == FwUserState.CAFE_SELECTION.userState ->
                FwVerificationInfoActivity.start(activity)
            currentState == FwUserState.BLOCKED_USER.userState -> {
                FwVerificationInfoActivity.start(activity)
            }
            currentState == FwUserState.INVALID_PAYMENT_OPTIONS.userState -> {
                FwVerificationInfoActivity.start(activity)
            }
            currentState == FwUserState.SAMBA_USER.userState -> {
                FwVerificationInfoActivity.start(activity)
            }
            // The logged-out and mobile-verification states both call onActivityPaused instead of
            // opening a screen.
            currentState == FwUserState.NOT_LOGGED_IN.userState ->
                communicator.onActivityPaused(activity)
            currentState == FwUserState.MOBILE_VERIFICATION.userState ->
                communicator.onActivityPaused(activity)
        }
    }
}
