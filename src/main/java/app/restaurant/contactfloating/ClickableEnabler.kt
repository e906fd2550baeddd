/*
 * Runnable that makes the given view clickable again when it runs.
 */
package app.restaurant.contactfloating

import android.view.View

class ClickableEnabler internal constructor(
        private val view: View
) : Runnable {

    override fun run() {
        view.isClickable = true
    }

}
