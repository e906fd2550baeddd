/*
 * Turns repository LiveData streams into view state for a contact-selection screen. The init block
 * wires four repository streams into MediatorLiveData sources: the contact list, the added
 * contact, the updated contact and the map-contact alert. Each source switches on the resource
 * status to build list rows, move the selection, or show overlays and errors. Public calls only
 * start repository work, and their results come back through those same observers. The selection
 * lives in selectedContact and selectedContactId, which several methods and observers rewrite, and
 * presentationStyle decides whether a selection is committed at once (bottom sheet) or left for
 * later.
 */
package ordering.contacts.viewmodel

import android.view.View
import app.core.click.listener.ClickListener
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaActivity
import com.library.zomato.ordering.orderForSomeOne.viewmodel.ObriRaViewModelImplSpecialInlinedApplyLambda1x1
import com.library.zomato.ordering.orderForSomeOne.viewmodel.ObriRaViewModelImplSpecialInlinedApplyLambda2x1
import com.zomato.commons.network.Resource
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.analytics5.ConsumableEvent
import app.config.token.NetworkUtils
import app.utils.ResourceHelper
import app.obrira.ContactRepository
import app.obrira.ContactRepositoryImpl
import app.home.zbutton.ZButtonConverter
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent

/**
 * The constructor values stay fixed for the view model's life. presentationStyle is compared with
 * the bottom-sheet style string throughout, and presentationStyleOrSource and source feed the
 * instruction-alert call and analytics.
 */
