package app.membership.faq

import androidx.lifecycle.Observer
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/** Puts the FAQ page's list (overlay or sections) into the fragment's adapter. */
class FaqDataObserver(private val fragment: GoldFaqFragment) : Observer<List<UniversalRvData>> {
    override fun onChanged(items: List<UniversalRvData>?) {
        items?.let { fragment.adapter.setItems(it) }
    }
}
