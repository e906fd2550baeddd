package app.ui.snippet.json.sections

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.video.timeDependant.MediaSectionRestaurantModel

/** Token for [MediaSectionRestaurantModel]. */
class MediaSectionRestaurantToken : TypeToken<MediaSectionRestaurantModel>()
