/*
 * Holds the data for one tip row in the cart list: display texts and images, the list of tip
 * options, the current total, and flags for whether a tip can be added or reset. It also carries
 * the rider's details and a save-tip checkbox. Each of the two filling constructors sets a
 * different subset of fields, and the rest stay null or false until a setter runs. Every instance
 * reports the same view type, so the list adapter can pick the tip layout without looking at the
 * contents. The object is mutable and not synchronized.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import app.tracking.core.common.interfaces.callbacks.TrackingCallback;
import com.library.zomato.ordering.data.RiderDetails;
import com.library.zomato.ordering.data.tips.SaveTipCheckBox;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import java.util.ArrayList;
import java.util.Objects;

public class TipData extends CustomRecyclerViewData implements UniversalRvData, TrackingCallback {

    private String backgroundImage;
    private String title;
    private String image;
    private String subtitle;
    private ArrayList<TipAmount> tipAmounts;
    private TipAmount total;
    private boolean resetAllowed;
    private boolean canAddTip;
    private RiderDetails riderDetails;
    private SaveTipCheckBox saveTipCheckBox;

    /**
     * Text-based variant: sets title, subtitle and image, while riderDetails, saveTipCheckBox and
     * backgroundImage stay null.
     */
    public TipData(String title, String subtitle, ArrayList<TipAmount> tipAmounts, TipAmount total, String image, boolean resetAllowed, boolean canAddTip) {
        this.title = title;
        this.subtitle = subtitle;
        this.tipAmounts = tipAmounts;
        this.total = total;
        this.image = image;
        this.resetAllowed = resetAllowed;
        this.canAddTip = canAddTip;

    }

    /**
     * Rider-based variant: sets riderDetails and saveTipCheckBox instead of the texts, so title,
     * subtitle, image and backgroundImage all stay null and callers must handle that.
     */
    public TipData(RiderDetails riderDetails, ArrayList<TipAmount> tipAmounts, TipAmount total, boolean resetAllowed, boolean canAddTip, SaveTipCheckBox saveTipCheckBox) {
        this.tipAmounts = tipAmounts;
        this.total = total;
        this.resetAllowed = resetAllowed;
        this.canAddTip = canAddTip;
        this.riderDetails = riderDetails;
        this.saveTipCheckBox = saveTipCheckBox;
    }

    /**
     * Leaves every reference null and both flags false, so the setters must supply everything a
     * view needs.
     */
    public TipData() {}

    /**
     * Read together with isResetAllowed; both flags come only from the constructor arguments or
     * their setters.
     */
    public boolean canAddTip() {
        return canAddTip;
    }

    @Override
    public int getType() {
        return 24;
    }

    /**
     * No constructor sets this field, so it is null unless setBackgroundImage was called first.
     */
    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getImage() {
        return image;
    }

    public RiderDetails getRiderDetails() {
        return riderDetails;
    }

    public SaveTipCheckBox getSaveTipCheckBox() {
        return saveTipCheckBox;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes options changes what this
     * row shows.
     */
    public ArrayList<TipAmount> getTipAmounts() {
        return tipAmounts;
    }

    public String getTitle() {
        return title;
    }

    public TipAmount getTotal() {
        return total;
    }

    public boolean isResetAllowed() {
        return resetAllowed;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setCanAddTip(boolean canAddTip) {
        this.canAddTip = canAddTip;
    }

    public void setResetAllowed(boolean resetAllowed) {
        this.resetAllowed = resetAllowed;
    }

    public void setRiderDetails(RiderDetails riderDetails) {
        this.riderDetails = riderDetails;
    }

    public void setSaveTipCheckBox(SaveTipCheckBox saveTipCheckBox) {
        this.saveTipCheckBox = saveTipCheckBox;
    }

    public void setTotal(TipAmount total) {
        this.total = total;
    }

    public void setTotalAmount(int totalAmount) {
        Objects.requireNonNull(total);
    }

    public static class TipAmount {

        public TipAmount(int amount, String displayText, boolean selected) {}
    }


}
