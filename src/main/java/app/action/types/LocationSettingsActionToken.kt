/*
 * Captures LocationSettingsActionData for Gson; resolveType returns it for
 * open_app_location_settings.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.LocationSettingsActionData

class LocationSettingsActionToken : TypeToken<LocationSettingsActionData?>()
