package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.model.UploadAddressData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * UploadAddressData.
 */
class UploadAddressDataToken : TypeToken<UploadAddressData?>()
