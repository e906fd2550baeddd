package app.payments.bank.viewmodel

import com.zomato.ui.android.buttonsNew.ZCheckLabel

/**
 * Check-label row for one bank; only the title and checked flag vary.
 */
class SelectableBank(private var titleText: String, val bankCode: String, public override var isChecked: Boolean) : ZCheckLabel.CheckLabelItem {
    public override val imageUrl: String?
        get() {
            return ""
        }

    public override val isShowSeparator: Boolean
        get() {
            return false
        }

    public override val subTitle: CharSequence?
        get() {
            return ""
        }

    public override val title: CharSequence?
        get() {
            return titleText
        }
}
