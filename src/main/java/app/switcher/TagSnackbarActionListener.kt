package app.switcher

/**
 * Listeners of the actions on a tag snackbar.
 */
interface TagSnackbarActionListener {

    /**
     * A tag of type tagType was added (isAdd) or removed for the item at position.
     */
    interface CartActionListener {
        fun onAction(position: Int, tagType: String?, isAdd: Boolean)
    }
}
