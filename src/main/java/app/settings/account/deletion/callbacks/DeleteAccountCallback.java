/*
 * Turns the result of the account-deletion request into what the user sees on the activity's
 * loading dialog, and records the outcome. A network failure, an unsuccessful HTTP reply, a null
 * body, a blank status or any status other than "success" all end in the activity's showError2.
 * Success shows the dialog's top layout and schedules DismissRunnable, which calls the activity's
 * onProgressTimeout 500 ms later.
 */
package app.settings.account.deletion.callbacks;

import android.view.View;

import retrofit2.Call;
import retrofit2.Response;

import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.logging.ZCrashLogger;

import app.network.BaseApiCallback;
import app.settings.account.deletion.api.DeleteAccountResponse;
import app.settings.base.activities.DismissRunnable;
import app.settings.dialog.LoadingDialog;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A callback for the delete account request
 *
 */

public class DeleteAccountCallback extends BaseApiCallback<DeleteAccountResponse>{

  public final DeleteAccountActivity activity;

  public DeleteAccountCallback(DeleteAccountActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onFailureImpl(Call<DeleteAccountResponse> call, Throwable t) {
    activity.showError2();
  }

  @Override
  public void onResponseImpl(Call<DeleteAccountResponse> call, Response<DeleteAccountResponse> response) {
    // Set only for a "success" status, even when the activity is no longer active, so the tracked
    // event still reports success.
    boolean success = false;
    if(response.isSuccessful() && response.body() != null){
      DeleteAccountResponse bodyResponse = response.body();
      if(!Strings.isBlank(bodyResponse.status)){
        if("success".equalsIgnoreCase(bodyResponse.status)){
          // Skips all dialog work once the activity is destroyed or finishing, since the dialog
          // was created for that activity.
          if (activity.isActive()) {
            // Show the success state, then finish after a short delay.
            LoadingDialog dialog = activity.dialog;
            dialog.topLayout.setVisibility(View.VISIBLE);
            dialog.middleLayout.setVisibility(View.GONE);
            dialog.bottomLayout.setVisibility(View.GONE);
            dialog.show();
            DismissRunnable dismissRunnable = new DismissRunnable(activity);
            try {
              ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
              // The runnable runs on the scheduler's own thread, not the main thread.
              scheduler.schedule(dismissRunnable, 500, TimeUnit.MILLISECONDS);
              // The delayed task still runs after shutdown; the thread then ends.
              scheduler.shutdown();
            } catch (RejectedExecutionException e) {
              // If the task cannot be scheduled, the error is logged and the dialog is closed at
              // once instead of after the delay.
              ZCrashLogger.logException(e);
              activity.dismissProgress();
            }
          }
          success = true;
        } else {
          // A blank message keeps the dialog's existing bottom text; showError2 then shows that
          // bottom layout.
          if(!Strings.isBlank(bodyResponse.message)){
            activity.dialog.bottomText.setText(bodyResponse.message);
          }
          activity.showError2();
        }
      } else {
        activity.showError2();
      }
    }else{
      activity.showError2();
    }
    // Sent for every reply, but not for a network failure, which only reaches onFailureImpl.
    activity.trackEvent("Delete_page_tap", "Delete_final_page",
        success ? "Delete|Success" : "Delete|Failure", 0);
  }



}
