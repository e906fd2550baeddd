/*
 * Row data for an applied promo: a title, subtitle, right-side title, button title and left icon
 * font string, all fixed at construction and exposed only through getters. The constructor also
 * writes 36 into the inherited type field, which tags the row's kind for the list.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class PromoAppliedRvData extends CustomRecyclerViewData {

    private String title;
    private String subtitle;
    private String rightTitle;
    private String buttonTitle;
    private String leftIconfont;

    public PromoAppliedRvData(String title, String subtitle, String rightTitle, String buttonTitle, String leftIconfont){
        this.title = title;
        this.subtitle = subtitle;
        this.rightTitle = rightTitle;
        this.buttonTitle = buttonTitle;
        this.leftIconfont = leftIconfont;
        this.type = 36;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getLeftIconfont() {
        return leftIconfont;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public String getSubtitle(){
        return  subtitle;
    }

    public String getTitle(){
        return title;
    }
}
