/*
 * Base callback that remembers the listener it belongs to; unregister compares getListener against
 * a listener by identity to drop its callbacks.
 */
package com.library.zomato.ordering.renvilin;

public abstract class UserLoggedInCallBackObject implements UserLoggedInCallBack {
    private final Object listener;

    public UserLoggedInCallBackObject(Object container) {
        this.listener = container;
    }

    public Object getListener() {
        return listener;
    }

    public abstract UserLoggedInAction getUserLoggedInAction();

    public abstract void userHasLoggedIn();
}
