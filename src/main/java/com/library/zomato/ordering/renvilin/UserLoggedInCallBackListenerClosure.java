/*
 * Pairs a listener object with an existing UserLoggedInCallBack and forwards both callback methods
 * to it, so removal by listener identity, as unregister does, can find it.
 */
package com.library.zomato.ordering.renvilin;

public final class UserLoggedInCallBackListenerClosure extends UserLoggedInCallBackObject {
    public final UserLoggedInCallBack userLoggedInCallBack;

    public UserLoggedInCallBackListenerClosure(Object listener, UserLoggedInCallBack userLoggedInCallBack) {
        super(listener);
        this.userLoggedInCallBack = userLoggedInCallBack;
    }

    @Override
    public UserLoggedInAction getUserLoggedInAction() {
        return userLoggedInCallBack.getUserLoggedInAction();
    }

    @Override
    public void userHasLoggedIn() {
        userLoggedInCallBack.userHasLoggedIn();
    }
}
