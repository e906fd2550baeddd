/*
 * Lets list diffing match fab rows by menuId and treat a row as unchanged when its highlight flag
 * and subtitle match; a non-FabListData item never matches.
 */
package menu.fab.list

import app.ui.animation.ItemDiffCallback
import com.zomato.ui.android.fab.MenuFab.FabListData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class FabListDiffCallback : ItemDiffCallback<UniversalRvData>() {

    override fun areItemsSame(oldObject: UniversalRvData, newObject: UniversalRvData): Boolean {
        return oldObject is FabListData &&
                newObject is FabListData &&
                oldObject.menuId == newObject.menuId
    }

    /**
     * The title is not compared, so a title change alone under the same menuId counts as
     * unchanged.
     */
    override fun areContentsSame(oldObject: UniversalRvData, newObject: UniversalRvData): Boolean =
        oldObject is FabListData && newObject is FabListData &&
                oldObject.isHighlighted == newObject.isHighlighted &&
                oldObject.subTitle == newObject.subTitle
}
