/*
 * Hands each new floating pill widget to the fragment's floating pill view after converting it
 * with ZFloatingPillWidgetData.create. An update is dropped while that view is null.
 */
package app.search.fragment.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData

class FloatingPillObserver<T>(private val fragment: AutoSuggestionV14Fragment) : Observer<FloatingPillWidget> {
    override fun onChanged(t: FloatingPillWidget) {
        fragment.floatingPillView?.setData(ZFloatingPillWidgetData.create(t))
    }
}
