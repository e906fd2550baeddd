package com.zomato.restaurantkit.newRestaurant.data;

import java.io.Serializable;

/**
 * The restaurant's "function_booking_object": the restaurant model creates an empty one by default
 * and keeps what Gson reads; no caller reads its fields.
 */
public class FunctionBookingObject implements Serializable {
}
