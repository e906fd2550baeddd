/*
 * Reacts to the splash screen's login-token request. On error the splash goes to login. On success
 * it stores the guest UUID, schedules device registration, refreshes ZalvoRixManager if it has
 * listeners, starts the order SDK and replaces the splash with the home screen.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.Intent;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.application.zomato.activities.Splash;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.tabbed.home.HomeActivity;
import com.zomato.notifications.workers.AddDeviceWorker;

import app.login.LoginRepository.LoginTokenCallback;
import app.utils.CollectionUtils;
import app.notifications.config.NotificationConfig;
import app.notifications.tracking.DeviceRegistrationTracker;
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
        // A splash that is finishing or destroyed is left alone, so a late callback does not drive
        // an activity that is going away.
        if (!splash.isFinishing() && !splash.isDestroyed()) {
            splash.navigated = false;
            splash.navigateToLogin();
        }
    }

    @Override
    public void onSuccess(String successCallback) {

        if (!splash.isFinishing() && !splash.isDestroyed()) {
            // The success payload is saved as the guest UUID before any navigation.
            CurrencyFormatter.saveGuestUuid(successCallback);
            Context applicationContext = ZomatoApp.instance.getApplicationContext();
            String source = NotificationConfig.source;

            if (applicationContext != null) {
                DeviceRegistrationTracker.trackAddDevice(source);
                // Register the device as unique work once the network is connected
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();
                // Retries use exponential backoff starting at 30000 ms (30 seconds) and run only
                // while the network is connected.
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(AddDeviceWorker.class)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                        .setConstraints(constraints)
                        .build();
                WorkManager workManager = WorkManager.getInstance();
                // REPLACE under the worker's unique name cancels any pending request with that
                // name and enqueues this one, so only one registration stays queued.
                workManager.enqueueUniqueWork(AddDeviceWorker.UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, workRequest);
            }
            Long delayMillis = ZalvoRixHelper.DELAY_MILLIS;
            ZalvoRixManager zalvoRixManager = ZalvoRixManager.sInstance;
            // Refresh is skipped when the manager's listener collection is null or empty.
            if (!CollectionUtils.isNullOrEmpty(zalvoRixManager.listeners)) {
                zalvoRixManager.refresh();
            }

            ZomatoApp.instance.initOrderSdk();
            Intent intent = new Intent(splash, HomeActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and closes the activities
            // above it; finish then removes the splash.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            splash.startActivity(intent);
            splash.finish();
        }
    }

    @Override
    public void onStart() {
    }
}
