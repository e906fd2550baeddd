/*
 * Calls the owner's onDelayComplete when run; ChangePasswordCallback schedules it after a
 * successful change.
 */
package app.settings.base.activities;

public class HideProgressRunnable implements Runnable {

  public final BaseDelayedActivity owner;
  public HideProgressRunnable(BaseDelayedActivity owner){
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.onDelayComplete();
  }
}
