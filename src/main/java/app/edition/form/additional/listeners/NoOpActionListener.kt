package app.edition.form.additional.listeners

import app.switcher.TagSnackbarActionListener

/**
 * Cart actions are ignored on this screen.
 */
class NoOpActionListener : TagSnackbarActionListener.CartActionListener {
    override fun onAction(position: Int, tagType: String?, isAdd: Boolean) {}
}
