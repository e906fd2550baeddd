/*
 * Adapts one menu item to the check-label row contract: the title is the item's name, the subtitle
 * is its formatted price, and the checked state is read from the item's own selection flag. It
 * shows no image and no separator.
 */
package app.order.summary.checklabel;

import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuItem;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import app.location.CurrencyFormatter;

public class MenuItemCheckLabel implements ZCheckLabel.CheckLabelItem {
    public String currencyCode;
    public ZMenuGroup menuGroup;
    public ZMenuItem menuItem;
    public boolean withDecimals;

    public MenuItemCheckLabel(ZMenuItem menuItem, ZMenuGroup menuGroup, String currencyCode, boolean withDecimals, boolean unusedFlag) {
        this.menuItem = menuItem;
        this.menuGroup = menuGroup;
        this.currencyCode = currencyCode;
        this.withDecimals = withDecimals;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public CharSequence getSubTitle() {
        // A price of exactly zero gives an empty subtitle instead of a formatted zero. Any other
        // price, e.g. 120.5 with withDecimals set, is formatted with the stored currency code.
        double price = this.menuItem.getPrice();
        return price == 0.0d ? "" : CurrencyFormatter.formatPrice(this.currencyCode, price, this.withDecimals);
    }

    @Override
    public CharSequence getTitle() {
        return this.menuItem.getName();
    }

    @Override
    public boolean isChecked() {
        return this.menuItem.getIsSelected();
    }

    @Override
    public boolean isShowSeparator() {
        return false;
    }

    @Override
    public void setChecked(boolean checked) {
    }
}
