/*
 * Builds a dialog saying delivery is closed, with two buttons whose clicks are handled by
 * DeliveryClosedActionListener and DeliveryClosedDismissListener. newDeliveryClosedDialog packs
 * the subzone id, excludedResId and message into the arguments. onAttach takes the host activity
 * as cart listener when it implements CloseCartFragmentActions, and onCreateDialog inflates the
 * layout and fills in the text. On dismiss, the listener's onCloseCart runs unless notifyOnDismiss
 * has been cleared.
 */
package com.library.zomato.ordering.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.menucart.views.CartFragment;

import app.order.listeners.DeliveryClosedActionListener;
import app.order.listeners.DeliveryClosedDismissListener;

public class DeliveryClosedDialogFragment extends DialogFragment {

    public AlertDialog dialog = null;
    public int screenWidth;
    public CartFragment.CloseCartFragmentActions cartListener;
    public boolean notifyOnDismiss = true;
    public Activity activity;
    public LayoutInflater layoutInflater;

    /**
     * Values go through the arguments bundle so they survive when the system re-creates the
     * fragment; of the three, only "message" is read back in this class.
     */
    public static DeliveryClosedDialogFragment newDeliveryClosedDialog(int subzoneId, int excludedResId, String errorMessage) {
        DeliveryClosedDialogFragment deliveryClosedDialogFragment = new DeliveryClosedDialogFragment();
        Bundle args = new Bundle();
        args.putInt("subzoneId", subzoneId);
        args.putInt("BUNDLE_KEY_EXCLUDED_RESID", excludedResId);
        args.putString("message", errorMessage);
        deliveryClosedDialogFragment.setArguments(args);
        return deliveryClosedDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the activity does not implement the interface, cartListener stays null and dismissing
        // the dialog notifies no one.
        if (getActivity() instanceof CartFragment.CloseCartFragmentActions) {
            this.cartListener = (CartFragment.CloseCartFragmentActions) getActivity();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = this.activity = getActivity();
        layoutInflater = activity.getLayoutInflater();

        screenWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = this.activity.getWindowManager().getDefaultDisplay().getHeight();

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);

        View dialogLayout = layoutInflater.inflate(R.layout.ordering_delivery_closed_layout, null);
        TextView errorMessage = dialogLayout.findViewById(R.id.error_message);

        String message = getArguments().getString("message", "");
        // A null, empty or whitespace-only message falls back to the delivery_closed_message
        // string; for example, "  " trims to length 0 and is replaced.
        String messageToSet = message == null || message.trim().length() < 1 ? this.activity.getResources().getString(R.string.delivery_closed_message) : message;

        errorMessage.setText(messageToSet);

        TextView positiveButton = dialogLayout.findViewById(R.id.positive_button);
        TextView negetiveButton = dialogLayout.findViewById(R.id.negetive_button);

        // Both buttons are three twentieths of the screen width tall, using integer division, e.g.
        // 1080 px wide gives 162 px.
        positiveButton.getLayoutParams().height = screenWidth * 3 / 20;
        negetiveButton.getLayoutParams().height = screenWidth * 3 / 20;

        // For single-restaurant clients the text set above is overwritten with a fixed message and
        // the positive button reads OK, so any message that was passed in is not shown.
        if (OrderSDK.getInstance().clientType == OrderSDK.ClientType.TYPE_SINGLE_RESTAURANT) {
            errorMessage.setText(this.activity.getResources().getString(R.string.delivery_closed_message_bake));
            positiveButton.setText(this.activity.getResources().getString(R.string.ok));
        }

        positiveButton.setOnClickListener(new DeliveryClosedActionListener(this));
        negetiveButton.setOnClickListener(new DeliveryClosedDismissListener(this));

        builder.setView(dialogLayout);
        dialog = builder.create();
        // Touching outside does not dismiss the dialog, so closing it goes through the buttons or
        // a cancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Code holding this fragment can set notifyOnDismiss to false before dismissing to skip
        // onCloseCart.
        if (notifyOnDismiss && cartListener != null) {
            cartListener.onCloseCart();
        }
    }
}
