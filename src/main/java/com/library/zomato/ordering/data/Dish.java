package com.library.zomato.ordering.data;

import java.io.Serializable;

/**
 * A recommended dish of the menu's "recommended_items". ZMenuInfo keeps the list as parsed and
 * nothing reads a dish's fields, so it holds none of its own.
 */
public class Dish implements Serializable {
}
