/*
 * Holds a summary text, an id, a foodies count and a list of activity objects, where JSON wraps
 * each object in an ActivityObject.Container under "objects". getActivityObjects unwraps that list
 * and setActivityObjects rebuilds it, so callers work with plain ActivityObject lists.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ActivityObject;

import java.io.Serializable;
import java.util.ArrayList;

public class Recommendations implements Serializable {

    @Expose
    @SerializedName("template_text")
    public String summary = "";

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Expose
    @SerializedName("id")
    public int id = 0;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Expose
    @SerializedName("foodies_count")
    public int foodiesCount;

    public int getFoodiesCount() {
        return foodiesCount;
    }

    public void setFoodiesCount(int foodiesCount) {
        this.foodiesCount = foodiesCount;
    }

    @Expose
    @SerializedName("objects")
    public ArrayList<ActivityObject.Container> activityObjectContainers;
    {
        // Gives each new instance an empty list, so the getter and setter can iterate and clear it
        // without a null check.
        activityObjectContainers = new ArrayList<>();
    }

    public ArrayList<ActivityObject> getActivityObjects() {
        ArrayList<ActivityObject> objects = new ArrayList<>();
        for (ActivityObject.Container container : activityObjectContainers) {
            objects.add(container.getObject());
        }

        return objects;
    }

    /**
     * Clears the current containers, then wraps each object in a new container in the given order;
     * objects must not be null, or the for-each throws NullPointerException.
     */
    public void setActivityObjects(ArrayList<ActivityObject> objects) {
        activityObjectContainers.clear();
        for (ActivityObject object : objects) {
            ActivityObject.Container container = new ActivityObject.Container();
            container.setobject(object);
            activityObjectContainers.add(container);
        }
    }
}
