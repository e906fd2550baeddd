package app.settings.account.deletion.views;

/**
 * A callback that receives a selected string
 *
 */
public interface StringResultListener {
  /**
   * Receives the reason the user picked.
   */
  void onReasonSelected(String reason);
}
