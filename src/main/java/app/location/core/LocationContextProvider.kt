package app.location.core

import android.content.Context
import app.location.search.LocationSearchStarter
import com.library.zomato.ordering.location.BaseLocationManager

/**
 * Supplies the context and location managers used by [LocationController]
 */
interface LocationContextProvider : LocationSearchStarter {
    /** Application context */
    val applicationContext: Context

    /** Creates a location manager instance */
    fun createLocationManager(): BaseLocationManager
}
