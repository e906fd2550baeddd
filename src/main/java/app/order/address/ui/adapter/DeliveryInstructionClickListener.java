/*
 * Handles the delivery-instruction button on an address row. When the bound item's button carries
 * a DeliveryInstructionAction, it copies the action's address id, source value and postback
 * parameters into a bundle and starts DeliveryInstructionActivity for a result from the addresses
 * activity. Any other button data is ignored.
 */
package app.order.address.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction;
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity;
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;

import app.order.address.ui.AddressAdapter.AddressAdapterListener;

import java.util.Objects;

public final class DeliveryInstructionClickListener implements View.OnClickListener {
    public final AddressViewHolder holder;
    public final AddressAdapterListener listener;

    public DeliveryInstructionClickListener(AddressViewHolder addressViewHolder, AddressAdapterListener addressAdapterListener) {
        holder = addressViewHolder;
        listener = addressAdapterListener;
    }

    @Override
    public final void onClick(View view) {
        // Each step of the chain is checked, so a button without a click action or action data
        // does nothing; the instanceof test also rejects other action types.
        if (holder.item.getButtonData() != null && holder.item.getButtonData().getClickAction() != null
                && holder.item.getButtonData().getClickAction().getActionData() != null
                && holder.item.getButtonData().getClickAction().getActionData() instanceof DeliveryInstructionAction) {
            DeliveryInstructionAction actionData =
                    (DeliveryInstructionAction) holder.item.getButtonData().getClickAction().getActionData();
            // The adapter listener must be UserAddressesActivity; a listener of any other type
            // throws ClassCastException here.
            ComponentActivity activity = (UserAddressesActivity) listener;
            Objects.requireNonNull(activity);
            Bundle bundle = new Bundle();
            bundle.putString("address_id", actionData.getAddressId());
            bundle.putString("source", actionData.getSource().getValue());
            bundle.putString("delivery_postback_params", actionData.getDeliveryInstructionPostBackParams());
            Intent intent = new Intent(activity, DeliveryInstructionActivity.class);
            intent.putExtras(bundle);
            // The result comes back to the activity's onActivityResult under request code 401.
            activity.startActivityForResult(intent, 401);
        }
    }
}
