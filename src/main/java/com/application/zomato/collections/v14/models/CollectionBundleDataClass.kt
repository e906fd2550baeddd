/*
 * Serializable bundle of collection details, mostly nullable fields that start null. Only
 * collectionCount, moreInfo and showShareButton are non-null, defaulting to 10, "CollectionView"
 * and true, the first two through the companion constants.
 */
package com.application.zomato.collections.v14.models

import com.library.zomato.ordering.location.model.ZomatoLocation

import java.io.Serializable

class CollectionBundleDataClass : Serializable {
    var collectionName: String? = null
    var imageUrl: String? = null
    var collectionId: String? = null
    var userId: Int? = null
    var bannerId: Int? = null
    var collectionSubtext: String? = null
    var totalRestaurantCount: Int? = null
    var deeplinkQuery: String? = null
    var adsTrackingSource: String? = null
    var location: ZomatoLocation? = null
    var cityId: Int? = null
    var entityId: Int? = null
    var entityType: String? = null
    var entityString: String? = null
    var isAd: Boolean? = null
    var source: String? = null
    var ucShareHash: String? = null
    var useAsGoldTiles: Boolean? = null
    var slotId: Int? = null
    /**
     * CollectionType is itself Serializable, so this field does not stop Java serialization of the
     * object.
     */
    var type: CollectionType? = null
    var collectionCount: Int = COLLECTION_COUNT_LIMIT
    var moreInfo: String = MORE_INFO
    var showShareButton: Boolean = true

    companion object {
        const val COLLECTION_COUNT_LIMIT = 10
        const val MORE_INFO = "CollectionView"
    }
}
