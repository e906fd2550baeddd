package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.application.zomato.activities.Splash;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.tabbed.home.HomeActivity;
import com.zomato.notifications.workers.AddDeviceWorker;

import app.login.LoginRepository.LoginTokenCallback;
import app.utils.CollectionUtils;
import app.commons.notifications.config.NotificationConfig;
import app.commons.notifications.tracking.device.DeviceRegistrationTracker;
import app.zalvorix.ZalvoRixHelper;
import app.zalvorix.ZalvoRixManager;
import app.location.CurrencyFormatter;

import java.util.concurrent.TimeUnit;

public class SplashLoginCallback implements LoginTokenCallback {
    public final Splash splash;

    public SplashLoginCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onError(String errorMessage, String error) {
        // Nothing is done if the splash screen is already finishing or destroyed, so no navigation
        // happens on a dead activity.
        if (!splash.isFinishing() && !splash.isDestroyed()) {
            // The navigated flag is reset before navigateToLogin runs.
            splash.navigated = false;
            splash.navigateToLogin();
        }
    }

    @Override
    public void onSuccess(String successCallback) {

        if (!splash.isFinishing() && !splash.isDestroyed()) {
            CurrencyFormatter.handleLoginResponse(successCallback);
            Context applicationContext = ZomatoApp.instance.getApplicationContext();
            String source = NotificationConfig.source;

            // Device registration runs only when the application context is present.
            if (applicationContext != null) {
                DeviceRegistrationTracker.track(source);
                // Register the device as unique work once the network is connected
                Constraints.Builder constraintsBuilder = new Constraints.Builder();
                // The work waits for a network connection and then retries with exponential
                // backoff starting at 30000 ms, which is 30 s.
                constraintsBuilder.mRequiredNetworkType = NetworkType.CONNECTED;
                Constraints constraints = new Constraints(constraintsBuilder);
                WorkRequest.Builder requestBuilder = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(AddDeviceWorker.class)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS);
                requestBuilder.mWorkSpec.constraints = constraints;
                WorkRequest request = requestBuilder.build();
                OneTimeWorkRequest workRequest = (OneTimeWorkRequest) request;
                WorkManager workManager = WorkManager.getInstance();
                // REPLACE drops any pending registration that has the same unique name, so only
                // the newest one runs.
                workManager.enqueueUniqueWork(AddDeviceWorker.UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, workRequest);
            }
            Long delayMillis = ZalvoRixHelper.DELAY_MILLIS;
            ZalvoRixManager zalvoRixManager = ZalvoRixManager.instance;
            // The aero bar is refreshed only when something is listening to it.
            if (!CollectionUtils.isNullOrEmpty(zalvoRixManager.listeners)) {
                zalvoRixManager.refresh();
            }

            ZomatoApp.instance.onHomeLaunch();
            Intent intent = new Intent(splash, HomeActivity.class);
            // 603979776 is 0x24000000, which is FLAG_ACTIVITY_CLEAR_TOP together with
            // FLAG_ACTIVITY_SINGLE_TOP.
            intent.addFlags(603979776);
            splash.startActivity(intent);
            // The splash screen is finished so that Back does not return to it.
            splash.finish();
        }
    }

    @Override
    public void onStart() {
    }
}
