/*
 * Handles failure of the allowed-logins request by logging a typed event, then routing the splash
 * onward at most once.
 */
package app.ui.listeners2;

import com.application.zomato.activities.Splash;

import app.login.LoginRepository;
import app.tracking2.TrackingHelper;

public class SplashLoginFailureCallback implements LoginRepository.AllowedLoginsListener {
    public final Splash splash;

    public SplashLoginFailureCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onError(String errorMessage, String error) {
        // The null cast concatenates as text, so an error of "timeout" is sent as "timeout, null".
        TrackingHelper.sendTypedEvent("LoginConfigAPIFailure", error + ", " + (String) null);
        // finishedFlag is shared with SplashProceedRunnable, so whichever runs first does the
        // routing.
        if (!splash.finishedFlag) {
            splash.finishedFlag = true;
            Splash.routeToNextScreen(splash);
        }
    }

    @Override
    public void onStart() {

    }
}
