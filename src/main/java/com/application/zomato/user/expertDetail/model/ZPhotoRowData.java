package com.application.zomato.user.expertDetail.model;

import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;

/**
 * The row of an expert's photos in a subzone, with the subzone's photo count (the gallery opens
 * with it). View type 505 is the photo row of ExpertFeedViewHolderFactory.
 */
public class ZPhotoRowData implements FeedRecyclerViewData {
    public static final int TYPE_PHOTO_ROW = 505;

    public ArrayList<ZPhotoDetails> photoDetails;
    public int photoCount;

    public ZPhotoRowData(ArrayList<ZPhotoDetails> photoDetails, int photoCount) {
        this.photoDetails = photoDetails;
        this.photoCount = photoCount;
    }

    @Override
    public String getId() {
        return "photo_row";
    }

    @Override
    public int getType() {
        return TYPE_PHOTO_ROW;
    }
}
