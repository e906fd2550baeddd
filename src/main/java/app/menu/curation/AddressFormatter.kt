/*
 * Builds a one-line address label: the alias first, then the address text and place in parentheses
 * when they are present.
 */
package app.menu.curation

import android.text.TextUtils
import app.common.OrderGroundUtils
import com.library.zomato.ordering.data.UserAddress

fun formatAddress(userAddress: UserAddress): String {
    // Falls back to the delivery subzone name when the place name is null or empty.
    val place = if (!TextUtils.isEmpty(userAddress.place?.placeName)) userAddress.place?.placeName else userAddress.deliverySubzoneName
    return if (!TextUtils.isEmpty(userAddress.alias) && !TextUtils.isEmpty(userAddress.addressText)) {
        userAddress.alias + " (" + userAddress.addressText + ", " + place + ")"
    } else if (!TextUtils.isEmpty(userAddress.alias)) {
        userAddress.alias + " (" + place + ")"
    } else {
        OrderGroundUtils.orEmpty(place)
    }
}
