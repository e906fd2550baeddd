/*
 * Collects DistanceObject results in a list that the constructor creates, so addDistanceObject can
 * append immediately; the getter returns that same list, not a copy.
 */
package com.application.zomato.data;

import java.io.Serializable;
import java.util.ArrayList;

public class DistanceResponse implements Serializable {

    public ArrayList<DistanceObject> distanceObjects;

    public void addDistanceObject(DistanceObject distanceObject) {
        this.distanceObjects.add(distanceObject);
    }

    public ArrayList<DistanceObject> getDistanceObjects() {
        return distanceObjects;
    }

    public DistanceResponse() {
        distanceObjects = new ArrayList<>();
    }
}
