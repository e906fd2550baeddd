/*
 * Picks the location with the smallest reported accuracy radius among fixes at most five minutes
 * old, or null when none qualify. Each stale fix also raises LocationValidityFilter's shared time
 * counter.
 */
package app.location.provider.selection

import android.location.Location
import app.location.request.LocationPicker

class AccuracySelector : LocationPicker {

  override fun pickBestLocation(locations: List<Location>): Location? {
    return locations.filter {
      LocationValidityFilter.isLocationFresh(it.time)
    }.sortedWith(AccuracyComparator()).getOrNull(0)
  }

  class AccuracyComparator : Comparator<Location> {
    override fun compare(location1: Location, location2: Location): Int {
      return compareValues(location1.accuracy, location2.accuracy)
    }
  }
}
