/*
 * Lists the calls a presenter makes on the order summary screen. They cover loading, empty and
 * error states, tab details and order items, reorder items, and the favourite state. They also
 * cover the call, cancel and masked-number dialogs, the rating prompt, and navigation to chat or
 * the restaurant. Presenters here reach the view through their viewRef, whose get() can return
 * null, so callers check for a live view first.
 */
package app.order.summary.click;

import android.os.Bundle;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse;

import dialog.listeners.ZCustomDialog;

import java.util.ArrayList;

public interface OrderSummaryView {
    void dismissDialog();

    void openChatScreen(Bundle bundle);

    void openRestaurant(Bundle bundle, int resId);

    void refreshOrder();

    void setFavorite(boolean favorite);

    void setLoading(boolean loading);

    void showCallDialog(String phoneNumbers, boolean callMaskingEnabled, int resId);

    void showCancelDialog(String title, String message, String positiveText, ZCustomDialog.ButtonListener buttonListener);

    void showEmptyState();

    void showError(String message);

    void showMaskedNumber(MaskedNumberApiResponse maskedNumberApiResponse);

    void showOrderItems(ArrayList<OrderItem> items, String title);

    void showRatingPrompt(boolean show, String title, String subtitle);

    void showReorderItems(ArrayList<OrderItem> items);

    void showTabDetails(ZTab tab);
}
