package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.UpdateAddressGeoLocationData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * UpdateAddressGeoLocationData.
 */
class UpdateAddressGeoLocationDataToken : TypeToken<UpdateAddressGeoLocationData?>()
