/*
 * Four calls a host implements for loader, login state, refresh and visibility.
 */
package app.user.home

interface HomeUserCallbacks {
    fun showLoader() : Unit
    fun isLoggedIn() : Boolean
    fun refreshData() : Unit
    fun isVisible() : Boolean
}
