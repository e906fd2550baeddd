/*
 * Binds one selectable address tag to a toggle button. The toggle interceptor turns each tap into
 * an AddressTagInteraction call instead of changing the button's state itself.
 */
package app.address.tag.viewmodel

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection
import com.zomato.ui.android.buttons.ZUKToggleButton
import ui.rv.snap.BaseViewModel

class AddressTagItem(private val interaction: AddressTagInteraction) : BaseViewModel<AddressTagWithSelection?>() {
    var tagData: AddressTagWithSelection? = null

    interface AddressTagInteraction {
        fun onTagSelected(tag: AddressTag, selected: Boolean)
        fun onTagDismissed()
    }

    val addressTag: AddressTag? get() = tagData?.addressTag

    val selectedAddressTag: LiveData<AddressTag>?
        get() = tagData?.selectedAddressTag


    override fun setItem(item: AddressTagWithSelection?) {
        tagData = item
        notifyChange()
    }


    val toggleListener: ZUKToggleButton.ToggleInterceptor = object : ZUKToggleButton.ToggleInterceptor {
        override fun shouldToggle(button: ZUKToggleButton?): Boolean {
            // With no tagData, a tap does nothing. An enabled tag reports the opposite of the
            // button's current selection, so an unselected button reports true; a null button
            // reports false. A disabled tag, or one whose enabled value is null, reports a
            // dismissal instead.
            tagData?.also { tag ->
                if (tag.enabled.value == true) {
                    interaction.onTagSelected(tag.addressTag, button != null && !button.selected)
                } else
                    interaction.onTagDismissed()
            }
            // the button itself is never toggled here
            return false
        }

        override fun onToggle(button: ZUKToggleButton?) {
        }

    }
}
