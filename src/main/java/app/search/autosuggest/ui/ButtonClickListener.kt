/*
 * Callback for a button tap on an autosuggest action button card; the data may be null.
 */
package app.search.autosuggest.ui

import com.zomato.ui.lib.data.button.ButtonData

interface ButtonClickListener {
    fun autoSuggestActionButtonCardButtonClicked(item : ButtonData?)
}
