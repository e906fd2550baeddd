/*
 * Holds one location row of the search list: its texts, icon, separators, the ZomatoLocation it
 * stands for, delivery flags, edit options, position, loading state and distance. Every field is
 * mutable and is set after construction. Equality comes from the shown and state fields, not from
 * identity.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.lib.data.IconData

class LocationItemData : LocationSearchRvData {
    var identifier: String? = null
    var title: String? = null
    var subTitle: String? = null
    var icon: IconData? = null
    var showTopSeparator: Boolean = false
    /**
     * A new row has a bottom separator but no top one.
     */
    var showBottomSeparator: Boolean = true
    var zomatoLocation: ZomatoLocation? = null
    var shouldShowDelivers: Boolean = false
    var delivers: Boolean = true
    var showEditOptions = false
    var position: Int = 0
    var loading = false
    var distance: String? = null

    override fun getType() = LocationSearchRvData.LOCATION_ITEM

    /**
     * Compares title, subtitle, both separators, location, delivery flags, edit options, loading,
     * icon and distance, and leaves out identifier and position. For example, two rows at
     * positions 0 and 3 that match in every other field are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as LocationItemData

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (showTopSeparator != other.showTopSeparator) return false
        if (showBottomSeparator != other.showBottomSeparator) return false
        if (zomatoLocation != other.zomatoLocation) return false
        if (shouldShowDelivers != other.shouldShowDelivers) return false
        if (delivers != other.delivers) return false
        if (showEditOptions != other.showEditOptions) return false
        if (loading != other.loading) return false
        if (icon != other.icon) return false
        if (distance != other.distance) return false

        return true
    }


}
