/*
 * Builds and shows a cost dialog whose body is either a plain message or a non-interactive list of
 * order items. Callers set the builder's inherited text, color, listener and cancel-listener
 * fields plus orderItems, then call show(). show() creates the dialog, shows it and copies those
 * settings onto its views. When items are present it swaps the message view for a list backed by
 * CostSnippetAdapter.
 */
package app.ui.cost;

import android.content.Context;
import android.content.DialogInterface;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;

import java.util.ArrayList;

import app.utils.ResourceHelper;
import dialog.listeners.DismissingListener;
import dialog.listeners.Showable;
import dialog.listeners.ZCustomDialog;

public class CostDialog extends ZCustomDialog {
    /**
     * Context the dialog was created with; show() hands it to CostSnippetAdapter, which uses it to
     * inflate rows.
     */
    public Context dialogContext;

    public static class CostDialogBuilder extends ZCustomDialog.Builder implements Showable {
        /**
         * Items to list in the dialog; when null or empty, the list and message views keep their
         * visibility as it was.
         */
        public ArrayList<OrderItem> orderItems;

        public CostDialogBuilder(Context context) {
            super(context);
        }

        @Override
        public ZCustomDialog show() {
            CostDialog costDialog = new CostDialog(this.context, null);
            costDialog.show();
            costDialog.views.positiveButton.setTextColor(this.positiveTextColor);
            costDialog.views.negativeButton.setTextColor(this.negativeTextColor);
            costDialog.setPositiveText(this.positiveText);
            costDialog.views.positiveButton.setTextColor(this.positiveTextColor);
            costDialog.setNegativeText(this.negativeText);
            costDialog.views.negativeButton.setTextColor(this.negativeTextColor);
            costDialog.setTitle(this.titleText);
            costDialog.setMessage(this.messageText);
            ZCustomDialog.ButtonListener buttonListener = this.listener;
            if (buttonListener != null) {
                costDialog.setListener(buttonListener);
            } else {
                // With no listener set, a DismissingListener built from this builder is created
                // and also stored in the builder's listener field, so a second show() on the same
                // builder reuses it.
                costDialog.setListener(this.listener = new DismissingListener(this));
            }
            DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
            if (onCancelListener != null) {
                costDialog.setOnCancelListener(onCancelListener);
            }
            // Show the item list in place of the message when there are items
            ArrayList<OrderItem> arrayList = this.orderItems;
            if (arrayList != null && !arrayList.isEmpty()) {
                ArrayList<OrderItem> arrayList2 = this.orderItems;
                if (arrayList2 != null) {
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the list takes the place
                    // of the message.
                    costDialog.views.list.setVisibility(0);
                    costDialog.views.message.setVisibility(8);
                    // The adapter gets its own copy, so later changes to the builder's orderItems
                    // list do not reach the rows already shown.
                    ArrayList<OrderItem> arrayList3 = new ArrayList<>();
                    arrayList3.addAll(arrayList2);
                    CostSnippetAdapter costSnippetAdapter = new CostSnippetAdapter(costDialog.dialogContext, arrayList3);
                    costDialog.views.list.setPadding(0, ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small));
                    costDialog.views.list.setEnabled(false);
                    costDialog.views.list.setAdapter(costSnippetAdapter);
                } else {
                    costDialog.views.list.setVisibility(8);
                }
            }
            return costDialog;
        }
    }

    public CostDialog(Context context, CostDialogConfig costDialogConfig) {
        super(context);
        this.dialogContext = context;
    }
}
