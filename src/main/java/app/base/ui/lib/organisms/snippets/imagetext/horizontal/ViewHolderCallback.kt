package app.base.ui.lib.organisms.snippets.imagetext.horizontal

/**
 * A list row view that is told when its page is hidden, so it can pause what it plays.
 */
interface ViewHolderCallback {
    fun onPause()
}
