package app.filter.search.callbacks

import com.zomato.ui.lib.data.text.TextData
import java.util.HashMap

/**
 * Stores display texts for the currently selected filter items per modal key.
 */
class SelectedTextStore {
    /**
     * Keyed by parent modal key, with at most one text per modal.
     */
    val selectedTexts: HashMap<String, TextData> = HashMap()
}
