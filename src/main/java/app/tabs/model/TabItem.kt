/*
 * Describes one tab by ids, position, title, icon and description strings, an optional badge and
 * tag; TabFactory builds one for a given index.
 */
package app.tabs.model

import com.zomato.ui.lib.data.TagData

class TabItem(
    public val tabId: String,
    public val trackId: String,
    public val index: Int,
    public val title: String,
    public val activeIcon: String,
    public val inactiveIcon: String,
    public val contentDescription: String,
    colorId1: Int,
    colorId2: Int,
    public val badge: String?,
    public val tagData: TagData?
) {
    public fun interface TabFactory {
        /**
         * The result is nullable, so callers must handle an index that yields no tab.
         */
        public fun createTab(index: Int): TabItem?
    }
}
