/*
 * Holds the delivery address row data for a list item of view type 16, returned from getType. The
 * fields are the address, subtext, subzone and button text, whether the restaurant delivers there,
 * and whether a button may be shown.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class DeliveryDetailsRvData extends CustomRecyclerViewData {

    private String subzone;
    private String address;
    private String subtext;
    private String buttonText;
    private boolean showButtonIfApplicable;
    private boolean restaurantDelivers;

    public DeliveryDetailsRvData(String address, String subtext, boolean restaurantDelivers,
            String subzone,
            String buttonText, boolean showButtonIfApplicable) {
        this.address = address;
        this.subtext = subtext;
        this.restaurantDelivers = restaurantDelivers;
        this.subzone = subzone;
        this.buttonText = buttonText;
        this.showButtonIfApplicable = showButtonIfApplicable;
    }

    /**
     * doesRestaurantDeliver and isAddressCorrect both return the same restaurantDelivers flag.
     */
    public boolean doesRestaurantDeliver() {
        return restaurantDelivers;
    }

    public String getAddress() {
        return address;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getSubzone() {
        return subzone;
    }

    @Override
    public int getType() {
        return 16;
    }

    public boolean isAddressCorrect() {
        return restaurantDelivers;
    }

    /**
     * showButtonIfApplicable is set only by the constructor; the update method below leaves it
     * unchanged.
     */
    public boolean showButton() {
        return showButtonIfApplicable;
    }

    /**
     * Replaces every other field in place, so an existing item takes new address data while
     * keeping its button permission.
     */
    public void updateDeliveryDetailsRvData(String address, String subtext,
            boolean restaurantDelivers,
            String subzone, String buttonText) {
        this.address = address;
        this.subtext = subtext;
        this.restaurantDelivers = restaurantDelivers;
        this.subzone = subzone;
        this.buttonText = buttonText;
    }

}
