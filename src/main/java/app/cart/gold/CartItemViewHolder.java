/*
 * Binds one cart line item to its row: title, description, prices, bottom and saving texts, tag
 * image and a quantity stepper. bindItem sets each optional view's visibility on every call, so a
 * recycled row keeps nothing from an earlier item. The stepper's add and remove callbacks update
 * the shown count first, then report the change through CartItemListener with the row's adapter
 * position. In read-only mode, an add at the maximum quantity is refused and a dialog is requested
 * instead.
 */
package app.cart.gold;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.ResourceHelper;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.ui.lib.molecules.ZStepper;
import com.zomato.zimageloader.ZImageLoader;

public class CartItemViewHolder extends RecyclerView.ViewHolder {

    public NitroTextView titleText;
    public NitroTextView descText;
    public NitroTextView unitPriceText;
    public NitroTextView totalPriceText;
    public ImageView itemImage;
    public ZStepper stepper;
    public NitroTextView subDescText;
    public NitroTextView oldPriceText;
    /**
     * Set on each bindItem and read by the stepper callbacks at click time; while it is null,
     * stepper clicks do nothing.
     */
    public CartItemListener listener;
    public Context context;
    public NitroTextView bottomText;
    public NitroTextView discountedPriceText;

    public CartItemViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.item_name);
        descText = itemView.findViewById(R.id.tv_cart_item_desc);
        unitPriceText = itemView.findViewById(R.id.tv_item_unit_price);
        totalPriceText = itemView.findViewById(R.id.tv_item_total_price);
        itemImage = itemView.findViewById(R.id.item_image_tag);
        stepper = itemView.findViewById(R.id.stepper_menu_item);
        subDescText = itemView.findViewById(R.id.tv_cart_item_sub_desc);
        oldPriceText = itemView.findViewById(R.id.tv_old_item_price);
        context = itemView.getContext();
        bottomText = itemView.findViewById(R.id.treats_bottom_font_text_view);
        discountedPriceText = itemView.findViewById(R.id.special_item_discounted_price);
    }

    /**
     * A null data argument leaves the row untouched, including its previous contents and listener.
     */
    public void bindItem(final CartPageOrderItemData data, final CartItemListener listener) {

        if (data == null) {
            return;
        }
        this.listener = listener;
        titleText.setText(data.getTitle());
        // Plans get a fixed treats colour; other items reset to colour type 0, so a recycled plan
        // row does not keep that colour.
        if (data.isPlan()) {
            titleText.setTextColor(ResourceHelper.getColor3(R.color.color_treats_text));
        } else {
            titleText.setTextColorType(0);
        }
        descText.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
        // The description is hidden for plans, and when both customizations and description are
        // empty; otherwise customizations take precedence over the plain description.
        if ((TextUtils.isEmpty(data.getItemCustomizations())
                && TextUtils.isEmpty(data.getDescription())) || data.isPlan()) {
            descText.setVisibility(View.GONE);
        } else {
            descText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getItemCustomizations())) {
                descText.setText(data.getItemCustomizations());
            } else {
                descText.setText(data.getDescription());
            }
        }

        // The struck-through old price appears only when a discount price exists and the discount
        // applies; with both prices set but isDiscountApplicable false, the row falls through and
        // shows the plain unit price.
        if (!TextUtils.isEmpty(data.getDiscountPrice()) && data.isDiscountApplicable()) {
            oldPriceText.setVisibility(View.VISIBLE);
            oldPriceText.setText(data.getUnitPrice());
            oldPriceText.setTextColor(ResourceHelper.getColor3(R.color.sushi_red_500));
            oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            unitPriceText.setText(data.getDiscountPrice());
        } else {
            // Plans may show a display text in place of the unit price; if that text is empty, the
            // unit price is used.
            if (data.isPlan() && !TextUtils.isEmpty(data.getPriceDisplayText())) {
                unitPriceText.setText(data.getPriceDisplayText());
            } else {
                unitPriceText.setText(data.getUnitPrice());
            }
            oldPriceText.setVisibility(View.GONE);
        }
        totalPriceText.setText(data.getTotalItemCost());

        if (TextUtils.isEmpty(data.getItemBottomText())) {
            bottomText.setVisibility(View.GONE);
        } else {
            bottomText.setVisibility(View.VISIBLE);
            bottomText.setText(data.getItemBottomText());
            // With no colour string, the bottom text keeps whatever colour it already has.
            if (!TextUtils.isEmpty(data.getItemBottomTextColor())) {
                bottomText.setTextColor(Color.parseColor(data.getItemBottomTextColor()));
            }
        }

        if (TextUtils.isEmpty(data.getSpecialItemSavingPriceString())) {
            discountedPriceText.setVisibility(View.GONE);
        } else {
            discountedPriceText.setVisibility(View.VISIBLE);
            discountedPriceText.setText(data.getSpecialItemSavingPriceString());
            // The saving price reuses the bottom text colour rather than a colour of its own.
            if (!TextUtils.isEmpty(data.getItemBottomTextColor())) {
                discountedPriceText.setTextColor(Color.parseColor(data.getItemBottomTextColor()));
            }
        }

        stepper.setVisibility(View.VISIBLE);

        // Plans and free treat dishes use stepper type 2; plans also use count type 0
        int stepperType = 1;
        int countType = 1;
        if (data.isPlan()) {
            stepperType = 2;
            countType = 0;
        } else if (data.isTreatsFreeDish()) {
            stepperType = 2;
        }

        stepper.setCountWithType(data.getQuantity(), stepperType, countType, stepper.animateCount);
        // Final copies are needed because the anonymous stepper interface can capture only
        // effectively final locals.
        final int finalStepperType = stepperType;
        final int finalCountType = countType;
        stepper.setStepperInterface(new ZStepper.StepperInterface() {
            @Override
            public void onAddClicked() {

                if (CartItemViewHolder.this.listener != null) {
                    // The limit check compares the order data's quantity, not the stepper count;
                    // with quantity 3 and max 3 in read-only mode, the stepper is set back to 3
                    // and the message is built with 3.
                    if (MenuSingleton.instance.isReadOnly
                            && data.getOrderData().getQuantity() ==
                            data.getOrderData().getMaxQuantity()) {
                        // Already at the maximum: reset the stepper and tell the user
                        stepper.setCountWithType(data.getQuantity(), finalStepperType, finalCountType, stepper.animateCount);
                        String title = ResourceHelper.getString2(R.string.oops);
                        String message = String.format(ResourceHelper.getString2(R.string.max_cart_limit), data.getOrderData().getMaxQuantity());
                        CartItemViewHolder.this.listener.showMaxItemDialogOnStepper(title, message);
                    } else {
                        // The shown count is bumped before the listener is told.
                        // getAdapterPosition is read at click time, so the reported position
                        // follows any later list changes.
                        stepper.setCountWithType(stepper.getCount() + 1, finalStepperType, finalCountType, stepper.animateCount);
                        CartItemViewHolder.this.listener.onOrderItemAdded(data.getOrderData(), getAdapterPosition());
                    }
                }
            }

            @Override
            public void onMaxCountReached() {

            }

            @Override
            public void onRemoveClicked() {
                if (CartItemViewHolder.this.listener != null) {
                    // Removal lowers the shown count by one and reports the order item with the
                    // current adapter position.
                    stepper.setCountWithType(stepper.getCount() - 1, finalStepperType, finalCountType, stepper.animateCount);
                    CartItemViewHolder.this.listener.onOrderItemRemoved(data.getOrderData(), getAdapterPosition());
                }
            }
        });
        // Without a tag image URL the image is INVISIBLE rather than GONE, so it still takes up
        // its space in the layout.
        if (!TextUtils.isEmpty(data.getTagImageUrl())) {
            ZImageLoader.loadImage(itemImage, null, data.getTagImageUrl());
            itemImage.setVisibility(View.VISIBLE);
        } else {
            itemImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Callbacks for stepper actions; position is the holder's adapter position at the moment of
     * the click.
     */
    public interface CartItemListener {
        void showMaxItemDialogOnStepper(String title, String message);

        void onOrderItemAdded(OrderItem item, int position);

        void onOrderItemRemoved(OrderItem item, int position);
    }

}
