/*
 * Pairs two mutable, string-keyed maps of analytics values for one restaurant card.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant

data class TrackingData(
    var orderSDKHashMap: HashMap<String, Any>,
    var analyticsUtilHashMap: HashMap<String, Any>
)
