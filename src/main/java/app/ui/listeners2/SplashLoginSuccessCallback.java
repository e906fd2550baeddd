/*
 * Login-token callback that only saves a successful response as the guest UUID. The splash
 * argument is not kept, and onError and onStart do nothing.
 */
package app.ui.listeners2;

import com.application.zomato.activities.Splash;

import app.login.LoginRepository;
import app.location.CurrencyFormatter;

public class SplashLoginSuccessCallback implements LoginRepository.LoginTokenCallback {
    public SplashLoginSuccessCallback(Splash splash) {
        super();
    }

    @Override
    public void onSuccess(String successCallback) {
        CurrencyFormatter.saveGuestUuid(successCallback);
    }

    @Override
    public void onError(String errorMessage, String error) {

    }

    @Override
    public void onStart() {

    }
}
