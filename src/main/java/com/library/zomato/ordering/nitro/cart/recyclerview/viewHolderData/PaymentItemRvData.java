/*
 * Plain holder for one payment row in the cart list, with a title, description, subtitle, url,
 * colour strings for the description and subtitle, and two flags, all set through setters after
 * the empty constructor. Nothing is derived: each getter returns exactly what its setter last
 * stored, or null and false before any call.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class PaymentItemRvData extends CustomRecyclerViewData {

    private String title;
    private String description;
    private String subtitle;
    private String url;

    /**
     * Colours are kept as strings, so any parsing into a colour value happens wherever the row is
     * drawn.
     */
    private String descriptionColor;
    private String subtitleColor;

    /**
     * Both flags default to false until their setters run.
     */
    private boolean codOnly;

    private boolean addPayment;

    public PaymentItemRvData() {
    }

    public boolean isAddPayment() {
        return addPayment;
    }

    public void setAddPayment(boolean addPayment) {
        this.addPayment = addPayment;
    }

    public boolean isCodOnly() {
        return codOnly;
    }

    public void setCodOnly(boolean codOnly) {
        this.codOnly = codOnly;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public void setDescriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
    }


    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
