package com.library.zomato.ordering.data;

import java.io.Serializable;

/**
 * The tab's "restaurant_call_object". ZTab keeps it as parsed and nothing reads its fields, so
 * it holds none of its own.
 */
public class RestaurantCallObject implements Serializable {
}
