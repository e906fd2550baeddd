/*
 * Turns a Kotlin lambda into a click listener and passes the clicked view to it.
 */
package app.ui.snippets.viewpager.base

import android.view.View

class FunctionClickListener(val action: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.invoke(v)
    }
}
