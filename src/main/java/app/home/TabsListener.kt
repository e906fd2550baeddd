package app.home

/**
 * Selects a subtab by its track id.
 */
interface TabsListener {
    fun selectSubtabByTrackId(subTabTrackId: String)
}
