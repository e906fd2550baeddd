/*
 * Routes the splash to its next screen at most once. It sets finishedFlag first, so a second run
 * or the login-failure callback does nothing.
 */
package app.ui.listeners2;

import com.application.zomato.activities.Splash;

public class SplashProceedRunnable implements Runnable {
    public final Splash splash;

    public SplashProceedRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        if (!splash.finishedFlag) {
            splash.finishedFlag = true;
            Splash.routeToNextScreen(splash);
        }
    }
}
