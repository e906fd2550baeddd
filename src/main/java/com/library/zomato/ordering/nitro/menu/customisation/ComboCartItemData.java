/*
 * List row for one item on the combo review screen, built on the menu item row model with row type
 * 17. setData first runs the parent's setup. It then forces a binary stepper, turns customisation
 * off and sets a formatted unit price from the item's total. Under a condition it also adds a
 * discounted price, and it builds the description from a clone of the item.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;

import app.location.CurrencyFormatter;

public class ComboCartItemData extends MenuPageMenuItemRvData {
    public ComboCartItemData() {
        type = 17;
    }

    @Override
    public void setData(ZMenuItem data, double addOnMenuItemIdsAlreadyOpted) {
        super.setData(data, addOnMenuItemIdsAlreadyOpted);
        setBinaryStepper(true);
        setCustomizationAvailable(false);
        setUnitPrice(CurrencyFormatter.formatPrice(getCurrency(), showRoundedPrices ? Math.round(data.getTotalPrice()) : data.getTotalPrice(), isCurrencySuffix()));
        // A discount price is set only when the item has no offer data and both the discount
        // fraction and the min price are above zero.
        if (data.getOfferData() == null && addOnMenuItemIdsAlreadyOpted > 0 && data.getMinPrice() > 0) {
            setDiscountPrice(getDiscountPrice(addOnMenuItemIdsAlreadyOpted));
        }
        setDescription(CurrencyFormatter.joinItemDetails(CurrencyFormatter.buildItemDetails((ZMenuItem) data.clone(), true, true, null)));
    }

    @Override
    public String getDiscountPrice(double addOnMenuItemIdsAlreadyOpted) {
        // Example: a total of 250 with a fraction of 0.2 gives 250 × 0.8 = 200. With
        // showRoundedPrices, Math.round turns a value such as 199.5 into 200 before formatting.
        double discountedTotal = data.getTotalPrice() * (1 - addOnMenuItemIdsAlreadyOpted);
        return CurrencyFormatter.formatPrice(getCurrency(), showRoundedPrices ? Math.round(discountedTotal) : discountedTotal, isCurrencySuffix());
    }
}
