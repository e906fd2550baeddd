/*
 * Chooses one location out of several candidate fixes, or none.
 */
package app.location.request

import android.location.Location

interface LocationPicker {

    fun pickBestLocation(locations: List<Location>): Location?
}
