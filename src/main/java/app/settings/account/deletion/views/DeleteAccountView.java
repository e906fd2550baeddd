package app.settings.account.deletion.views;

/**
 * View callbacks for the delete account screen
 *
 */
public interface DeleteAccountView {
  /**
   * Callbacks the delete account screen implements for clicks and state changes.
   */
  void onDeleteClicked();

  void onBackClicked();

  void showPasswordError();

  void showEmptyState();

  void showEmailError();

  void onSubmitClicked();

  void clearFields();

  void hideKeyboard();

  void showProgress();

  void hideProgress();

  void showSuccess();

  void showConfirmDialog();

  void showError();

  /** The comment page's toolbar action and the "continue deletion" rows: go on to the last page. */
  void onActionClicked();
}
