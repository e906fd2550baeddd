/*
 * Builds and shows a custom dialog that can list order items in place of its message text.
 * OrderItemsDialogBuilder.show copies the builder's texts, colors and listeners onto a new
 * OrderItemsDialog. When orderItems holds at least one item, it then swaps the message view for a
 * disabled list backed by OrderItemsAdapter.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;

import app.utils.ResourceHelper;
import dialog.listeners.DismissingListener;
import dialog.listeners.Showable;
import dialog.listeners.ZCustomDialog;
import app.lib.ordering.core.adapter.OrderItemsAdapter;

import java.util.ArrayList;

public class OrderItemsDialog extends ZCustomDialog {
    /**
     * Kept so the builder can hand the dialog's context to OrderItemsAdapter.
     */
    public Context context;

    public OrderItemsDialog(Context context, ButtonListener callback) {
        super(context);
        this.context = context;
    }

    public static class OrderItemsDialogBuilder extends ZCustomDialog.Builder implements Showable {

        /**
         * Must be set before show; null or empty leaves the dialog showing its message instead of
         * a list.
         */
        public ArrayList<OrderItem> orderItems;

        public OrderItemsDialogBuilder(Context context) {
            super(context);
        }

        @Override
        public ZCustomDialog show() {

            // The dialog is shown first, and only then are its views styled and filled.
            final OrderItemsDialog dialog = new OrderItemsDialog(context, null);
            dialog.show();
            dialog.views.positiveButton.setTextColor(positiveTextColor);
            dialog.views.negativeButton.setTextColor(negativeTextColor);
            dialog.setPositiveText(positiveText);
            dialog.views.positiveButton.setTextColor(positiveTextColor);
            dialog.setNegativeText(negativeText);
            dialog.views.negativeButton.setTextColor(negativeTextColor);
            dialog.setTitle(titleText);
            dialog.views.title.setTextViewType(35);
            dialog.setMessage(messageText);
            if (listener != null) {
                dialog.setListener(listener);
            } else {
                // With no listener given, a DismissingListener is created and stored back in the
                // builder, so a second show reuses that same listener.
                listener = new DismissingListener(this);
                dialog.setListener(listener);
            }

            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }

            ArrayList<OrderItem> items = orderItems;
            if (items != null && !items.isEmpty()) {

                if (orderItems != null) {
                    dialog.views.list.setVisibility(View.VISIBLE);
                    dialog.views.message.setVisibility(View.GONE);
                    OrderItemsAdapter adapter = new OrderItemsAdapter(dialog.context, orderItems);
                    dialog.views.list.setPadding(0,
                            ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_small), 0,
                            ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_small));
                    // Disabling the list keeps the items display-only; the small padding above and
                    // below spaces them from the dialog edges.
                    dialog.views.list.setEnabled(false);
                    dialog.views.list.setAdapter(adapter);
                } else {
                    dialog.views.list.setVisibility(View.GONE);
                }
            }

            return dialog;
        }
    }
}
