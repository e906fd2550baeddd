package restaurant.photo.carousel

import com.google.gson.reflect.TypeToken
import com.zomato.ui.android.restaurantCarousel.AudioMediaData

/**
 * Subclassing TypeToken keeps the generic type for Gson at runtime, so Media can read an "audio"
 * payload as AudioMediaData.
 */
class AudioMediaDataTypeToken : TypeToken<AudioMediaData>()
