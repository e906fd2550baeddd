/*
 * Saves and fetches a location keyed by network SSID through the DAO of a database held in a
 * shared field. Callers must assign that database first: until then writes are dropped and reads
 * return null.
 */
package com.library.zomato.ordering.db

import f.a.a.a.cart.SsidLocationEntity
import com.library.zomato.ordering.location.model.ZomatoLocation

object SSIDLocationWrapper {
    var database: SSIDLocationDatabase? = null

    suspend fun addSSIDZomatoLocationPair(ssid: String?, verifiedZomatoLocation: ZomatoLocation?) {
        val ssidLocationDao = database?.ssidLocationDao() ?: return
        // A null SSID ends the call without writing, since the entity needs a non-null key.
        val ssidLocationEntity = SsidLocationEntity(ssid ?: return, verifiedZomatoLocation)
        ssidLocationDao.addSSIDZomatoLocationPair(ssidLocationEntity)
    }

    suspend fun getZomatoLocationFromSSID(ssid: String?): ZomatoLocation? {
        val ssidLocationDao = database?.ssidLocationDao() ?: return null
        // Null when no row matches the SSID, or when the matched row holds no location.
        return ssidLocationDao.getZomatoLocationFromSSID(ssid)?.zomatoLocation
    }
}
