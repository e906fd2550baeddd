/*
 * Declares what a contact-picking view model exposes to its screen. It offers LiveData streams for
 * the contact list, add-contact form results, header, overlay, loading, errors and map-contact
 * alerts. It also offers calls that select, add, delete and confirm a contact.
 */
package ordering.contacts.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.analytics5.ConsumableEvent

interface ContactSelectionContract {

    val loadingState: MutableLiveData<Boolean>

    var isSelectionLocked: Boolean

    val overlayData: MutableLiveData<NitroOverlayData>

    val contactItems: MediatorLiveData<ArrayList<UniversalRvData>>

    val contactFormItems: MediatorLiveData<UniversalRvData>

    val mapContactLiveData: MediatorLiveData<ConsumableEvent<AlertData>>

    val addContactResult: MediatorLiveData<UniversalRvData>

    val headerData: MutableLiveData<OrderForSomeOneHeaderData>

    val selectedContactItem: MutableLiveData<UniversalRvData>

    val contactSelectedState: MutableLiveData<Boolean>

    val errorMessage: MutableLiveData<String>

    val mapContactResult: MutableLiveData<ConsumableEvent<Boolean>>

    /**
     * Read-only to callers, so only the implementation decides when it becomes true.
     */
    val isDefaultContactMatched: Boolean

    fun selectContact(item: ContactSectionItem?)

    fun updateSelectedContact()

    fun loadDefaultContact()

    fun addContact(addContactRequestDTO: AddContactRequestDTO)

    /**
     * Returns the cleaned number directly instead of publishing it, so callers can use it at once,
     * for example before building an add request.
     */
    fun sanitizePhoneNumber(inputNumber: String): String

    fun proceed()

    fun deleteContact(item: ContactSectionItem)

    /**
     * Hands out the stream itself, so callers observe it to receive the confirmed contact id.
     */
    fun getSelectedContactId(): MutableLiveData<String>
}
