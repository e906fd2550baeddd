package app.utils

import android.app.Activity
import app.bridge.AppUtils
import com.library.zomato.ordering.renvilin.UserLoggedInAction

/**
 * Opens the login screen from [activity] without finishing it, for the action that waits on
 * login; the action's name is the screen's source.
 */
fun requestLogin(activity: Activity, action: UserLoggedInAction) {
    AppUtils.openLoginScreen(false, activity, action.name)
}
