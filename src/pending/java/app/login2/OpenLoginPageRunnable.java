package app.login2;

import com.application.zomato.login.ZomatoActivity;

public final class OpenLoginPageRunnable implements Runnable {

    public final ZomatoActivity.LoginPageListener listener;

    public OpenLoginPageRunnable(ZomatoActivity.LoginPageListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Reads the activity from the listener; throws if either is null when the runnable runs.
        ZomatoActivity zomatoActivity = this.listener.activity;
        zomatoActivity.openPage(23, "login_page");
    }
}
