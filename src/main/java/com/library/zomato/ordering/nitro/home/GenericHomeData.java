/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.library.zomato.ordering.nitro.home;

public interface GenericHomeData {}
