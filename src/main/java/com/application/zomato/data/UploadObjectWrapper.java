/*
 * Carries the details of one restaurant upload batch (restaurant id and name, timestamp, trigger
 * fields, an upload id and a list of upload objects) as a serializable bean. Its only logic is in
 * setUploadObjects, which also derives the photo count from the list size.
 */
package com.application.zomato.data;

import com.library.zomato.ordering.restaurant.data.UploadObject;

import java.io.Serializable;
import java.util.ArrayList;

public class UploadObjectWrapper implements Serializable {

    private String jumboTrigger;
    private int restaurantId;
    private String resName;
    private long timestamp;
    /**
     * Set either directly or by setUploadObjects, whichever of the two setters runs last.
     */
    private int totalPhotosToUpload;
    private String triggerSource;
    private int uploadId;
    private ArrayList<UploadObject> uploadObjects;

    public String getJumboTrigger() {
        return this.jumboTrigger;
    }

    public int getRestaurantId() {
        return this.restaurantId;
    }

    public String getRestaurantName() {
        return this.resName;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getTotalPhotosToUpload() {
        return this.totalPhotosToUpload;
    }

    public String getTriggerSource() {
        return this.triggerSource;
    }

    public int getUploadId() {
        return this.uploadId;
    }

    /**
     * Returns the stored list itself, so changes made by callers show up here without updating
     * totalPhotosToUpload.
     */
    public ArrayList<UploadObject> getUploadObjects() {
        return this.uploadObjects;
    }

    public void setJumboTrigger(String jumboTrigger) {
        this.jumboTrigger = jumboTrigger;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    /**
     * Stores into resName, the field that getRestaurantName reads.
     */
    public void setRestaurantName(String restaurantName) {
        this.resName = restaurantName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotalPhotosToUpload(int totalPhotosToUpload) {
        this.totalPhotosToUpload = totalPhotosToUpload;
    }

    public void setTriggerSource(String triggerSource) {
        this.triggerSource = triggerSource;
    }

    public void setUploadId(int uploadId) {
        this.uploadId = uploadId;
    }

    public void setUploadObjects(ArrayList<UploadObject> uploadObjects) {
        this.uploadObjects = uploadObjects;
        // Overwrites any earlier setTotalPhotosToUpload value, so a list of 3 objects gives a
        // count of 3; a null list throws NullPointerException here.
        this.totalPhotosToUpload = uploadObjects.size();
    }
}
