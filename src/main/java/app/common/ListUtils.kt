package app.common

import android.view.View

/**
 * Small view and list helpers shared by the app's screens.
 */
object ListUtils {

    /** Sets the view's visibility (View.VISIBLE, INVISIBLE or GONE); a null view is skipped. */
    @JvmStatic
    fun setVisibility(view: View?, visibility: Int) {
        view?.visibility = visibility
    }
}
