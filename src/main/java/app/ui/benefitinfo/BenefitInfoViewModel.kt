/*
 * Holds the SnippetBenefitInfoData shown by one benefit-info row.
 */
package app.ui.benefitinfo

import com.library.tonguestun.faworderingsdk.viewrender.snippetbenefitinfo.SnippetBenefitInfoData
import ui.rv.snap.BaseViewModel

class BenefitInfoViewModel : BaseViewModel<Any?>() {

    /**
     * JvmField exposes data as a plain public Java field instead of a getter and setter.
     */
    @JvmField
    var data: SnippetBenefitInfoData? = null

    override fun setItem(item: Any?) {
        val startActionItem = item as SnippetBenefitInfoData?
        startActionItem?.let {
            data = it
            notifyChange()
        }
    }
}