class ObriRaViewModel constructor(
    private val defaultContactId: String?,
    private val source: String,
    private val presentationStyleOrSource: String?,
    private val orderId: Int,
    private val presentationStyle: String?,
    private val resultKey: String?
) :ViewModel(),ContactSelectionContract
{
    // Each view model builds its own ContactRepositoryImpl, and every stream observed in init and
    // every action call goes to this one instance.
    private val orderRepository: ContactRepository = ContactRepositoryImpl()

    // Used in init, where addButtonItem receives the list being built as its target.
    val contactListMapper = ZButtonConverter()

    // These four mediators are written only from the init observers and are read through the
    // overriding getters below.
    private val contactListData = MediatorLiveData<ArrayList<UniversalRvData>>()

    private val contactFormData = MediatorLiveData<UniversalRvData>()

    private val addContactData = MediatorLiveData<UniversalRvData>()

    private val mapContactData = MediatorLiveData<ConsumableEvent<AlertData>>()

    override val loadingState = MutableLiveData<Boolean>()

    override val contactItems: MediatorLiveData<ArrayList<UniversalRvData>> get() = contactListData

    override val mapContactLiveData: MediatorLiveData<ConsumableEvent<AlertData>> get() = mapContactData

    override var isSelectionLocked: Boolean = false

    override val selectedContactItem = MutableLiveData<UniversalRvData>()

    override val contactSelectedState = MutableLiveData<Boolean>()

    override val contactFormItems: MediatorLiveData<UniversalRvData> get() = contactFormData

    override val addContactResult: MediatorLiveData<UniversalRvData> get() = addContactData

    override val errorMessage = MutableLiveData<String>()

    override val headerData = MutableLiveData<OrderForSomeOneHeaderData>()

    // selectContact and the add-contact observer clear the previous item's isSelected flag before
    // replacing the item held here.
    var selectedContact : ContactSectionItem? = null

    override val mapContactResult = MutableLiveData<ConsumableEvent<Boolean>>()

    // Set only when the update stream returns a selected contact whose id equals defaultContactId;
    // nothing in this class sets it back to false.
    override var isDefaultContactMatched: Boolean = false
        private set

    // Held from addContact until the add succeeds, so the failure branch can pass it to the retry
    // action.
    private var addContactRequest: AddContactRequestDTO? = null

    override val overlayData = MutableLiveData<NitroOverlayData>()

    override fun getSelectedContactId() : MutableLiveData<String> {
        return selectedContactIdData
    }

    // updateSelectedContact writes it when no instruction alert is requested; observers of
    // getSelectedContactId receive the confirmed id from here.
    private val selectedContactIdData = MutableLiveData<String>()

    // Starts from the id passed in, so proceed sends defaultContactId until a selection or a list
    // item flagged as selected replaces it.
    private var selectedContactId: String? = defaultContactId

    // Resource status ordinals handled below: 0 = data received, 1 = failure, 2 = loading
    init {
        // addSource callbacks run only while the mediator has an active observer, so these
        // handlers start firing once the view observes the matching LiveData.
        contactListData.addSource(orderRepository.getAllContacts(), object : Observer<Resource<AllContactDetails>> {
            override fun onChanged(resource: Resource<AllContactDetails>) {
                when (resource.status.ordinal) {
                    0 -> {
                        resource.data?.let { response ->
                            contactListData.value = arrayListOf<UniversalRvData>().apply {

                                val currentPresentationStyle = presentationStyle

                                response.results?.let { results ->
                                    results.forEachIndexed { index, result ->

                                        result.header?.let { header ->
                                            addAll(arrayListOf<UniversalRvData>().apply {
                                                // Each section header becomes its own small list of
                                                // a title followed by an optional button, so that
                                                // list can be reversed as a unit.
                                                add(
                                                    TitleRvData(
                                                        titleData = header.title,
                                                        subtitleData = null,
                                                        letterSpacing = ResourceHelper.getFloatValue(R.dimen.letter_spacing_2)
                                                    )
                                                )
                                                header.button?.let { button ->
                                                    contactListMapper.addButtonItem(button, this)
                                                }
                                                // In the bottom sheet, a header with a title and a
                                                // button shows the button first; a header with only
                                                // a title is unchanged by the reverse.
                                                if (ObriRaActivity.PresentationStyle.BOTTOMSHEET.style == currentPresentationStyle){
                                                    reverse()
                                                }
                                            })
                                        }
                                        // Contact rows are added as received and keep their own
                                        // isSelected flags.
                                        result.items?.let{items ->
                                            addAll(items)
                                        }

                                        // The grey separator appears only between a section's
                                        // contacts and its button; a button with no items, or
                                        // items with no button, gets none.
                                        val isButtonWithItems = result.button != null && !result.items.isNullOrEmpty()
                                        if(isButtonWithItems) {
                                            add(SeparatorItemData(R.color.sushi_grey_100).apply {
                                                separatorType = 0
                                                topPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                                                bottomPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                                                sidePadding = ResourceHelper.getDimensionPixelOffset(com.zomato.ui.android.R.dimen.sushi_spacing_page_side)
                                            })
                                        }

                                        result.button?.let { button ->
                                            contactListMapper.addButtonItem(button,this)
                                        }

                                        // Bottom text becomes a title row with a fixed regular,
                                        // 200 text size, using only the text and colour from the
                                        // response.
                                        result.bottomText?.let { bootomText ->
                                            add(TitleRvData(
                                                titleData = TextData(
                                                    bootomText.text,
                                                    bootomText.color,
                                                    TextSizeData("regular", "200")
                                                ),
                                                subtitleData = null,
                                                letterSpacing = ResourceHelper.getFloatValue(R.dimen.letter_spacing_2)
                                            ))
                                        }

                                        // Sections are separated from each other, the last one gets no separator
                                        if (index < results.lastIndex) {
                                            // For example, with three sections, the sections at
                                            // index 0 and 1 get this separator and the section at
                                            // index 2 does not.
                                            add(
                                                SeparatorItemData(R.color.sushi_grey_100).apply {
                                                    separatorType = 4
                                                    topPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                                                    bottomPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                                                    sidePadding = 0
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                            // Runs after the rows are built and scans every section. If several
                            // items are flagged, the last one in order wins; if none is flagged,
                            // the earlier selection stays.
                            response.results?.forEach { result ->
                                result.items?.forEach { item ->
                                    if(item.isSelected == true) {
                                        selectedContact = item
                                        selectedContactId = item.id
                                    }
                                }
                            }
                            response.header?.let { headerData.value = it }

                            clearOverlay()
                        }
                    }
                    1 -> {
                        // The retry action is an ObriRaViewModelImplSpecialInlinedApplyLambda1x1
                        // built around this view model; showErrorOverlay decides whether it is
                        // offered at all.
                        showErrorOverlay(resource.message, ObriRaViewModelImplSpecialInlinedApplyLambda1x1(this@ObriRaViewModel))
                    }
                    2 -> {
                        // Loading stays true until a later success reaches clearOverlay or a
                        // failure reaches showErrorOverlay.
                        overlayData.value = NitroOverlayData().apply {
                            overlayType = 0
                        }
                        loadingState.value = true
                    }
                }
            }
        })

        contactFormData.addSource(orderRepository.getAddContact(), object : Observer<Resource<ContactSectionItem>> {
            override fun onChanged(resource: Resource<ContactSectionItem>) {
                when (resource.status.ordinal) {
                    0 -> {
                        resource.data?.let { contact ->
                            selectedContact?.isSelected = false
                            if (presentationStyle != ObriRaActivity.PresentationStyle.BOTTOMSHEET.style) {
                                selectedContactItem.value = selectedContact
                            }
                            // The added contact becomes the selection, and the stored request is
                            // dropped because a success needs no retry.
                            selectedContact = contact
                            selectedContactId = contact.id
                            addContactRequest = null
                            // In the bottom sheet the new contact is committed at once through
                            // updateSelectedContact; otherwise it goes to contactFormItems for the
                            // view.
                            if (presentationStyle == ObriRaActivity.PresentationStyle.BOTTOMSHEET.style) {
                                updateSelectedContact()
                            } else {
                                contactFormData.value = contact
                            }
                        }
                        clearOverlay()
                    }
                    1 -> {
                        // If no request is stored, a failure here shows neither an overlay nor an
                        // error message.
                        val request = addContactRequest
                        if (request != null) {
                            // The stored request, this view model and the failed resource are all
                            // passed to the retry action's constructor.
                            showErrorOverlay(resource.message, ObriRaViewModelImplSpecialInlinedApplyLambda2x1(request, this@ObriRaViewModel, resource))
                        }
                    }
                }
            }
        })

        addContactData.addSource(orderRepository.getUpdateContact(), object : Observer<Resource<ContactSectionItem>> {
            override fun onChanged(resource: Resource<ContactSectionItem>) {
                when (resource.status.ordinal) {
                    0 -> {
                        resource.data?.let { contact ->
                            addContactData.value = contact
                            // Only a contact flagged as selected moves the selection, and the item
                            // published is the repository's selectedContact rather than the
                            // returned contact.
                            if (contact.isSelected) {
                                if (contact.id == defaultContactId) {
                                    isDefaultContactMatched = true
                                }
                                val item = orderRepository.selectedContact
                                item?.isSelected = true
                                selectedContactItem.value = item
                                selectedContact = item
                            }
                        }
                        clearOverlay()
                    }
                    1 -> {
                        // A null or blank message falls back to the generic string; for example, a
                        // message of only spaces shows something_went_wrong_generic.
                        val message = resource.message?.takeIf { it.isNotBlank() }
                        if (message != null) {
                            errorMessage.value = message
                            return
                        }
                        errorMessage.value = ResourceHelper.getString(R.string.something_went_wrong_generic)
                    }
                }
            }
        })

        mapContactData.addSource(orderRepository.getMapContact(), object : Observer<Resource<AlertData>> {
            override fun onChanged(resource: Resource<AlertData>) {
                when (resource.status.ordinal) {
                    0 -> {
                        resource.data?.let { mapContactData.value = ConsumableEvent(it) }
                        // The tap event is logged on every success, even when the data is null. It
                        // carries the order id, the current selectedContactId,
                        // presentationStyleOrSource and source.
                        val builder = AnalyticsEvent.builder()
                        builder.eventName = "O2OFSEMapContactTapped"
                        builder.variable1 = orderId.toString()
                        builder.variable2 = selectedContactId
                        builder.variable3 = presentationStyleOrSource
                        builder.variable4 = source
                        AnalyticsTracker.trackEvent(builder.build(), "")
                    }
                    1 -> {
                        // A failure emits a one-time true through mapContactResult instead of an
                        // alert.
                        mapContactResult.value = ConsumableEvent(true)
                    }
                }
            }
        })
    }

    override fun selectContact(item: ContactSectionItem?) {
        selectedContact?.isSelected =false
        item?.isSelected = true
        selectedContact = item
        selectedContactId = item?.id
        // Emitted on every call, including a null item that clears the selection.
        contactSelectedState.value = true

        val isBottomSheet = presentationStyle == ObriRaActivity.PresentationStyle.BOTTOMSHEET.style

        // Only the bottom sheet commits right away; other styles wait for a later
        // updateSelectedContact or proceed.
        if (isBottomSheet) {
            updateSelectedContact()
        }
    }

    override fun proceed() {
        // Sends the current id, which is still defaultContactId if nothing was selected; this
        // method returns nothing and publishes nothing itself.
        orderRepository.fetchContacts(source, selectedContactId, resultKey)
    }

    override fun deleteContact(item: ContactSectionItem) {
        // The list held here is not changed by this call.
        orderRepository.removeContact(item)

    }

    override fun updateSelectedContact() {
        val presentationStyleOrSource = presentationStyleOrSource
        val selectedContactItem = selectedContact
        val contactId = selectedContactItem?.id

        // Both an alert source and a contact id are needed to request the instruction alert. For
        // example, a null presentationStyleOrSource with contact id "42" skips the alert and
        // publishes "42" directly.
        if(!presentationStyleOrSource.isNullOrEmpty() && !contactId.isNullOrEmpty()){
            orderRepository.getInstructionAlert(presentationStyleOrSource, contactId)
        } else{
            // With no selected contact, neither branch emits anything.
            selectedContactItem?.let { contact ->
                selectedContactIdData.value = contact.id
            }
        }
    }

    override fun loadDefaultContact() {
        // Takes the repository's selectedContact, which may be null, and then runs the same commit
        // path as a bottom-sheet selection; selectedContactId is left unchanged.
        selectedContact=orderRepository.selectedContact
        updateSelectedContact()
    }

    override fun addContact(addContactRequestDTO: AddContactRequestDTO) {
        // Stored before the call so that a failure reported on the add-contact stream can build
        // its retry.
        addContactRequest = addContactRequestDTO
        orderRepository.addContact(addContactRequestDTO)
    }

    override fun sanitizePhoneNumber(inputNumber: String): String {
        // All non-digits are stripped, then at most one prefix is removed. "+91 98765-43210"
        // becomes "919876543210", which has 12 digits starting with 91, so the result is
        // "9876543210". "098765 43210" becomes 11 digits starting with 0, so the result is also
        // "9876543210". Digit strings of any other length come back unchanged apart from the
        // stripping.
        var number = inputNumber.replace(Regex("[^0-9]"), "")
        if (number.length == 12 && number.startsWith("91")) {
            number = number.removePrefix("91")
        } else if (number.length == 11 && number.startsWith("0")) {
            number = number.removePrefix("0")
        }
        return  number
    }

    private fun clearOverlay() {
        // Every success branch ends here, turning loading off after the data has been published.
        overlayData.value = NitroOverlayData().apply {
            overlayType = 0
        }
        loadingState.value = false
    }

    private fun showErrorOverlay(errorMessage: String?, retryAction: () -> Unit) {
        loadingState.value = false
        // A non-blank message goes to errorMessage and no overlay is shown; a null or blank one
        // produces the full overlay with a retry.
        val isValidErrorMessage = errorMessage?.takeIf { it.isNotBlank() }
        if (isValidErrorMessage != null) {
            this.errorMessage.value = isValidErrorMessage
            return
        }

        overlayData.value = NitroOverlayData().apply {
            // Network availability only chooses ncvType; both branches attach a listener that runs
            // retryAction.
            if (NetworkUtils.isNetworkAvailable()) {
                ncvType = 1
                ncvRefreshClickListener = object : ClickListener {
                    override fun onClick(view: View?) {
                        retryAction()
                    }
                }
            } else {
                ncvType = 0
                ncvRefreshClickListener = object : ClickListener {
                    override fun onClick(view: View?) {
                        retryAction()
                    }
                }
            }
            sizeType = 5
            overlayType = 1
        }
    }


    // Carries the constructor arguments so ViewModelProvider can build the view model with them.
    class ObriRaViewModelFactory(
        private val defaultContactId: String?,
        private val source: String,
        private val presentationStyleOrSource: String?,
        private val orderId: Int,
        private val presentationStyle: String?,
        private val resultKey: String?
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts ObriRaViewModel or any supertype of it; any other requested class throws
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(ObriRaViewModel::class.java)) {
                return ObriRaViewModel(defaultContactId,source,presentationStyleOrSource,orderId,presentationStyle,resultKey ) as T
            }
            throw IllegalArgumentException("Unknown Class Name!")
        }
    }
}
