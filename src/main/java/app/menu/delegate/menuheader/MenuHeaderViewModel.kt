/*
 * Turns one MenuHeaderData into bindable header fields: name, vendor, a single star rating,
 * serving status, waiting time and an optional counter tag. setItem copies everything in one pass
 * and then calls notifyChange once, so the layout refreshes every field together.
 */
package app.menu.delegate.menuheader

import android.text.TextUtils
import android.view.View
import ui.rv.snap.BaseViewModel
import com.library.tonguestun.faworderingsdk.menu.rv.menuheader.MenuHeaderData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.lib.snippets.RatingSnippetItemData

class MenuHeaderViewModel : BaseViewModel<Any?>() {

    var name: String? = null
    var vendorName: String? = null
    var ratings: List<RatingSnippetItemData>? = null
    var ratingVisibility: Int = 0
    var servingStatusText: ZTextData? = null
    var avgWaitingTime: String? = null
    var waitingTimeVisibility: Int = 0
    var counterTag : ZTagData? = null
    /**
     * The tag starts hidden, while the other visibility fields start at zero, which equals
     * View.VISIBLE.
     */
    var tagVisibility : Int = View.GONE


    override fun setItem(item: Any?) {
        // A null item leaves every field unchanged and sends no notification; an item of any other
        // type fails this cast.
        val data = item as MenuHeaderData?
        data?.let {
            this.name = data.name
            this.vendorName = data.vendorName
            this.ratings = mutableListOf(RatingSnippetItemData(
                    RATING_SNIPPET_ITEM_TYPE.stars.name,
                    data.rating))
            // The rating list is built even when the rating value is null, so this flag is what
            // hides the rating row in that case.
            this.ratingVisibility = if(data.rating?.value != null) {
                View.VISIBLE
            }else {
                View.GONE
            }

            val status = data.counterOpenStatus

            servingStatusText = ZTextData.create(23, data.servingStatusText)

            avgWaitingTime = data.avgWaitingTime
            // Null and empty text both hide the waiting time.
            waitingTimeVisibility = if(TextUtils.isEmpty(data.avgWaitingTime))View.GONE else View.VISIBLE

            val counterStatusTextColor = data.counterStatusTextColor ?: ZColorData.create(ColorData("blue", "500"))
            val counterStatusDividerBg = data.counterStatusDividerBg ?: ColorData("blue", "500")

            counterTag = ZTagData.fromTagData(data.counterTag)
            tagVisibility = if(data.counterTag == null) View.GONE else View.VISIBLE
            notifyChange()

        }
    }


}
