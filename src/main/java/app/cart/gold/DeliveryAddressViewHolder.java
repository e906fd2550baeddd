/*
 * Shows the cart's delivery address row in one of three states chosen in bindDeliveryDetails: an
 * address the restaurant delivers to, an address it does not deliver to, or no address at all.
 * Each state sets the icon, colours, helper text and action button. The showError flag given at
 * construction decides whether the last two states get a tinted error background. The root and
 * add-button click listeners are attached once in the constructor, and the undelivered state can
 * swap the add button's listener for browseClickListener when that field is set.
 */
package app.cart.gold;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.ResourceHelper;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.textViews.ZTextView;

public class DeliveryAddressViewHolder extends RecyclerView.ViewHolder {
    public View root;

    public NitroTextView titleText;
    public IconFont leftIcon;
    public NitroTextView addressText;
    public ZTextButton rightButton;
    public NitroTextView errorText;
    public ZTextButton addButton;

    /**
     * Fixed at construction, so a holder makes the same error-background choice on every bind.
     */
    public boolean hasError;
    public View addressContainer;
    public View separator;

    public View.OnClickListener rootClickListener;
    public View.OnClickListener addClickListener;
    public View.OnClickListener browseClickListener;

    /**
     * Icon glyph strings are read from resources each time a holder is created.
     */
    public String tickIcon = ResourceHelper.getString2(R.string.iconfont_tick_in_circle_fill_thick);
    public String crossIcon = ResourceHelper.getString2(R.string.iconfont_cross_in_circle_fill_thick);

    public DeliveryAddressViewHolder(View itemView, View.OnClickListener listener, View.OnClickListener listener2, boolean showError) {
        super(itemView);
        this.root = itemView;
        titleText = itemView.findViewById(R.id.text_view_delivery_title);
        leftIcon = itemView.findViewById(R.id.icon_font_left);
        addressText = itemView.findViewById(R.id.text_view_delivery_area);
        rightButton = itemView.findViewById(R.id.text_button_right_action);
        errorText = itemView.findViewById(R.id.error_text);
        addButton = itemView.findViewById(R.id.add_address_button);
        hasError = showError;
        addressContainer = itemView.findViewById(R.id.container_address);
        separator = itemView.findViewById(R.id.separator);
        rootClickListener = listener;
        addClickListener = listener2;
        // A null listener leaves its view without any click handler set by this holder.
        if (rootClickListener != null) {
            root.setOnClickListener(rootClickListener);
        }

        if (addClickListener != null) {
            addButton.setOnClickListener(addClickListener);
        }
    }

    public void bindDeliveryDetails(DeliveryDetailsRvData data)
    {
        // A null or empty address selects the no-address state below.
        if(!TextUtils.isEmpty(data.getAddress()))
        {
            titleText.setText(ResourceHelper.getString2(R.string.order_delivery_address_title));
            addressText.setText(data.getAddress());

            // Delivering state: green tick, white background, and the add button hidden; any
            // subtext shows in the default text colour, not error red.
            if(data.doesRestaurantDeliver())
            {
                leftIcon.setVisibility(View.VISIBLE);
                leftIcon.setText(tickIcon);
                leftIcon.setTextColor(ResourceHelper.getColor3(R.color.z_color_green));
                root.setBackgroundColor(ResourceHelper.getColor3(R.color.color_white));
                rightButton.setColor(ResourceHelper.getColor3(R.color.z_color_green));
                addButton.setVisibility(View.GONE);

                if(TextUtils.isEmpty(data.getSubtext()))
                {
                    errorText.setVisibility(View.GONE);
                }
                else
                {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setTextColor(NitroTextView.getColorForType(ZTextView.DEFAULT_TEXT_COLOR));
                    errorText.setText(data.getSubtext());
                }
            }
            else
            {
                leftIcon.setVisibility(View.VISIBLE);
                leftIcon.setText(crossIcon);
                leftIcon.setTextColor(ResourceHelper.getColor3(R.color.z_color_primary_red));
                // Not delivering: red cross and a fixed no-delivery message, with the error
                // background only when the holder was built with showError.
                if(hasError)
                    root.setBackgroundColor(ResourceHelper.getColor3(R.color.z_error_background));
                else
                    root.setBackgroundColor(ResourceHelper.getColor3(R.color.color_white));

                errorText.setVisibility(View.VISIBLE);
                errorText.setTextColor(ResourceHelper.getColor3(R.color.z_color_primary_red));
                errorText.setText(ResourceHelper.getString2(R.string.order_no_delivery));

                if(data.showButton())
                {
                    addButton.setVisibility(View.VISIBLE);
                    // The default label formats the address into the browse string resource's
                    // placeholder; a button text from the data replaces it.
                    if(TextUtils.isEmpty(data.getButtonText()))
                        addButton.setText(String.format(ResourceHelper.getString2(R.string.order_delivery_time_browse_valid_places), data.getAddress()));
                    else
                        addButton.setText(data.getButtonText());
                }
                else
                    addButton.setVisibility(View.GONE);

                // When browseClickListener is set, it replaces the constructor's add listener on
                // the button until a no-address bind puts addClickListener back.
                if(browseClickListener != null)
                    addButton.setOnClickListener(browseClickListener);
            }
        }
        else
        {
            titleText.setText(ResourceHelper.getString2(R.string.order_delivery_address_title));
            // With no subzone the address text is cleared, so a recycled bind shows no earlier value.
            if(!TextUtils.isEmpty(data.getSubzone()))
            {
                addressText.setText(data.getSubzone());
            }
            else
            {
                addressText.setText("");
            }

            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setText(ResourceHelper.getString2(R.string.iconfont_fill_info));
            leftIcon.setTextColor(ResourceHelper.getColor3(R.color.z_color_yellow));

            // A missing address uses a yellow warning background rather than the red one, again
            // only when showError was set.
            if(hasError)
                root.setBackgroundColor(ResourceHelper.getColor3(R.color.z_yellow_error_background));
            else
                root.setBackgroundColor(ResourceHelper.getColor3(R.color.color_white));

            if(TextUtils.isEmpty(data.getSubtext()))
            {
                errorText.setVisibility(View.GONE);
            }
            else
            {
                errorText.setVisibility(View.VISIBLE);
                errorText.setTextColor(NitroTextView.getColorForType(ZTextView.DEFAULT_TEXT_COLOR));
                errorText.setText(data.getSubtext());
            }

            if(data.showButton())
            {
                addButton.setVisibility(View.VISIBLE);
                // Falls back to the add-new-address label when no button text is given.
                if(TextUtils.isEmpty(data.getButtonText()))
                    addButton.setText(ResourceHelper.getString2(R.string.add_new_address));
                else
                    addButton.setText(data.getButtonText());
            }
            else
                addButton.setVisibility(View.GONE);

            // Re-attaching here restores the add listener after an undelivered bind may have
            // replaced it with browseClickListener.
            if(addClickListener != null)
                addButton.setOnClickListener(addClickListener);
        }
    }

}
