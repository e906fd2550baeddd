/*
 * Handles the search screen's gold toggle. Turning it on, when its click action holds deeplink
 * data, passes that action and the fragment's activity to um.Z1. Otherwise the state is stored
 * under gold_mode_status.
 */
package app.search.fragment.listeners

import android.widget.CompoundButton
import app.utils.Prefs
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import f.j.b.f.h.a.um

class GoldToggleCheckListener(private val fragment: SearchV14Fragment, private val toggleData: ToggleData?) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val actionData = toggleData?.clickAction?.actionData
        if (actionData is DeeplinkActionData && isChecked) {
            um.Z1(toggleData?.clickAction, fragment.activity)
        } else {
            /**
             * the toggle state is saved only when the action type
             * of the gold toggle is refresh_gold_toggle_sub_tabs
             */
            if (toggleData?.clickAction?.actionType == "refresh_gold_toggle_sub_tabs") {
                Prefs.putBoolean("gold_mode_status", isChecked)
            }
        }
    }
}
