/*
 * Builds a new ZomatoLocation from a saved UserAddress by copying its identifiers, coordinates,
 * place, icon and distance field by field. The companion function keeps no state, so callers use
 * it without an instance.
 */
package app.location.mapper

import android.text.TextUtils
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import f.j.b.f.h.a.um

class ZomatoLocationMapper {

    companion object {

        fun toZomatoLocation(userAddress: UserAddress): ZomatoLocation {
            val zomatoLocation = ZomatoLocation()
            zomatoLocation.entityId = userAddress.entityId
            // A null entity type becomes an empty string.
            zomatoLocation.entityType = userAddress.entityType.orEmpty()
            // The name is set only when both alias and delivery subzone are non-empty, so alias
            // Home with subzone Sector 5 gives Home - Sector 5. Otherwise entityName keeps the
            // default of a fresh ZomatoLocation.
            if (!TextUtils.isEmpty(userAddress.alias) && !TextUtils.isEmpty(userAddress.deliverySubzoneName)) {
                zomatoLocation.entityName = "${userAddress.alias} - ${userAddress.deliverySubzoneName}"
            }
            zomatoLocation.displayTitle = um.J2(userAddress.displayTitle)
            zomatoLocation.displaySubtitle = um.J2(userAddress.displaySubtitle)
            zomatoLocation.entityNameAlias = um.J2(userAddress.addressText)
            zomatoLocation.addressId = userAddress.id
            zomatoLocation.isOrderLocation = userAddress.isOrderLocation
            zomatoLocation.entityLatitude = userAddress.latitude
            zomatoLocation.entityLongitude = userAddress.longitude
            zomatoLocation.place = userAddress.place
            // The city is a fresh City that carries only the address's city id.
            zomatoLocation.city = City()
            zomatoLocation.city?.id = userAddress.cityId
            zomatoLocation.icon = userAddress.icon
            zomatoLocation.distance = userAddress.distance
            return zomatoLocation
        }
    }
}
