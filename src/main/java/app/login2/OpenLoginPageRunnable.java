package app.login2;

import com.application.zomato.login.ZomatoActivity;

public final class OpenLoginPageRunnable implements Runnable {

    public final ZomatoActivity activity;

    public OpenLoginPageRunnable(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Offers the email picker for the login page (request 23).
        activity.requestPhoneHint(23, "login_page");
    }
}
