/*
 * Decides whether a fix is usable and counts rejections for performance traces. A fix must be at
 * most five minutes old and report an accuracy from 0 to 200 metres. Each failed check raises a
 * shared counter and logs an analytics event. reportTrace sends both counts with a success flag to
 * two trace backends and then zeroes them, so each report covers only the checks made since the
 * previous one.
 */
package app.location.provider.selection

import android.location.Location
import app.location.LocationAnalytics
import app.location.request.LocationValidator
import app.perf.TraceManager
import com.library.zomato.ordering.common.JumboPerfTrace

class LocationValidityFilter : LocationValidator {

  companion object {

    private const val TIME_INVALID_KEY = "timeInvalidCount"
    private const val ACCURACY_INVALID_KEY = "accuracyInvalidCount"
    private const val LOCATION_SUCCESS_KEY = "locationSuccess"
    private const val TIME_KEY = "time"
    private const val ACCURACY_KEY = "accuracy"

    /**
     * These counters sit in the companion, so every instance and every AccuracySelector freshness
     * check adds to the same totals.
     */
    private var timeInvalidCount = 0
    private var accuracyInvalidCount = 0

    fun reportTrace(traceName: String, locationSuccess: Boolean) {
      val attributes = hashMapOf(
          TIME_INVALID_KEY to timeInvalidCount.toString(),
          ACCURACY_INVALID_KEY to accuracyInvalidCount.toString(),
          LOCATION_SUCCESS_KEY to locationSuccess.toString()
      )
      TraceManager.stopTraceWithAttributes(traceName, attributes)
      JumboPerfTrace.endTrace(traceName, attributes[TIME_INVALID_KEY].toString(), attributes[ACCURACY_INVALID_KEY].toString(), attributes[LOCATION_SUCCESS_KEY].toString())
      // Zeroed only after both backends have received the values.
      timeInvalidCount = 0
      accuracyInvalidCount = 0
    }

    fun isLocationFresh(time: Long): Boolean {
      val locationTimeDiff = System.currentTimeMillis() - time
      // 300000 ms is five minutes: a fix from six minutes ago gives 360000 and is rejected, while
      // one from four minutes ago gives 240000 and passes.
      if (locationTimeDiff > 300000) {
        timeInvalidCount++
        LocationAnalytics.trackInvalidLocation(TIME_KEY, locationTimeDiff.toString())
        return false
      }
      return true
    }
  }

  override fun isValid(location: Location): Boolean {
    location ?: return false
    if (!isLocationFresh(location.time)) {
      return false
    }
    val accuracy = location.accuracy
    if (isAccuracyInvalid(accuracy.toDouble())) {
      accuracyInvalidCount++
      LocationAnalytics.trackInvalidLocation(ACCURACY_KEY, accuracy.toString())
      return false
    }
    return true
  }

  /**
   * NaN fails both comparisons and so counts as invalid; 200 passes, while 200.5 and -1 do not.
   */
  private fun isAccuracyInvalid(accuracy: Double) = !(accuracy >= 0 && accuracy <= 200)
}
