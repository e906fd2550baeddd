/*
 * Pairs an AddressTagItem with an AddressTextFieldItem so that one row binds both a tag and its
 * text field, and splits each AddressTagWithText between the two.
 */
package app.address.tag.viewmodel

import com.library.zomato.ordering.order.address.v2.models.AddressTagWithText
import ui.rv.snap.BaseViewModel

/**
 * binds a ViewModel implementation to handle [AddressTagWithText] item.
 */
class AddressTagWithTextItem(tagInteraction: AddressTagItem.AddressTagInteraction, textInteraction: AddressTextFieldItem.AddressTextFieldInteraction) : BaseViewModel<AddressTagWithText?>() {
    private val tagData: AddressTagItem
    private val fieldData: AddressTextFieldItem

    override fun setItem(item: AddressTagWithText?) {
        // Assigns the tag data directly, then notifies, instead of calling the tag item's setItem.
        tagData.tagData = item
        tagData.notifyChange()
        // The text field gets null when the item is null.
        fieldData.setItem(item?.addressField)
    }

    val tag: AddressTagItem
        get() = tagData
    val field: AddressTextFieldItem
        get() = fieldData

    init {
        tagData = AddressTagItem(tagInteraction)
        fieldData = AddressTextFieldItem(textInteraction)
    }
}
