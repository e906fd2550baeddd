/*
 * Contract for rows in the been-there list: each row is Typed and Serializable and reports one of
 * six integer type codes, declared here as constants.
 */
package com.application.zomato.user.beenThere.model;

import app.list.item.Typed;

import java.io.Serializable;

public interface CustomUserBeenThereData extends Typed, Serializable
{
    public static final int TYPE_FILTER = 4;
    public static final int TYPE_HEADER_ITEM = 0;
    public static final int TYPE_LOADER = 2;
    public static final int TYPE_NITRO_TEXT = 5;
    public static final int TYPE_RESTAURANT_ITEM = 1;
    public static final int TYPE_SEPARATOR = 3;
    
    @Override
    int getType();
}
