package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * Cart row with a title, a subtitle and an image (view type 30); an empty field hides its view.
 */
public class RestaurantCellData extends CustomRecyclerViewData {

    private final String title;
    private final String subtitle;
    private final String image;

    public RestaurantCellData(String title, String subtitle, String image) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        setType(30);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }
}
