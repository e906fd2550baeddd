/*
 * Records each shown location as ZomatoLocationManager's current location and ignores every other
 * view event. Its context is the activity it was given, which it holds by a strong reference.
 */
package app.location2

import android.app.Activity
import android.content.Context
import android.location.Location
import app.location.request.LocationView

class ActivityLocationListener(val activity: Activity) : LocationView {
  override fun showLoading() {
  }

  override fun showLocation(location: Location) {
    ZomatoLocationManager.currentLocation = location
  }

  override fun hideLoading() {
  }

  override fun showError(errorMessage: String) {
  }

  override fun hideLocation() {
  }

  override fun getContext(): Context {
    return activity
  }
}
