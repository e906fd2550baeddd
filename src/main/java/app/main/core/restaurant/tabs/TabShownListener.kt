package app.main.core.restaurant.tabs

/** A restaurant page tab that wants to know when the user brings it on screen. */
interface TabShownListener {
    fun onTabShown()
}
