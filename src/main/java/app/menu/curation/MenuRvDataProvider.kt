package app.menu.curation

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.menucart.filter.MenuItemFilter
import app.menucart.models.MenuCartData
import app.rv.holders.BaseScaleRenderer
import kotlin.Pair

/**
 * Interface for data provider functionality of the menu RV.
 */
interface MenuRvDataProvider {
    
    /**
     * Builds the RV renderers for the given interaction listener.
     *
     * @param interactionListener Listener used by RV view holders.
     */
    fun buildRvData(interactionListener: MenuInteractionListener): MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    /**
     * Determines whether an item's content has changed relative to an incoming content object.
     *
     * @param holderData the existing holder data performing the content check
     * @param newContent the candidate updated content
     * @return `true` if the holder's content has changed.
     */
    fun isContentChanged(holderData: UniversalRvData, newContent: Any): Boolean

    /**
     * Builds RV items from the menu items map.
     */
    fun buildItemsFromMap(
        items: Map<String, ZMenuItem>,
        itemGroups: Map<String, Pair<String, Set<String>>>,
        menuCartData: MenuCartData,
        id: String,
    ): List<UniversalRvData>


    /**
     * Returns the menu item filter.
     */
    fun getMenuActionHelper(): MenuItemFilter

    /**
     * Builds placeholder RV data for the given [MenuCartData].
     */
    fun buildPlaceholderData(menuCartData: MenuCartData): List<UniversalRvData>

    /**
     * Determines if a holder item should be updated with new content.
     *
     * @param holderData The existing holder data
     * @param newContent The new content to compare
     * @return true if the item should be updated, false otherwise
     */
    fun shouldUpdateItem(holderData: UniversalRvData, newContent: Any?): Boolean
}
