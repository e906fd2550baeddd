/*
 * View model for the plan page header row. It holds a PlanHeaderData, can build one from raw text
 * and button data, and sends CTA clicks to a PlanActionListener.
 */
package app.plan.page

import ui.rv.snap.BaseViewModel
import app.list.item.Typed
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData

class PlanSectionItem2(val listener: PlanActionListener?) : BaseViewModel<Any?>() {

    var item: PlanHeaderData? = null

    /**
     * A null item is ignored, which keeps the previous header and sends no change notice; a
     * non-null item of any other type throws on the cast.
     */
    override fun setItem(item: Any?) {
        val data = item as PlanHeaderData?
        if (data != null) {
            this.item = data
            notifyChange()
        }
    }

    companion object {
        fun buildHeader(title: TextData?, subtitle: TextData?, cta: ButtonData?, footerData: TextData?): PlanHeaderData {
            return PlanHeaderData(
                    ZTextData.create(27, TextData(title?.text)),
                    ZTextData.create(12, TextData(subtitle?.text)),
                    ZTextData.create(32, TextData(cta?.text, cta?.color, null, null, cta?.suffixIcon)),
                    cta?.clickAction,
                    if (footerData == null) null else ZTextData.create(31, footerData)
            )
        }

        class PlanHeaderData(
                var title: ZTextData,
                var subtitle: ZTextData,
                var ctaData: ZTextData,
                var clickAction: ActionItemData?,
                var footerData: ZTextData?
        ) : Typed {
            override fun getType() = 113
        }
    }

    interface PlanActionListener {
        fun onActionClicked(data: ActionItemData)
    }
}
