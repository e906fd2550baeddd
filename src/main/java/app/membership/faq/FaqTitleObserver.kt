package app.membership.faq

import androidx.lifecycle.Observer
import com.application.zomato.red.screens.faq.GoldFaqFragment

/** Hands the loaded page title to the host's toolbar. */
class FaqTitleObserver(private val fragment: GoldFaqFragment) : Observer<String?> {
    override fun onChanged(title: String?) {
        fragment.listener?.setToolbarTitle(title)
    }
}
