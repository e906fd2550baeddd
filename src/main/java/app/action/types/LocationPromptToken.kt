package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Payload of show_bottom_prompt.
 */
class LocationPromptToken : TypeToken<ZomatoLocation.LocationPrompt?>()
