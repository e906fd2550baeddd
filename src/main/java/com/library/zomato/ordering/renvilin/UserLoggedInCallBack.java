/*
 * Callback tied to a UserLoggedInAction, run once the user logs in.
 */
package com.library.zomato.ordering.renvilin;

import java.io.Serializable;

public interface UserLoggedInCallBack extends Serializable {
    UserLoggedInAction getUserLoggedInAction();
    void userHasLoggedIn();
}
