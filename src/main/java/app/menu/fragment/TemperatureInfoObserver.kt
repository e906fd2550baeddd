/*
 * Shows the staff temperature info dialog for each emitted popup model, passing the model as a
 * serializable argument under the popup content key. A null model is still passed, and the dialog
 * is still shown.
 */
package app.menu.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.menu.api.models.CounterTemperatureInfoPopup
import com.library.tonguestun.faworderingsdk.menu.view.MenuFragment
import com.library.tonguestun.faworderingsdk.menu.view.StaffTemperatureInfoFragment

internal class TemperatureInfoObserver<T>(private val fragment: MenuFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as CounterTemperatureInfoPopup?
        fragment.childFragmentManager?.let {
            // A new dialog instance is created for each emission.
            val tempInfoFragment = StaffTemperatureInfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("BUNDLE_KEY_MODEL_POPUP_CONTENT", data)
                }
            }
            tempInfoFragment.show(it, "StaffTemperatureInfoFragment")
        }
    }
}
