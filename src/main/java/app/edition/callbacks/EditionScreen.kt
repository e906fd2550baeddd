/*
 * Callbacks for a screen's location fetch lifecycle, plus its Context and an error-message hook.
 */
package app.edition.callbacks

import android.content.Context
import android.location.Location

interface EditionScreen {
  fun onLocationFetchStarted()

  fun onLocationFetchCompleted()

  fun onLocationReceived(location: Location)

  fun onLocationFetchFailed()

  fun getContext(): Context

  fun showErrorMessage(message: String)
}
