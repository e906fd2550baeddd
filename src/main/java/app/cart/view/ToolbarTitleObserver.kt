/*
 * Updates the fragment's toolbar title text from toolbar data, using the default ZTextData
 * styling.
 */
package app.cart.view

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2ToolbarData
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class ToolbarTitleObserver<T>(val cartFragment: LorneVioV2CartFragment) : Observer<T> {
    override fun onChanged(p0: T) {
        val data = p0 as LorneVioV2ToolbarData?
        cartFragment.apply {
            // A null payload or a null title returns from onChanged early, so the title already
            // shown stays in place.
            val title = data?.title ?: return
            requireView().findViewById<ZTextView>(R.id.toolbarTitle).setZTextDataDefault(ZTextData.create(24, title))
        }
    }
}
