package app.config.token

import android.view.View

/**
 * A click on a view, handed to the view model or host that owns the action.
 */
interface ClickListener : View.OnClickListener {
    override fun onClick(v: View?)
}
