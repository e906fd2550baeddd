/*
 * Three fixed order kinds; reordering the constants changes their ordinal() values.
 */
package com.library.zomato.ordering.nitro.home;

public enum OrderType {
    PICK_UP, ORDER, GROCERY
}
