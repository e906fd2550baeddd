package app.membership.faq

import androidx.lifecycle.Observer
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData

/** Shows the page's floating pill once the FAQs are loaded; null (loading, error) hides it. */
class FaqStatusObserver(private val fragment: GoldFaqFragment) : Observer<ZFloatingPillWidgetData?> {
    override fun onChanged(data: ZFloatingPillWidgetData?) {
        fragment.floatingPill?.setData(data)
    }
}
