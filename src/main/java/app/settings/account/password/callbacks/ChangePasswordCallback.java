/*
 * Turns the password-change reply into the activity's dialog states. Success shows the dialog's
 * top layout and schedules HideProgressRunnable to call onDelayComplete after 500 ms. For
 * social-login accounts it also sets the cached user's login type to "EMAIL". A network failure,
 * an unsuccessful reply, a null body or any other status ends in showTimedProgress, which shows
 * the bottom layout and later calls onTimeout.
 */
package app.settings.account.password.callbacks;

import android.view.View;

import retrofit2.Call;
import retrofit2.Response;

import com.application.zomato.settings.account.changePassword.activities.ChangePasswordActivity;
import com.application.zomato.user.usermanager.UserManager;

import app.bridge.AppUtils;
import app.network.BaseApiCallback;
import app.settings.account.password.api.ChangePasswordResponse;
import app.settings.base.activities.HideProgressRunnable;
import app.settings.dialog.LoadingDialog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A common callback for Change password
 *
 */

public class ChangePasswordCallback extends BaseApiCallback<ChangePasswordResponse> {

  public final ChangePasswordActivity activity;

  public ChangePasswordCallback(ChangePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailureImpl(Call<ChangePasswordResponse> call, Throwable t) {
    activity.showTimedProgress();
  }

  @Override
  public void onResponseImpl(Call<ChangePasswordResponse> call,
      Response<ChangePasswordResponse> response) {
    if (response.isSuccessful() && response.body() != null) {
      ChangePasswordResponse bodyResponse = response.body();
      // A null status also fails this check, because equalsIgnoreCase returns false for null.
      if ("success".equalsIgnoreCase(bodyResponse.status)) {
        // Show the success state, then continue after a short delay.
        LoadingDialog dialog = activity.dialog;
        dialog.topLayout.setVisibility(View.VISIBLE);
        dialog.middleLayout.setVisibility(View.GONE);
        dialog.bottomLayout.setVisibility(View.GONE);
        dialog.show();
        HideProgressRunnable hideProgressRunnable = new HideProgressRunnable(activity);
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(hideProgressRunnable, 500, TimeUnit.MILLISECONDS);
        scheduler.shutdown();
        // The cache update runs through UpdateLoginTypeLambda, applied to the user that
        // getCachedUser hands back.
        if(AppUtils.isSocialLogin(activity.loginType)) {
          UserManager.INSTANCE.getCachedUser(new UpdateLoginTypeLambda(activity, "EMAIL"));
        }
        // Returning here keeps the success path from reaching showTimedProgress below.
        return;
      } else {
        // The server message replaces the bottom text, then control falls through to
        // showTimedProgress, which shows that bottom layout.
        activity.dialog.bottomText.setText(bodyResponse.message);
      }
    }
    activity.showTimedProgress();
  }
}
