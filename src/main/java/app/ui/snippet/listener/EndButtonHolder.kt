package app.ui.snippet.listener

import com.zomato.ui.lib.data.button.ButtonData

/**
 * <code>EndButtonHolder</code> is an item having the <code>ButtonData</code> of an end button.
 */
interface EndButtonHolder {
    /**
     * Null when the item has no end button.
     */
    val endButton: ButtonData?
}
