package app.tabs.pager

/**
 * Holds an empty companion object and declares no members.
 */
class TabPagerHelper {
    companion object {

    }
}
