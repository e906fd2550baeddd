package com.zomato.loginkit.oauth

import android.os.AsyncTask
import app.config.LogoutHelper
import app.login.api.LoginAction
import retrofit2.Response

// Logs the user out in the background and clears the local session
class OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x13(val step: OauthLoginStep, val apiResponse: Response<*>)
    : Function0<Unit> {
    override fun invoke() {
        // The request must be a LogoutAction whose listener is a
        // LogoutHelper.LoginEventListener.
        val logoutUserCallback = (step.loginActionRequest as LoginAction.LogoutAction).logoutUserCallback
        // Fails with IllegalArgumentException before any logout work when the action carries no
        // listener.
        requireNotNull(logoutUserCallback)
        val logoutUserCallback2: LogoutHelper.LoginEventListener = logoutUserCallback as LogoutHelper.LoginEventListener
        // The logout task runs on the shared thread pool, so the session clear below does not wait
        // for it.
        LogoutHelper.LogoutTask(logoutUserCallback2.activity, true).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR,
            logoutUserCallback2.token
        )
        LogoutHelper.clearSession(logoutUserCallback2.sessionActivity)

    }
}
