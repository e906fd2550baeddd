package app.obrira

import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO

interface ContactRepository {
    /**
     * The first item of the first result section, or null if nothing has been loaded.
     */
    val selectedContact: ContactSectionItem?

    fun fetchContacts(source: String, orderId: String?, addressText: String?)

    fun addContact(requestDTO: AddContactRequestDTO)

    fun removeContact(contactObj: ContactSectionItem?)

    fun getInstructionAlert(tabId: String, contactId: String)
}
