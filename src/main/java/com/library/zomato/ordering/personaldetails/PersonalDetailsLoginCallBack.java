/*
 * Login listener that asks for a refresh and, when the user logs in, only sets refreshOnResume on
 * the fragment, leaving the reload to the fragment's next onResume.
 */
package com.library.zomato.ordering.personaldetails;

import com.library.zomato.ordering.renvilin.UserLoggedInAction;
import com.library.zomato.ordering.renvilin.UserLoggedInCallBack;

public class PersonalDetailsLoginCallBack implements UserLoggedInCallBack {

    public final PersonalDetailsFragment fragment;

    public PersonalDetailsLoginCallBack(PersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public UserLoggedInAction getUserLoggedInAction() {
        return UserLoggedInAction.REFRESH;
    }

    @Override
    public void userHasLoggedIn() {
        fragment.refreshOnResume = true;
    }
}
