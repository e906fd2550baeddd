/*
 * Pairs an SSID with an optional location, using value equality over both fields.
 */
package f.a.a.a.cart

import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * POJO class To store SSID Location relation Ship
 */
class SsidLocationEntity(@JvmField val ssid: String, @JvmField val zomatoLocation: ZomatoLocation?) {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is SsidLocationEntity) return false
        return ssid == obj.ssid && zomatoLocation == obj.zomatoLocation
    }

    override fun hashCode(): Int {
        var result = ssid.hashCode()
        // Uses the usual 31-multiplier combination, with a null location adding 0, so equal
        // entities always hash equally.
        result = 31 * result + if (zomatoLocation != null) zomatoLocation.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "SSIDLocationEntity(ssid=$ssid, zomatoLocation=$zomatoLocation)"
    }
}
