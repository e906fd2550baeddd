package com.library.zomato.ordering;

/**
 * Ids of the ordering module's bindable properties, as data binding names them. 0 means all of
 * them.
 */
public class BR {
    public static final int _all = 0;
}
