package app.helpers

import android.view.View

/**
 * View helpers of the restaurant header.
 */
object CoroutineUtils {

    /**
     * Hides a header text view that no data fills yet; the header's data shows it again when it
     * sets its text.
     */
    @JvmStatic
    fun prepareView(view: View?) {
        view?.visibility = View.GONE
    }
}
