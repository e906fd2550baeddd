/*
 * Closes the drawer through the fragment's host on each emitted click event, ignoring its value.
 */
package app.drawer.handlers

import androidx.lifecycle.Observer

class DrawerSectionObserver<T>(val handler: DynamicDrawerDataObserver<*>): Observer<T> {
    override fun onChanged(clickEvent: T?) {
        val drawerFragment = handler.fragment.host
        drawerFragment?.closeDrawer()
    }
}
