/*
 * Click handler for the time span in a TimeFilterItem title. It reports the hour and minute shown
 * there to onTimeSelected.
 */
package app.filter.items

import android.view.View

class FilterSpanClickListener(
    private val item: TimeFilterItem,
    private val startHour: Int,
    private val startMinute: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.callback.onTimeSelected(startHour, startMinute)
    }

}
