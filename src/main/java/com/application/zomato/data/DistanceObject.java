/*
 * Carries one route result: the travel mode, distance and duration as text, and their numeric
 * counterparts as boxed Integers. The numeric values have no setters; they are given through the
 * five-argument constructor or by direct field access. The no-argument constructor leaves every
 * field null.
 */
package com.application.zomato.data;

import java.io.Serializable;

public class DistanceObject implements Serializable {

    public enum TravelMode {
        DRIVING, WALKING, TRANSIT
    }

    public TravelMode travelMode;
    public String distance;
    public String duration;
    /**
     * Declared as Integer rather than int, so a missing value is null instead of 0.
     */
    public Integer distanceValue;
    public Integer durationValue;

    public String getDistance() {
        return distance;
    }

    public Integer getDistanceValue()
    {
        return distanceValue;
    }

    public String getDuration() {
        return duration;
    }

    public Integer getDurationValue()
    {
        return durationValue;
    }

    public TravelMode getTravelMode() {
        return travelMode;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setTravelMode(TravelMode travelMode) {
        this.travelMode = travelMode;
    }

    public DistanceObject(TravelMode travelMode, String distance, String duration, Integer distanceValue, Integer durationValue) {
        this.travelMode = travelMode;
        this.distance = distance;
        this.duration = duration;
        this.distanceValue = distanceValue;
        this.durationValue = durationValue;
    }

    public DistanceObject() {
    }

}
