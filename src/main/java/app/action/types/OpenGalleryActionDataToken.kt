package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * OpenGalleryActionData.
 */
class OpenGalleryActionDataToken : TypeToken<OpenGalleryActionData?>()
