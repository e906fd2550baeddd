/*
 * A delivery-details row for the combos list that keeps its parent's fields and constructor and
 * only changes the view type it reports to 2.
 */
package com.library.zomato.ordering.nitro.combo.recyclerview.data;

import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;

public class ComboDeliveryData extends DeliveryDetailsRvData {
    public ComboDeliveryData(String iconImageUrl, String titleText, boolean showEditIcon, String itemCountText, String priceText, boolean showSeparator) {
        super(iconImageUrl, titleText, showEditIcon, itemCountText, priceText, showSeparator);
    }

    @Override
    public int getType() {
        return 2;
    }
}
