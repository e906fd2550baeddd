/*
 * Lists what the presenter and the reorder callbacks ask of the screen: loading and empty states,
 * messages, errors, confirmation dialogs, opening the cart and tracking a selected tab.
 */
package app.orderhistory;

import android.os.Bundle;

import dialog.listeners.ZCustomDialog;

public interface OrderHistoryView {

    void openCart(Bundle bundle);

    void setLoadingMore(boolean z);

    void setNoDataVisible(boolean z);

    void showError(String status);

    void showMessage(String message);

    void setLoading(boolean z);

    void hideLoader();

    void showConfirmDialog(String message, String positive, String negative, ZCustomDialog.ButtonListener listener);

    void refreshList();

    void showPaginationError();

    void trackTabSelected(String id);
}
