/*
 * Shows a dialog reporting that an order changed, with a search button and a reorder button
 * handled by OrderChangedSearchListener and OrderChangedMenuListener. newOrderChangedDialog stores
 * the excluded id, the message and the delivery mode as arguments. onCreateDialog copies them into
 * public fields, sizes the buttons and attaches the listeners, each of which receives this
 * fragment. Dismissing finishes the host activity unless finishOnDismiss has been cleared.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.library.zomato.ordering.R;

import app.order.listeners.OrderChangedMenuListener;
import app.order.listeners.OrderChangedSearchListener;

public class OrderChangedDialogFragment extends DialogFragment {

    public AlertDialog dialog = null;
    public int screenWidth;
    public Activity activity;
    public LayoutInflater layoutInflater;
    public int excludedResId;
    public boolean finishOnDismiss = true;
    public View reorderButton;
    /**
     * Starts as "delivery", but onCreateDialog replaces it with the argument value, which is null
     * if null was passed to the factory.
     */
    public String deliveryMode = "delivery";

    public static OrderChangedDialogFragment newOrderChangedDialog(int excludedResId, String errorMessage, String deliveryMode) {
        OrderChangedDialogFragment orderChangedDialogFragment = new OrderChangedDialogFragment();
        Bundle args = new Bundle();
        args.putInt("BUNDLE_KEY_EXCLUDED_RESID", excludedResId);
        args.putString("message", errorMessage);
        args.putString("delivery_mode", deliveryMode);
        orderChangedDialogFragment.setArguments(args);
        return orderChangedDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        layoutInflater = activity.getLayoutInflater();

        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        excludedResId = getArguments().getInt("BUNDLE_KEY_EXCLUDED_RESID");

        // There is no fallback text here, so a null or empty message leaves the text view blank.
        String message = getArguments().getString("message");
        deliveryMode = getArguments().getString("delivery_mode");

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View dialogLayout = layoutInflater.inflate(R.layout.ordering_order_changed_dialog, null);
        TextView errorMessage = dialogLayout.findViewById(R.id.error_message);

        errorMessage.setText(message);

        TextView positiveButton = dialogLayout.findViewById(R.id.positive_button);
        reorderButton = dialogLayout.findViewById(R.id.reorder_button);

        // Both buttons are three twentieths of the screen width tall, e.g. 720 px gives 108 px.
        positiveButton.getLayoutParams().height = screenWidth * 3 / 20;
        reorderButton.getLayoutParams().height = screenWidth * 3 / 20;

        positiveButton.setOnClickListener(new OrderChangedSearchListener(this));
        reorderButton.setOnClickListener(new OrderChangedMenuListener(this));

        builder.setView(dialogLayout);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The activity field is only assigned in onCreateDialog, so this relies on the dialog
        // having been built before it is dismissed.
        if (finishOnDismiss) {
            activity.finish();
        }
    }
}
