/*
 * Holds the delivery alias and phone number shown in the cart's personal details row, each with a
 * verified flag. The constructor and update take the same four arguments in the same order and
 * overwrite all four fields, so a caller refreshing the row passes the full state each time.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class PersonalDetailsRvData extends CustomRecyclerViewData {

    private String phone;
    private boolean isPhoneVerfied;
    private String deliveryAlias;
    private boolean deliveryAliasVerified;

    /**
     * Arguments run alias, alias flag, phone, phone flag, which differs from the field order.
     * Swapping the two strings would still compile but would show the wrong values.
     */
    public PersonalDetailsRvData(String deliveryAlias, boolean deliveryAliasVerified, String phone, boolean phoneVerified) {
        this.phone = phone;
        this.isPhoneVerfied = phoneVerified;
        this.deliveryAlias = deliveryAlias;
        this.deliveryAliasVerified = deliveryAliasVerified;
    }

    public void update(String deliveryAlias, boolean deliveryAliasVerified, String phone, boolean phoneVerified) {
        this.phone = phone;
        this.isPhoneVerfied = phoneVerified;
        this.deliveryAlias = deliveryAlias;
        this.deliveryAliasVerified = deliveryAliasVerified;
    }


    public String getPhone() {
        return phone;
    }

    public String getDeliveryAlias() {
        return deliveryAlias;
    }

    public boolean isDeliveryAliasVerified() {
        return deliveryAliasVerified;
    }

    public boolean isPhoneVerfied() {
        return isPhoneVerfied;
    }

    /**
     * Fixed view type 3, returned by this override rather than stored in the inherited type field.
     */
    @Override
    public int getType() {
        return 3;
    }
}
