/*
 * Dismisses the current popup through PopupManager when its content is tapped, with debouncing.
 */
package app.dine.ui.popup

import android.view.View
import app.snippet.types.DebouncedClickListener

class DismissClickListener : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        PopupManager.dismiss()
    }
}
