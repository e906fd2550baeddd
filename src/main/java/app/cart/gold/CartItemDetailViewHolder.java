/*
 * Extends the cart item row with a discount tag, a delivery-time line with its dot separator, and
 * a maximum-quantity note. bindItem first lets the base holder bind the shared fields, then
 * overrides prices and descriptions for this detailed layout. The base call must come first, or
 * its price logic would overwrite the values set here.
 */
package app.cart.gold;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import app.ui.SpanTextUtils;
import app.utils.ResourceHelper;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.combo.api.data.MealsTag;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tags.Tag;

public class CartItemDetailViewHolder extends CartItemViewHolder {

    public NitroTextView maxText;
    public NitroTextView deliveryTime;
    public Tag discountTag;
    public IconFont deliveryDotSeparator;

    public CartItemDetailViewHolder(View itemView) {
        super(itemView);
        discountTag = itemView.findViewById(R.id.discount_tag);
        maxText = itemView.findViewById(R.id.max_text);
        deliveryTime = itemView.findViewById(R.id.delivery_time);
        deliveryDotSeparator = itemView.findViewById(R.id.delivery_dot_separator);
        deliveryTime = itemView.findViewById(R.id.delivery_time);
    }

    @Override
    public void bindItem(CartPageOrderItemData data, CartItemViewHolder.CartItemListener listener) {
        super.bindItem(data, listener);

        // Unlike the base holder, this row always shows the discount price and the struck-through
        // unit price, whether or not a discount applies.
        unitPriceText.setVisibility(View.VISIBLE);
        unitPriceText.setText(data.getDiscountPrice());
        oldPriceText.setVisibility(View.VISIBLE);
        oldPriceText.setText(data.getUnitPrice());
        oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        descText.setVisibility(View.VISIBLE);
        descText.setNitroTextViewType(6);
        descText.setText(data.getOrderData().getSubText());

        // The delivery text and its separator dot share one visibility, so no stray dot appears
        // when the cart sub-text is empty or null.
        if (!TextUtils.isEmpty(data.getCartSubText())) {
            deliveryTime.setText(data.getCartSubText());
            deliveryTime.setVisibility(View.VISIBLE);
            deliveryDotSeparator.setVisibility(View.VISIBLE);
        } else {
            deliveryTime.setVisibility(View.GONE);
            deliveryDotSeparator.setVisibility(View.GONE);
        }

        subDescText.setVisibility(View.VISIBLE);
        subDescText.setText(data.getOrderData().getDesc());

        MealsTag tag = data.getOrderData().getTopTag();
        // With no top tag the discount tag is hidden, so a recycled row does not show an earlier
        // item's tag.
        if(tag != null) {
            discountTag.setVisibility(View.VISIBLE);
            discountTag.setTagText(tag.getText());
            // Text and background colours are parsed from colour strings carried in the tag data.
            discountTag.setTagTextColor(SpanTextUtils.parseColorSafe(tag.getTextColor()));
            discountTag.setTagColor(SpanTextUtils.parseColorSafe(tag.getTextBgColor()));
        } else {
            discountTag.setVisibility(View.GONE);
        }

        maxText.setVisibility(View.VISIBLE);
        // The maximum quantity is formatted into the maximum_cart string resource; a max of 5, for
        // example, fills its placeholder with 5.
        maxText.setText(String.format(ResourceHelper.getString2(R.string.maximum_cart), data.getOrderData().getMaxQuantity()));

    }
}
