/*
 * Holds a cart membership row that Gson reads from JSON. The four string fields have no setters,
 * so only deserialization fills them, and a key missing from the JSON leaves its field null.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * A membership in the cart (view type 22): its image, title, description and price text.
 */
public class MembershipItemData extends CustomRecyclerViewData {

    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("price")
    private String price;

    public MembershipItemData() {
        // Gson calls this no-argument constructor when it builds the object, so rows read from
        // JSON also get view type 22.
        setType(22);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }
}
