/*
 * Binding model that holds one IconTextRvData and serves it through the TextDataProvider getters.
 * It returns one grey color, one icon string and the formatted text, each passed through um.I2,
 * with a fixed span count of 0, no extra spacing and text view type 4.
 */
package app.galvotro.viewmodels

import app.utils.ResourceAccessor
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.rvdata.IconTextRvData
import f.j.b.f.h.a.um
import ui.rv.snap.BaseViewModel

class IconTextItem(private val resourceManager: ResourceAccessor) : BaseViewModel<Any?>(), TextDataProvider {
    var iconTextData: IconTextRvData? = null

    /**
     * A null item is accepted; an object of any other type makes the cast throw.
     */
    override fun setItem(item: Any?) {
        iconTextData = item as IconTextRvData?
        notifyChange()
    }

    override fun getSpanCount(): Int {
        return 0
    }

    override fun getExtraSpacing(): FloatArray {
        return floatArrayOf()
    }

    override fun getColors(): IntArray {
        return intArrayOf(resourceManager.getInteger(R.color.color_text_grey))
    }

    override fun getIconStrings(): Array<String?> {
        return arrayOf(um.I2(iconTextData?.iconString))
    }

    override fun getText(): CharSequence? {
        return um.I2(iconTextData?.formattedText)
    }

    override fun getTextViewType(): Int {
        return 4
    }
}
