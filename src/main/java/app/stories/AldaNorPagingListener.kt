/*
 * Callback that turns paging on or off in a story pager.
 */
package app.stories

interface AldaNorPagingListener {
    fun setPagingEnabled(enabled: Boolean)
}
