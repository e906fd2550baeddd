/*
 * Holds text info data for binding, a derived info string, and the callback that
 * TextInfoClickListener calls when the data has a click action.
 */
package app.plan.viewmodel

import android.text.TextUtils
import app.membership.model.benefit.TextInfoData
import ui.rv.snap.BaseViewModel

class TextInfoViewModel(val actions: TextInfoViewModel.TextInfoActions?): BaseViewModel<Any?>() {

    /**
     * Seven empty fields act as a non-null placeholder until setItem supplies real data.
     */
    var data: TextInfoData = TextInfoData("", "", "", "", "", "", "")

    /**
     * Uses infoText, or an empty string when it is null, and adds a space and a dollar sign only
     * when suffix is non-empty; for example, infoText "Valid" with a suffix gives "Valid $".
     */
    fun getInfoText(): CharSequence {
        return StringBuilder().append(data.infoText ?: "")
                .append(if (!TextUtils.isEmpty(data.suffix)) " $" else "")
                .toString()
    }

    interface TextInfoActions {
        fun onInfoClick(data: TextInfoData)
    }

    override fun setItem(item: Any?) {
        (item as TextInfoData?)?.let {
            data = it
            notifyChange()
        }
    }
}
