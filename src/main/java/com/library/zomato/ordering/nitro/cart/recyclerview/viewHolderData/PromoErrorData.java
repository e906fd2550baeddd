/*
 * Row data for a promo error: a title, subtitle, button title and left icon font, all fixed at
 * construction and exposed only through getters. The constructor also writes 39 into the inherited
 * type field, which tags the row's kind for the list.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class PromoErrorData extends CustomRecyclerViewData {

    private String title;
    private String subtitle;
    private String buttonTitle;
    private String leftIconfont;

    public PromoErrorData(String title, String subtitle, String buttonTitle, String leftIconfont){
        this.title = title;
        this.subtitle = subtitle;
        this.buttonTitle = buttonTitle;
        this.leftIconfont = leftIconfont;
        this.type = 39;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getLeftIconfont() {
        return leftIconfont;
    }

    public String getSubtitle(){
        return  subtitle;
    }

    public String getTitle(){
        return title;
    }
}
