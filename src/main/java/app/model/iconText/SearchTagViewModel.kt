package app.model.iconText

import android.graphics.drawable.Drawable
import com.zomato.ui.lib.utils.rv.ViewModel

/**
 * One tag chip of the review search (IconTextBinding): its text, text colour and background, and
 * whether it is highlighted (chosen), which shows the chip's remove icon. A tap on the chip
 * selects it and a tap on the icon deselects it, through the callback.
 */
class SearchTagViewModel(@JvmField var text: String?, @JvmField val callback: Callback?) : ViewModel() {

    @JvmField
    var textColor: Int = 0

    @JvmField
    var background: Drawable? = null

    @JvmField
    var highlighted: Boolean = false

    interface Callback {
        fun onSelected(tag: SearchTagViewModel)

        fun onDeselected(tag: SearchTagViewModel)
    }
}
