package app.commons.page

/** What the gold plan page's host forwards to the page: the sign-up sheet closing, the request's end or failure, and a pending gold unlock. */
interface PageListener {
    fun onDialogDismissed()

    fun hideProgress()

    fun showError()

    fun markGoldUnlockPending()
}
