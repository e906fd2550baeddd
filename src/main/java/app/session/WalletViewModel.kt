package app.session

import app.feedback.api.UserLoginListener

/** A host that keeps the login listeners of its pages (they hear when the user logs in). */
interface WalletViewModel {
    fun addUserLoginCallback(userLoggedInCallBack: UserLoginListener)

    fun removeUserLoginCallback(userLoggedInCallBack: UserLoginListener)
}
