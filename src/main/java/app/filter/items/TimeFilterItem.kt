/*
 * Filter row for a ZCheckLabel that exposes the bound data's image, text and selection. For the
 * "Open at" item, the title becomes the text followed by a tappable time span. getTitle also
 * stores the 24-hour time in formattedTime, which FilterCheckLabelListener reads on check, so the
 * title must be built first. setChecked writes isSelected directly.
 */
package app.filter.items

import android.text.SpannableString
import android.text.TextUtils
import app.ui.SpanTextUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData
import com.zomato.ui.android.buttonsNew.ZCheckLabel
import ui.rv.snap.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class TimeFilterItem(
    val callback: FilterActionCallback
) : BaseViewModel<Any>(), ZCheckLabel.CheckLabelItem {

    lateinit var data: FilterInnerItemData
    var formattedTime: String = ""

    override fun getImageUrl(): String? {
        return data.imageUrl
    }

    override fun getTitle(): CharSequence? {

        var formatted: CharSequence? = data.text

        if (data.text == "Open at") {

            val text = data.text
            val cal = Calendar.getInstance()
            // A zero hour and zero minute count as unset and keep the current time, so a stored
            // midnight shows as now. For example, hour 21 and min 30 give 21:30 today.
            if (data.hour > 0 || data.min > 0) {
                cal[Calendar.HOUR_OF_DAY] = data.hour
                cal[Calendar.MINUTE] = data.min
            }

            val startHour = cal[Calendar.HOUR_OF_DAY]
            val startMinute = cal[Calendar.MINUTE]

            // The 24-hour form, e.g. "21:30", is kept for the params. The span shows the 12-hour
            // form with a leading space, e.g. " 09:30 PM" in an English locale.
            formattedTime = SimpleDateFormat("HH:mm").format(cal.time).toString()

            var formattedClickable = SimpleDateFormat("hh:mm a").format(cal.time).toString()

            formattedClickable = " $formattedClickable"

            if (!TextUtils.isEmpty(formattedClickable.trim { it <= ' ' })) {

                // A tap reports the time that is shown, which is the current time when none was
                // set.
                val tapSpan = SpanTextUtils.createLinkSpan(ResourceHelper.getColor(R.color.z_color_green), FilterSpanClickListener(this, startHour, startMinute))

                formatted = SpanTextUtils.spanSubstring("$text  ", formattedClickable, null, tapSpan)
            } else {
                formatted = SpannableString("")
            }
        }

        return formatted;
    }

    override fun getSubTitle(): CharSequence? {
        return null
    }

    override fun isShowSeparator(): Boolean {
        return true
    }

    override fun isChecked(): Boolean {
        return data.isSelected
    }

    override fun setChecked(checked: Boolean) {
        data.isSelected = checked
    }

    override fun setItem(item: Any) {
        data = item as FilterInnerItemData
        notifyChange()
    }
}
