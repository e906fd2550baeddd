/*
 * Offers the phone hint picker for the signup page under request code 24 and the tag signup_page.
 */
package app.login2;

import com.application.zomato.login.ZomatoActivity;

public final class OpenSignupPageRunnable implements Runnable {

    public final ZomatoActivity activity;

    public OpenSignupPageRunnable(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public final void run() {
        activity.requestPhoneHint(24, "signup_page");
    }
}
