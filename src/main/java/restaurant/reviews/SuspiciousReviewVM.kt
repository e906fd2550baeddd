/*
 * Prepares a suspicious-review warning: setItem stores the data, builds the displayed spam text,
 * loads one info icon string and one red color, and notifies observers.
 */
package restaurant.reviews

import ui.rv.snap.BaseViewModel
import app.utils.ResourceHelper
import app.util2.CommonHelpers
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.viewmodel.SuspiciousReviewData

class SuspiciousReviewVM : BaseViewModel<Any?>() {

    @JvmField
    var data: SuspiciousReviewData? = null

    @JvmField
    var spamText: String? = null

    @JvmField
    var infoTexts: Array<String>? = null

    @JvmField
    var colors: IntArray? = null

    override fun setItem(data: Any?) {
        this.data = data as SuspiciousReviewData?
        val str =
            CommonHelpers.newBuilderWithString("$ ")
                .append(this.data?.spamText)
                .toString()
        // The stored spamText is the data's spamText with the literal prefix "$ " in front of it.
        spamText = str
        val infoFontIcon = ResourceHelper.getString(R.string.icon_font_info_line)
        // infoTexts and colors each hold one entry and are rebuilt on every setItem call.
        infoTexts = arrayOf(infoFontIcon)
        colors = intArrayOf(ResourceHelper.getColor(R.color.color_red))
        notifyChange()
    }
}
