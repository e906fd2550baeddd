/*
 * Holds the bill breakdown for the cart totals row in two forms. One is a set of single display
 * strings for subtotal, discount, tax, restaurant total, credits, grand total and savings. The
 * other is a structured set of BillInfo lists and entries, filled in one call to addData. The
 * value strings start with fixed preset texts, so each getter returns its preset until the
 * matching setter runs, while the structured fields stay null until addData is called.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import java.util.List;

public class SubTotalTotalRvData extends CustomRecyclerViewData {

    /**
     * Each value string here keeps its preset text until its setter replaces it, so a reader that
     * never sets them gets these texts back rather than null.
     */
    private String subTotalValue = "₹371.00";
    private String discountTitle = "10% OFF applied";
    private String discountValue = "- ₹37.00";
    private String taxValue = "₹30.00";
    private String restaurantTotal = "₹364.00";
    private String zomatoCreditsValue = "- ₹30.00";
    private String grandTotalValue = "₹394.00";
    private String totalSavingvalue = "₹100.00";
    /**
     * The three title strings have no preset and start null.
     */
    private String grandTotalTitle;
    private String restaurantTotalTitle;
    private String subTotalTitle;

    /**
     * Standalone BillInfo entries for the info text, loyalty earned and total saving, all null
     * until addData runs.
     */
    private BillInfo cartInfoText;
    private BillInfo loyaltyEarned;
    private BillInfo totalSaving;

    /**
     * The three lists split bill lines into top, middle and bottom groups. addData stores the list
     * references as given, so later changes a caller makes to those lists show through the
     * getters, and a null list stays null.
     */
    private List<BillInfo> topSection;
    private List<BillInfo> middleSection;
    private List<BillInfo> bottomSection;
    private BillInfo itemTotal;


    /**
     * Replaces all seven structured fields at once, and any argument passed as null clears its
     * field, so callers must pass the full current bill each time. The argument order is top,
     * middle, bottom, totalSaving, loyaltyEarned, cartInfoText, itemTotal, which differs from the
     * order the fields are declared in.
     */
    public void addData(List<BillInfo> topSection, List<BillInfo> middleSection, List<BillInfo> bottomSection,
                        BillInfo totalSaving, BillInfo loyaltyEarned, BillInfo cartInfoText, BillInfo itemTotal)
    {
        this.topSection = topSection;
        this.middleSection = middleSection;
        this.bottomSection = bottomSection;
        this.totalSaving = totalSaving;
        this.loyaltyEarned = loyaltyEarned;
        this.cartInfoText = cartInfoText;
        this.itemTotal = itemTotal;
    }

    public List<BillInfo> getBottomSection() {
        return bottomSection;
    }

    public BillInfo getCartInfoText() {
        return cartInfoText;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getGrandTotalValue() {
        return grandTotalValue;
    }

    public BillInfo getItemTotal() {
        return itemTotal;
    }

    public BillInfo getLoyaltyEarned() {
        return loyaltyEarned;
    }

    public List<BillInfo> getMiddleSection() {
        return middleSection;
    }

    public String getRestaurantTotal() {
        return restaurantTotal;
    }

    public String getSubTotalValue() {
        return subTotalValue;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public List<BillInfo> getTopSection() {
        return topSection;
    }

    public BillInfo getTotalSaving() {
        return totalSaving;
    }

    /**
     * Returns the savings string, which is separate from getTotalSaving, the BillInfo entry set by
     * addData.
     */
    public String getTotalSavingvalue() {
        return totalSavingvalue;
    }

    public String getZomatoCreditsValue() {
        return zomatoCreditsValue;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public void setGrandTotalTitle(String grandTotalTitle) {
        this.grandTotalTitle = grandTotalTitle;
    }

    public void setGrandTotalValue(String grandTotalValue) {
        this.grandTotalValue = grandTotalValue;
    }

    public void setRestaurantTotal(String restaurantTotal) {
        this.restaurantTotal = restaurantTotal;
    }

    public void setRestaurantTotalTitle(String restaurantTotalTitle) {
        this.restaurantTotalTitle = restaurantTotalTitle;
    }

    public void setSubTotalTitle(String subTotalTitle) {
        this.subTotalTitle = subTotalTitle;
    }

    public void setSubTotalValue(String subTotalValue) {
        this.subTotalValue = subTotalValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    public void setTotalSavingvalue(String totalSavingvalue) {
        this.totalSavingvalue = totalSavingvalue;
    }

    public void setZomatoCreditsValue(String zomatoCreditsValue) {
        this.zomatoCreditsValue = zomatoCreditsValue;
    }
}
