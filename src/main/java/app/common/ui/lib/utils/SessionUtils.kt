package app.common.ui.lib.utils

import app.analytics5.SessionManager

object SessionUtils {
    /**
     * False until a session API is assigned to the session manager.
     */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = SessionManager.getInstance().api?.isLoggedIn() == true
}
