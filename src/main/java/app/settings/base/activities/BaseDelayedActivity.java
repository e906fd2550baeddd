/*
 * Base for toolbar screens that report a result through a loading dialog created in onCreate.
 * showTimedProgress shows only the dialog's bottom layout and, after getDelayMillis milliseconds,
 * calls onTimeout on the scheduler's thread. Subclasses also implement onDelayComplete, which
 * HideProgressRunnable calls.
 */
package app.settings.base.activities;

import android.os.Bundle;
import android.view.View;

import app.ui.base.ToolbarActivity;
import app.settings.dialog.LoadingDialog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public  abstract class BaseDelayedActivity extends ToolbarActivity {

  public LoadingDialog dialog;

  public abstract void onTimeout();

  public abstract void onDelayComplete();


  /**
   * Default delay of 1000 ms; subclasses can override it to change how long showTimedProgress
   * waits.
   */
  public  int getDelayMillis(){
    return 1000;
  }

  /**
   * The dialog is null until onCreate has run, so this must only be called after it.
   */
  public void showTimedProgress() {

    dialog.topLayout.setVisibility(View.GONE);
    dialog.middleLayout.setVisibility(View.GONE);
    dialog.bottomLayout.setVisibility(View.VISIBLE);
    dialog.show();
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        onTimeout();
      }
    };
    ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
    service.schedule(runnable, getDelayMillis(), TimeUnit.MILLISECONDS);
    service.shutdown();
  }

  @Override
  public void onCreate(Bundle state) {
    super.onCreate(state);
    dialog = new LoadingDialog(this);
  }
}
