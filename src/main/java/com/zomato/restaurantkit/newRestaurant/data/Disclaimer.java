package com.zomato.restaurantkit.newRestaurant.data;

import java.io.Serializable;

/**
 * One entry of the restaurant's "disclaimer_data" list. The restaurant model only holds the list
 * (Gson fills it and the restaurant is passed on as Serializable); no caller reads its fields.
 */
public class Disclaimer implements Serializable {
}
