/*
 * Adds a loading dialog, created in onCreate, to the settings base activity, with an error state
 * and guards that skip dialog work once the activity is destroyed or finishing. showError2 shows
 * the bottom layout and calls onProgressHidden after one second. onProgressTimeout is left to
 * subclasses and is what DismissRunnable calls.
 */
package app.settings.base.activities;

import android.os.Bundle;
import android.view.View;

import com.zomato.commons.logging.ZCrashLogger;

import app.settings.dialog.LoadingDialog;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class BaseProgressActivity extends BaseSettingsActivity {

  public LoadingDialog dialog;

  public abstract void onProgressHidden();

  public abstract void onProgressTimeout();

  public void showError2() {
    if (!isActive()) {
      return;
    }
    // Only the bottom layout is visible in this error state; the success state set by the
    // callbacks shows the top layout instead.
    dialog.topLayout.setVisibility(View.GONE);
    dialog.middleLayout.setVisibility(View.GONE);
    dialog.bottomLayout.setVisibility(View.VISIBLE);
    dialog.show();
    Runnable dismissRunnable = new Runnable() {
      @Override
      public void run() {
        onProgressHidden();
      }
    };
    try {
      // Each call makes a new executor that shuts down once its delayed task has run.
      ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
      service.schedule(dismissRunnable, 1000, TimeUnit.MILLISECONDS);
      service.shutdown();
    } catch (RejectedExecutionException e) {
      // If scheduling is rejected, the error is logged and the dialog is closed at once, so it is
      // not left open.
      ZCrashLogger.logException(e);
      dismissProgress();
    }
  }

  @Override
  public void onCreate(Bundle state) {
    super.onCreate(state);
    dialog = new LoadingDialog(this);
  }

  public void dismissProgress() {
    if (!isActive()) {
      return;
    }
    dialog.dismiss();
  }

  public final boolean isActive() {
    // Finishing becomes true before destruction and destroyed after it, so checking both covers
    // the whole teardown.
    return !this.isDestroyed() && !this.isFinishing();
  }
}
