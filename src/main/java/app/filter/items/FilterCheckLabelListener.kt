/*
 * Handles check changes on a TimeFilterItem's label. Both states call onCheckLabelChanged, and
 * checking the "Open at" item first writes its time into every param.
 */
package app.filter.items

import com.zomato.ui.android.buttonsNew.ZCheckLabel

class FilterCheckLabelListener(
    private val item: TimeFilterItem
) : ZCheckLabel.CheckChangeListener<TimeFilterItem> {

    override fun onUnchecked(checkLabel: ZCheckLabel<TimeFilterItem>?) {
        item.callback.onCheckLabelChanged(item.data)
    }

    override fun onChecked(checkLabel: ZCheckLabel<TimeFilterItem>?) {
        if (item.data.text == "Open at") {
            for (key in item.data.params.keys) {
                // formattedTime is the 24-hour time that TimeFilterItem.getTitle sets, so "21:30"
                // becomes "2130". It is empty until getTitle has run.
                item.data.params[key] = item.formattedTime.replace(":", "")
            }
        }

        item.callback.onCheckLabelChanged(item.data)
    }

    override fun onBeforeCheckChange(checkLabel: ZCheckLabel<TimeFilterItem>?) = true


}
