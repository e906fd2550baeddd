/*
 * Decides whether a single location fix is acceptable to use.
 */
package app.location.request

import android.location.Location

interface LocationValidator {

    fun isValid(location: Location): Boolean
}
