/*
 * Callback contract a switcher handler uses to bind items into views.
 */
package app.switcher

import android.view.View

interface AnimCommunicator<in T> {
    fun bindItemView(itemView: View?, item: T, parent: View?)
    fun onSwitcherBound(item: T, switcher: View)
}
