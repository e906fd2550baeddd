/*
 * Calls the owner's onProgressTimeout when run; DeleteAccountCallback schedules it after a
 * successful deletion.
 */
package app.settings.base.activities;

public class DismissRunnable implements Runnable {

  public final BaseProgressActivity owner;

  public DismissRunnable(BaseProgressActivity owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.onProgressTimeout();
  }
}
