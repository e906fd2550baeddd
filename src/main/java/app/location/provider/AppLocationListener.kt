/*
 * Passes location view events on to the app-wide location listener held by the application
 * instance. Loading, a new fix, hiding and errors are forwarded; hiding the loading state does
 * nothing, and the context is the application's own.
 */
package app.location.provider

import android.content.Context
import android.location.Location
import app.location.request.LocationView
import com.application.zomato.app.ZomatoApp

class AppLocationListener : LocationView {

  val zapp: ZomatoApp = ZomatoApp.instance

  override fun showLoading() {
    zapp.locationListener.onLocationLoading()
  }

  override fun showLocation(location: Location) {
    zapp.locationListener.onLocationChanged(location)
  }

  override fun hideLoading() {
  }

  override fun hideLocation() {
    zapp.locationListener.onLocationHidden()
  }

  override fun showError(errorMessage: String) {
    zapp.locationListener.onLocationUnavailable(false, errorMessage)
  }

  override fun getContext(): Context = zapp.applicationContext
}
