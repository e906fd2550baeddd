/*
 * Describes one photo album category from JSON: an id, a name, a server-supplied total count and
 * the photos, each wrapped in a ZPhotoDetails.Container. getPhotoList unwraps the containers into
 * a flat list.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoAlbum implements Serializable {


    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Taken from JSON as given and not derived from photos, so it can differ from
     * getPhotoList().size().
     */
    @SerializedName("total_photo_count")
    @Expose
    private int totalPhotoCount;


    @SerializedName("photos")
    @Expose
    private ArrayList<ZPhotoDetails.Container> photos = null;


    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a new list on each call and never returns null. When
     * CollectionUtils.isNullOrEmpty(photos) holds, the result is empty. Null containers are
     * skipped, and whatever getPhotoDetails returns, null included, is added in order.
     */
    public ArrayList<ZPhotoDetails> getPhotoList() {

        ArrayList<ZPhotoDetails> listPhotoDetails = new ArrayList<>();
        if(CollectionUtils.isNullOrEmpty(photos)){
            return listPhotoDetails;
        }

        for (ZPhotoDetails.Container container : photos) {

            if (container == null) {
                continue;
            }

            listPhotoDetails.add(container.getPhotoDetails());

        }
        return listPhotoDetails;
    }

    public ArrayList<ZPhotoDetails.Container> getPhotos() {
        return photos;
    }

    public int getTotalPhotoCount() {
        return totalPhotoCount;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotos(ArrayList<ZPhotoDetails.Container> photos) {
        this.photos = photos;
    }

    public void setTotalPhotoCount(int totalPhotoCount) {
        this.totalPhotoCount = totalPhotoCount;
    }
}
