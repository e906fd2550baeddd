/*
 * Holds the string key-value pairs sent as the order payload.
 */
package com.library.zomato.ordering.menucart.datafetcher

class MakeOrderRequestBody(val map: Map<String,String>)
