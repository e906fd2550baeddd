/*
 * Holds a branding text and image reference for one row of a recycler list, both fixed at
 * construction, and reports the constant type code 12.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class MenuBrandingData extends CustomRecyclerViewData {

    private String brandingImage;
    private String brandingText;

    public MenuBrandingData(String brandingText, String brandingImage) {
        this.brandingText = brandingText;
        this.brandingImage = brandingImage;
    }

    public String getBrandingImage() {
        return brandingImage;
    }

    public String getBrandingText() {
        return brandingText;
    }

    /**
     * Returns the same code for every instance, whatever its text or image.
     */
    @Override
    public int getType() {
        return 12;
    }

}
