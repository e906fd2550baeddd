/*
 * Opens the login flow for the given activity by passing it and the stored logged-in action to
 * CurrencyFormatter.openLogin, so the action is available to that flow.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.fragment.app.FragmentActivity
import app.location.CurrencyFormatter
import com.library.zomato.ordering.renvilin.UserLoggedInAction

class MenuCartNavigatorImplOpenLoginClosure(val userLoggedInAction: UserLoggedInAction) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        CurrencyFormatter.openLogin(activity = activity, userLogedInAction = userLoggedInAction)
    }
}
