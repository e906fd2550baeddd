/*
 * Picks the newest location by fix time, or null for an empty list, with no freshness or validity
 * check. The comparator swaps its arguments to sort newest first.
 */
package app.location.provider.selection

import android.location.Location
import app.location.request.LocationPicker

class RecencySelector : LocationPicker {

  override fun pickBestLocation(locations: List<Location>): Location? {
    return locations.sortedWith(RecencyComparator()).getOrNull(0)
  }

  class RecencyComparator : Comparator<Location> {
    override fun compare(location1: Location, location2: Location): Int {
      return compareValues(location2.time, location1.time)
    }
  }
}
