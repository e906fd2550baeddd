package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.menucart.views.MenuFragment

class SearchSettingsObserver(private val fragment: MenuFragment) : Observer<Any?> {
    override fun onChanged(searchConfig: Any?) {
        // This cast throws if the value posted is not a SearchBottomSheetColorConfig (a menu with no colours posts null).
        fragment.openSearchBottomSheet((searchConfig as SearchBottomSheetColorConfig?))
    }
}
