/*
 * Adapts a bank to a checkable label item with a mutable checked flag, an empty image URL and
 * subtitle, and no separator. bankCode is kept alongside the title to identify which bank the item
 * stands for.
 */
package app.payments.bank.viewmodel

import com.zomato.ui.android.buttonsNew.ZCheckLabel

class SelectableBank(private var titleText: String, val bankCode: String, private var checked: Boolean) : ZCheckLabel.CheckLabelItem {
    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    public override fun getImageUrl(): String? {
        return ""
    }

    public override fun isShowSeparator(): Boolean {
        return false
    }

    public override fun getSubTitle(): CharSequence? {
        return ""
    }

    public override fun getTitle(): CharSequence? {
        return titleText
    }
}
