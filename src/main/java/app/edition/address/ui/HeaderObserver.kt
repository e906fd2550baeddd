/*
 * Fills the fragment's header from each address response: the icon, the title and the subtitle,
 * each set only when that view exists. A null response changes nothing.
 */
package app.edition.address.ui

import androidx.lifecycle.Observer
import com.zomato.library.edition.address.models.EditionAddressResponse
import com.zomato.library.edition.address.views.EditionAddressFragment
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setZTextDataDefault

class HeaderObserver<T>(val fragment: EditionAddressFragment) : Observer<T> {
    override fun onChanged(data: T) {
        (data as EditionAddressResponse?)?.let {
            fragment.iconView?.setIconViewData(it.iconData)
            // headerData may be null, and then null title or subtitle data is passed to
            // ZTextData.create.
            fragment.titleView?.setZTextDataDefault(
                ZTextData.create(15, it.headerData?.titleData)
            )
            fragment.subtitleView?.setZTextDataDefault(
                ZTextData.create(36, it.headerData?.subtitleData)
            )
        }
    }
}
