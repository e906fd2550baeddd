/*
 * Wraps one saved user address as a list row of view type 0, passing the address's button and icon
 * data straight through to the row.
 */
package com.library.zomato.ordering.order.address.ui.items;

import com.library.zomato.ordering.data.UserAddress;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.button.ButtonData;

public class UserAddressItem extends CustomRecyclerViewData {

    /**
     * Public and mutable; both getters read it on each call, so replacing it changes what they
     * return.
     */
    public UserAddress userAddress;

    public UserAddressItem(UserAddress userAddress) {
        this.userAddress = userAddress;
        type = 0;
    }

    public ButtonData getButtonData() {
        return userAddress.getButtonData();
    }

    public IconData getIconData() {
        return userAddress.getIcon();
    }

}
