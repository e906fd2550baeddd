package com.application.zomato.restaurant;

import java.util.ArrayList;

import app.restaurant.call.GoogleDistanceTask;

/**
 * The travel modes a distance task asks the Distance Matrix for, in its order: driving, then
 * walking.
 */
public class TravelModeList extends ArrayList<String> {

    public final GoogleDistanceTask task;

    public TravelModeList(GoogleDistanceTask task) {
        this.task = task;
        add("driving");
        add("walking");
    }
}
