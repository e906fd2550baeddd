package app.obrira

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.commons.network.Resource
import com.zomato.library.garsario.model.AlertData

interface ContactRepository {
    /**
     * The first item of the first result section, or null if nothing has been loaded.
     */
    val selectedContact: ContactSectionItem?

    fun fetchContacts(source: String, orderId: String?, addressText: String?)

    fun addContact(requestDTO: AddContactRequestDTO)

    fun removeContact(contactObj: ContactSectionItem?)

    fun getInstructionAlert(tabId: String, contactId: String)

    /** The contact list's loads: loading, then the list or the failure. */
    fun getAllContacts(): LiveData<Resource<AllContactDetails>>

    /** Results of adding a contact. */
    fun getAddContact(): LiveData<Resource<ContactSectionItem>>

    /** Results of changing the contacts (a removal). */
    fun getUpdateContact(): LiveData<Resource<ContactSectionItem>>

    /** The alert for a contact's delivery instructions. */
    fun getMapContact(): LiveData<Resource<AlertData>>
}
