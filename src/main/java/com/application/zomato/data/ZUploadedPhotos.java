/*
 * Carries uploaded-photo data parsed by Gson: two counts and a list of photos wrapped in
 * ZPhotoDetails.Container, which getPhotos and setPhotos unwrap and rewrap. The counts are stored
 * apart from the list and are never computed from it.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class ZUploadedPhotos implements Serializable{

    @Expose
    @SerializedName("photos_count")
    public int photosCount = 0;

    @Expose
    @SerializedName("restaurant_photos_count")
    public int restaurantPhotosCount = 0;

    @Expose
    @SerializedName("photos")
    public ArrayList<ZPhotoDetails.Container> photos = new ArrayList<>();

    /**
     * Overrides the field initializer, so a new instance has photos set to null rather than an
     * empty list; getPhotos handles that by returning an empty list.
     */
    public ZUploadedPhotos() {
        photosCount = 0;
        photos = null;
    }

    public int getPhotoCount() { return photosCount; }

    public ArrayList<ZPhotoDetails> getPhotos() {
        ArrayList<ZPhotoDetails> photoData = new ArrayList<>();
        if (photos!=null) {
            for (ZPhotoDetails.Container container : photos) {
                photoData.add(container.getPhotoDetails());
            }
        }
        return photoData;
    }

    public int getRestaurantPhotosCount() { return restaurantPhotosCount; }

    /**
     * Replaces the stored list with fresh containers in the same order and leaves photosCount
     * untouched; a null argument throws NullPointerException.
     */
    public void setPhotos(ArrayList<ZPhotoDetails> photoDetails) {
        this.photos = new ArrayList<>();
        for (ZPhotoDetails photoDetail : photoDetails) {
            ZPhotoDetails.Container photoContainer = new ZPhotoDetails.Container();
            photoContainer.setPhotoDetails(photoDetail);
            this.photos.add(photoContainer);
        }
    }

    public void setPhotosCount(int photosCount) { this.photosCount = photosCount; }

    public void setRestaurantPhotosCount(int restaurantPhotosCount) {
        this.restaurantPhotosCount = restaurantPhotosCount;
    }
}
