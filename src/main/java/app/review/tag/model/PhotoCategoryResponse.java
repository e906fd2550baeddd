/*
 * Gson model for a photo-category response, filled only through fields marked Expose. The album
 * list accepts either the photo_albums key or the merchant_albums key, and stays null when neither
 * is present.
 */
package app.review.tag.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;

import java.util.ArrayList;

public class PhotoCategoryResponse {

    @Expose
    @SerializedName("display_photo_category")
    private String photoCategory;
    @Expose
    @SerializedName("switch_to_order_menu")
    private int orderMenuSwitch;
    @Expose
    @SerializedName("id")
    private String itemId;
    /**
     * When both keys appear, Gson keeps the value it reads last.
     */
    @Expose
    @SerializedName(alternate = {"merchant_albums"}, value = "photo_albums")
    private ArrayList<PhotoAlbum> photoAlbums = null;

    @SuppressWarnings("unused")
    public String getPhotoCategory() {
        return photoCategory;
    }

    public String getItemId() {
        return itemId;
    }

    public ArrayList<PhotoAlbum> getPhotoAlbums() {
        return photoAlbums;
    }
}
