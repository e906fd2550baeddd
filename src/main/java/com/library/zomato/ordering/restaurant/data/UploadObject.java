/*
 * Holds the data for one review or photo upload: rating, review text, photo choices, review tags,
 * user tags and the image path, all in one Serializable object. Most state is in public fields
 * that callers read and write directly. Only the image path is changed on the way out: getImageUri
 * turns a plain path into a URL and leaves one that already has a scheme alone.
 */
package com.library.zomato.ordering.restaurant.data;

import com.google.gson.annotations.SerializedName;
import com.zomato.library.garsario.model.SelectedPhoto;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

import app.cache.paths.FilePaths;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class UploadObject implements Serializable {

    public int position;

    public int requestCode;

    public double rating;

    private String ratingId;

    public String review;

    public String reviewUUID;

    public String photoId = "";

    public String caption = "";

    /**
     * Gson reads and writes this field under the key "imagePath"; it starts as an empty string so
     * that getImageUri can call contains on it.
     */
    @SerializedName("imagePath")
    private String imageUri = "";
    private String experience;

    public int resId;

    public String resName = "";

    public int revId;

    public long timeStamp;

    public int uploadId;

    public RestaurantCompact restaurant;

    public int shareFb;

    public HashMap<String, ArrayList<? extends ReviewTag>> reviewTags;

    /**
     * Starts as an empty list, while removedPhotos, the tag maps and selectedPhotos start as null
     * until a caller assigns them.
     */
    public ArrayList<String> existingPhotos = new ArrayList<>();

    public ArrayList<String> removedPhotos;

    public boolean isHardPromptOne = false;

    public boolean isHardPromptTwo = false;

    private String jumboTrigger;

    public HashMap<Integer, String> tagWithUserMap;

    public HashMap<Integer, String> tagReviewMap;

    public int selectedPhotoCount;

    public ArrayList<SelectedPhoto> selectedPhotos;

    public String withUserReview;

    public String filter = "";

    public String instagramPhotos;

    public String getExperience() {
        return experience;
    }

    public String getImageUri() {
        return imageUri.contains("file://") || imageUri.contains("content://") ? imageUri : FilePaths.toFileUrl(imageUri);
    }

    public String getJumboTrigger() {
        return jumboTrigger;
    }

    public String getRatingId() {
        return ratingId;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setJumboTrigger(String jumboTrigger) {
        this.jumboTrigger = jumboTrigger;
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }
}
