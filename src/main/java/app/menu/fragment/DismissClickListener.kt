/*
 * Click listener that dismisses the given staff temperature info fragment on any tap.
 */
package app.menu.fragment

import android.view.View
import com.library.tonguestun.faworderingsdk.menu.view.StaffTemperatureInfoFragment

class DismissClickListener(private val fragment: StaffTemperatureInfoFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.dismiss()
    }
}
