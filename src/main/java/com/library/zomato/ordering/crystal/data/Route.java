package com.library.zomato.ordering.crystal.data;

import java.io.Serializable;

/**
 * One route of a route response (TabGooglePath); the app reads no field of it.
 */
public class Route implements Serializable {
}
