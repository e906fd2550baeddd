/*
 * UI contract for showing or hiding a location, a loading state, and errors.
 */
package app.location.request

import android.content.Context
import android.location.Location

interface LocationView {

    fun getContext(): Context

    fun showLocation(location : Location)

    fun showLoading()

    fun hideLocation()

    fun showError(errorMessage: String)

    fun hideLoading()
}
