/*
 * Row data for a list header, fixed to type ITEM_HEADER.
 */
package com.library.zomato.ordering.order.address.v2.rv

class LocationHeaderData : LocationData(ITEM_HEADER)
