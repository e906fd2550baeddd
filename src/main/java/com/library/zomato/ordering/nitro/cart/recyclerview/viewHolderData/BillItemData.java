/*
 * Holds one bill line for a list, copied from a BillInfo plus a separately supplied discount
 * amount, with view type 14. The constructor takes the name, display cost, type, prefix image and
 * the four colour strings from the BillInfo. Everything else is set afterwards through setters or
 * the public fields. Position flags (first, last), separator, loading, cart and impression-tracked
 * state all remain mutable after construction.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.lib.data.image.ImageData;

public class BillItemData extends CustomRecyclerViewData {

    /**
     * These public flags are read and written both directly and through the getters and setters
     * below; both paths touch the same field.
     */
    public boolean cart;
    public boolean impressionTracked;
    public String itemNameColor;
    public boolean loading;
    private String billDiscountItemValue;
    private String billItemName;
    private String billItemValue;
    private String billItemType;
    private String displayCostColor;
    private String borderColor;
    private String bgColor;
    /**
     * No setter exists for prefixImageData, so it stays as taken from the BillInfo.
     */
    private ImageData prefixImageData;
    private boolean first;
    private boolean last;
    private boolean isSeparatorShown;

    /**
     * The colours go through their setters rather than direct assignment; the setters only assign,
     * so the effect is the same. The BillInfo passed in must be non-null.
     */
    public BillItemData(BillInfo billInfo, String billDiscountAmount) {
        billItemName = billInfo.getItemName();
        billItemValue = billInfo.getDisplayCost();
        billItemType = billInfo.getType();
        prefixImageData = billInfo.getPrefixImageData();
        this.billDiscountItemValue = billDiscountAmount;
        // A new item starts with no separator, and with first, last, loading, cart and impression
        // tracking all false.
        isSeparatorShown = false;
        setDisplayCostColor(billInfo.getDisplayCostColor());
        setBgColor(billInfo.getBgColor());
        setBorderColor(billInfo.getBorderColor());
        setItemNameColor(billInfo.getItemNameColor());
        // 14 is the view type stored for this data, set via setType, where other classes here
        // assign the field or override getType.
        setType(14);
    }

    public boolean isImpressionTracked() {
        return impressionTracked;
    }

    public void setImpressionTracked(boolean impressionTracked) {
        this.impressionTracked = impressionTracked;
    }

    public String getBillDiscountItemValue() {
        return billDiscountItemValue;
    }

    public void setBillDiscountItemValue(String billDiscountItemValue) {
        this.billDiscountItemValue = billDiscountItemValue;
    }

    public boolean isSeparatorShown() {
        return isSeparatorShown;
    }

    public void setSeparatorShown(boolean separatorShown) {
        isSeparatorShown = separatorShown;
    }

    public String getBillItemName() {
        return billItemName;
    }

    public void setBillItemName(String billItemName) {
        this.billItemName = billItemName;
    }

    public String getBillItemValue() {
        return billItemValue;
    }

    public void setBillItemValue(String billItemValue) {
        this.billItemValue = billItemValue;
    }

    public String getDisplayCostColor() {
        return displayCostColor;
    }

    public void setDisplayCostColor(String displayCostColor) {
        this.displayCostColor = displayCostColor;
    }

    public String getBillItemType() {
        return billItemType;
    }

    public void setBillItemType(String billItemType) {
        this.billItemType = billItemType;
    }

    public ImageData getPrefixImageData() {
        return prefixImageData;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public String getItemNameColor() {
        return itemNameColor;
    }

    public void setItemNameColor(String itemNameColor) {
        this.itemNameColor = itemNameColor;
    }


    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isCart() {
        return cart;
    }

    public void setCart(boolean cart) {
        this.cart = cart;
    }
}
