/*
 * Backs the current-location row with a subtitle and a loading flag.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

class CurrentLocationItemData : LocationSearchRvData {

    var subtitle: String? = null
    var loading = false

    override fun getType() = LocationSearchRvData.CURRENT_LOCATION

    /**
     * Only the class is compared, so instances that differ in subtitle or loading still count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return true
    }

}
