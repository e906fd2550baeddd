package com.library.tonguestun.faworderingsdk.communicator

import android.os.Handler
import android.os.Looper
import app.faw.zalvorix.CartInteractor
import app.faw.zalvorix.ZalvoRixRefreshTask
import app.utils.BasePreferencesManager
import com.library.tonguestun.faworderingsdk.baseclasses.FwUserState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that empties the stored FAW cart, as PrivoLiaSDK.removeFawCartItemsIfAny does,
 * for callers that launch the clear themselves and announce their own event.
 */
class PrivoLiaSDKRemoveFawCartItemsClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val cartOperations = CartInteractor.instance!!
            // The same test as PrivoLiaSDK.isOnHomePage: an initialised SDK whose stored user
            // state is the home page.
            if (PrivoLiaSDK.isPrivoLiaSDKInitialized() && FwUserState.HOME_PAGE.userState ==
                BasePreferencesManager.getString("fw_user_current_state", FwUserState.NOT_LOGGED_IN.userState)
            ) {
                cartOperations.menuDAO.clearAll()
                // The aero bar is refreshed on the main thread because the clear runs on a
                // background dispatcher.
                Handler(Looper.getMainLooper()).post(ZalvoRixRefreshTask(cartOperations))
            }
        } catch (ex: Exception) {
            // Failures are only logged, so a failed clear never stops the caller.
            ex.printStackTrace()
        }
    }
}
