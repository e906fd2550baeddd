/*
 * Row data for a promo entry shown as disabled. It always has a title, and the second constructor
 * adds a left icon font and the ApplyPopupObject from PromoCodeDetails. Both constructors write 37
 * into the inherited type field, so every instance has that type whichever constructor is used.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.library.zomato.ordering.data.PromoCodeDetails;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class PromoDisabledRVData extends CustomRecyclerViewData {

    private String title;
    private String leftIconfont;
    private PromoCodeDetails.ApplyPopupObject applyPopupObject;

    /**
     * Leaves leftIconfont and applyPopupObject null, so readers must handle a missing icon and
     * popup.
     */
    public PromoDisabledRVData(String title){
        this.type = 37;
        this.title = title;
    }

    public PromoDisabledRVData(String title, String leftIconfont,
                               PromoCodeDetails.ApplyPopupObject applyPopupObject){
        this.type = 37;
        this.title = title;
        this.leftIconfont = leftIconfont;
        this.applyPopupObject = applyPopupObject;
    }

    public PromoCodeDetails.ApplyPopupObject getApplyPopupObject() {
        return applyPopupObject;
    }

    public String getLeftIconfont() {
        return leftIconfont;
    }

    public String getTitle(){
        return title;
    }
}
