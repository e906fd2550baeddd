/*
 * Holds one unsent review for a restaurant: its text, rating, experience label, restaurant
 * details, tag maps, chosen photos and review tags. It is Serializable, so it can be stored or
 * passed whole. A draft is built by one of the constructors and then filled through setters.
 * copy() produces a snapshot whose collections can be edited without touching the source. equals
 * ties identity to the restaurant id plus the experience text only.
 */
package com.zomato.library.garsario.model;

import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData;
import com.zomato.ui.lib.data.ColorData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Draft implements Serializable {

    /**
     * No constructor takes this, so it stays 0 unless setRevId is called.
     */
    private int revId = 0;

    private String rev_text;

    private float rating = 0;

    private String experience;

    /**
     * Only the timestamp constructors or setTimestamp set this. A draft built with the
     * friendly-time constructor keeps 0 here and carries its time as text in friendly_time
     * instead.
     */
    private long timestamp = 0;

    private String friendly_time;

    private long resid = 0;

    private String name;

    private String locality;

    private String resThumbUrl;

    private int restaurantCityId;

    /**
     * The rating colour is kept in two forms, a ColorData object and a plain string. Each has its
     * own setter and neither is derived from the other.
     */
    private ColorData ratingColorData;
    private String ratingColor;

    private Map<Integer, String> tagReviewMap;

    private Map<Integer, String> tagWithUserMap;

    private String reviewUniqueKey;

    private ArrayList<SelectedPhoto> selectedPhotos;

    /**
     * This is the only collection initialised at declaration. A fresh draft therefore returns an
     * empty map from getReviewTags rather than null, while the other maps and the photo list start
     * out null.
     */
    private HashMap<String, ArrayList<ReviewTagItemData>> reviewTags = new HashMap<>();

    /**
     * Records the time only as display text, so timestamp stays 0.
     */
    public Draft(String res_name, long resid, String friendly, float rating, String rev_text) {
        this.name = res_name;
        this.friendly_time = friendly;
        this.resid = resid;
        this.rating = rating;
        this.rev_text = rev_text;
    }

    public Draft(String res_name, long resid, long timestamp, float rating, String rev_text) {
        this.name = res_name;
        this.timestamp = timestamp;
        this.resid = resid;
        this.rating = rating;
        this.rev_text = rev_text;
    }

    /**
     * Also records the restaurant's city id, which the other constructors leave at 0.
     */
    public Draft(String res_name, long resid, long timestamp, float rating, String rev_text, int restaurantCityId) {
        this.name = res_name;
        this.timestamp = timestamp;
        this.resid = resid;
        this.rating = rating;
        this.rev_text = rev_text;
        this.restaurantCityId = restaurantCityId;
    }

    /**
     * Only this constructor sets the string fields to empty text, and ratingColor to a fixed
     * default. The other constructors leave every field they do not take as null, experience
     * included, and equals calls experience.equals on the compared draft.
     */
    public Draft() {
        rev_text = "";
        friendly_time = "";
        name = "";
        locality = "";
        ratingColor = "2d2d2d";
        reviewUniqueKey = "";
        resThumbUrl = "";
        experience = "";
    }

    /**
     * Starts from the no-arg constructor, then overwrites each field. Maps and lists get new
     * containers, so adding or removing entries on the copy leaves this draft alone, but the
     * elements inside are the same objects. A null tagReviewMap, tagWithUserMap or selectedPhotos
     * becomes an empty container. For example, a draft with selectedPhotos null yields a copy
     * whose getSelectedPhotos() returns an empty list.
     */
    public Draft copy() {
        Draft dupDraft = new Draft();
        dupDraft.revId = this.revId;
        dupDraft.rev_text = this.rev_text;
        dupDraft.rating = this.rating;
        dupDraft.timestamp = this.timestamp;
        dupDraft.friendly_time = this.friendly_time;
        dupDraft.resid = this.resid;
        dupDraft.name = this.name;
        dupDraft.locality = this.locality;
        dupDraft.ratingColor = this.ratingColor;
        dupDraft.tagReviewMap = new HashMap<>();

        if (this.tagReviewMap != null)
            dupDraft.tagReviewMap.putAll(this.tagReviewMap);

        dupDraft.tagWithUserMap = new HashMap<>();
        if (this.tagWithUserMap != null)
            dupDraft.tagWithUserMap.putAll(this.tagWithUserMap);

        dupDraft.reviewUniqueKey = reviewUniqueKey;
        dupDraft.selectedPhotos = new ArrayList<>();
        if (this.selectedPhotos != null)
            dupDraft.selectedPhotos.addAll(new ArrayList<>(this.selectedPhotos));
        dupDraft.resThumbUrl = resThumbUrl;
        dupDraft.restaurantCityId = restaurantCityId;
        dupDraft.experience = experience;
        dupDraft.reviewTags = new HashMap<>();
        // Each tag list is copied per key. Removing a tag from the copy's list under one key
        // therefore leaves the original list under that key untouched.
        for (HashMap.Entry<String, ArrayList<ReviewTagItemData>> reviewTagList : reviewTags.entrySet()) {
            ArrayList<ReviewTagItemData> tagList = new ArrayList<>(reviewTagList.getValue());
            dupDraft.reviewTags.put(reviewTagList.getKey(), tagList);
        }
        return dupDraft;
    }

    @Override
    public boolean equals(Object object) {
        // Rating, text and timestamp are ignored, so drafts with resid 42 and experience "x" are
        // equal even with ratings 3 and 5. Anything that is not a Draft, null included, gives
        // false.
        boolean sameSame = false;
        if (object instanceof Draft) {
            sameSame = ((Draft) object).resid == this.resid && ((Draft) object).experience.equals(this.experience);
        }
        return sameSame;
    }

    public String getExperience() {
        return experience;
    }

    public String getFirendlyTime() {
        return friendly_time;
    }

    public String getLocality() {
        return locality;
    }

    public String getName() {
        return name;
    }

    public float getRating() {
        return rating;
    }

    public String getRatingColor() {
        return this.ratingColor;
    }

    public ColorData getRatingColorData() {
        return ratingColorData;
    }

    public String getResThumbUrl() {
        return resThumbUrl;
    }

    public long getResid() {
        return resid;
    }

    public int getRestaurantCityId() {
        return restaurantCityId;
    }

    public int getRevId() {
        return revId;
    }

    public HashMap<String, ArrayList<ReviewTagItemData>> getReviewTags() {
        return reviewTags;
    }

    public String getReviewUniqueKey() {
        return reviewUniqueKey;
    }

    public ArrayList<SelectedPhoto> getSelectedPhotos() {
        return selectedPhotos;
    }

    public Map<Integer, String> getTagReviewMap() {
        return tagReviewMap;
    }

    public Map<Integer, String> getTagWithUserMap() {
        return tagWithUserMap;
    }

    public String getText() {
        return rev_text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setFriendly(String friendly) {
        this.friendly_time = friendly;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }

    public void setRatingColorData(ColorData ratingColorData) {
        this.ratingColorData = ratingColorData;
    }

    public void setResThumbUrl(String resThumbUrl) {
        this.resThumbUrl = resThumbUrl;
    }

    public void setResid(long resid) {
        this.resid = resid;
    }

    public void setRestaurantCityId(int restaurantCityId) {
        this.restaurantCityId = restaurantCityId;
    }

    public void setRevId(int revId) {
        this.revId = revId;
    }

    public void setReviewTags(HashMap<String, ArrayList<ReviewTagItemData>> reviewTags) {
        this.reviewTags = reviewTags;
    }

    public void setReviewUniqueKey(String reviewUniqueKey) {
        this.reviewUniqueKey = reviewUniqueKey;
    }

    public void setSelectedPhotos(ArrayList<SelectedPhoto> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
    }

    public void setTagReviewMap(Map<Integer, String> tagReviewMap) {
        this.tagReviewMap = tagReviewMap;
    }

    public void setTagWithUserMap(Map<Integer, String> tagWithUserMap) {
        this.tagWithUserMap = tagWithUserMap;
    }

    public void setText(String text) {
        this.rev_text = text;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
