/*
 * Marks the add-address row of the location search list, which carries no data.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

class AddAddressItemData : LocationSearchRvData {

    override fun getType() = LocationSearchRvData.ADD_ADDRESS

    /**
     * Any two instances are equal, since there are no fields to compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return true
    }
}
