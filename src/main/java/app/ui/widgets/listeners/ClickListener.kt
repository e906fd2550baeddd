package app.ui.widgets.listeners

import android.view.View

/**
 * A view click handler that list rows and toggles take; it is set on views as their
 * View.OnClickListener.
 */
interface ClickListener : View.OnClickListener {
    override fun onClick(view: View)
}
