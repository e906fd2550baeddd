package app.ui.snippet.listener

import com.zomato.ui.lib.data.TagData

/**
 * <code>Taggable</code> is an item having a <code>tagData</code> property.
 */
interface Taggable {
    /**
     * Null when the item carries no tag.
     */
    val tagData: TagData?
}
