/*
 * Implements ContactRepository over a Retrofit ContactsApi service, turning each of four
 * asynchronous calls into a Resource set on its own MutableLiveData. Each call is enqueued with a
 * BaseApiCallback whose response and failure hooks call setValue. The interface getters hand out
 * those same LiveData objects, cast to non-null data types. Add and delete bodies are one-element
 * lists serialized to JSON strings by Gson with a type token. selectedContact reads whatever value
 * allContacts currently holds.
 */
package app.obrira

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.callbacks.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import com.google.gson.Gson
import com.library.zomato.ordering.crystalrevolution.data.InstructionCommonResponse
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetailsWrapper
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItemWrapper
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.garsario.model.AlertData
import java.lang.reflect.Type
import obrira.api.contacts.ContactsApi

class ContactRepositoryImpl : ContactRepository {
    /**
     * Created once per repository instance and shared by all four requests.
     */
    private val apiService: ContactsApi = RetrofitHelper.createService(ContactsApi::class.java)

    /**
     * Latest contact-list resource, read by selectedContact and handed out by getAllContacts.
     */
    private val allContacts = MutableLiveData<Resource<AllContactDetails?>>()
    val addContactResult = MutableLiveData<Resource<ContactSectionItem?>>()
    private val removeContactResult = MutableLiveData<Resource<ContactSectionItem?>>()

    val instructionAlert = MutableLiveData<Resource<AlertData?>>()



    /**
     * Walks first result section, then its first item; any null or empty level yields null, e.g.
     * results = [] gives null.
     */
    override val selectedContact: ContactSectionItem?
        get() = run {
            allContacts.getValue()?.data?.results?.getOrNull(0)
                ?.items
                ?.getOrNull(0)
        }

    override fun fetchContacts(source: String, orderId: String?, addressText: String?) {
        // Loading is set before the request is enqueued, so observers see it first.
        allContacts.setValue(Resource.Companion.loading<AllContactDetails?>())
        apiService.getAllContacts(source, orderId, null)
            .enqueue(object : BaseApiCallback<AllContactDetailsWrapper>() {
                override fun onResponseImpl(
                    call: Call<AllContactDetailsWrapper>?,
                    response: Response<AllContactDetailsWrapper>?
                ) {
                    // Success is set only when the body carries allContactDetails; otherwise the
                    // LiveData keeps its loading value.
                    response?.body()?.allContactDetails?.let {
                        allContacts.setValue(
                            Resource.Companion.success<AllContactDetails?>(
                                it
                            )
                        )
                    }
                }

                override fun onFailureImpl(call: Call<AllContactDetailsWrapper>?, throwable: Throwable?) {
                    // Network-level failure: an error with no message.
                    allContacts.setValue(Resource.Companion.error<AllContactDetails?>())
                }

            })
    }

    override fun addContact(requestDTO: AddContactRequestDTO) {
        // The endpoint takes a list, so one contact is sent as a one-element list.
        val list = ArrayList<AddContactRequestDTO?>()
        list.add(requestDTO)

        val type: Type = AddContactTypeToken().getType()
        // The TypeToken gives Gson the element type, so the body becomes a JSON array string like
        // [{...}].
        val bodyObject = Gson().toJson(list, type)

        apiService.addContacts(bodyObject).enqueue(object : BaseApiCallback<ContactSectionItemWrapper>() {
            override fun onResponseImpl(
                call: Call<ContactSectionItemWrapper>?,
                response: Response<ContactSectionItemWrapper>?
            ) {
                val isSuccess = response?.body()?.isSuccess
                val message = response?.body()?.message
                // An error is reported when a false flag comes with a message
                if (isSuccess != null && message != null && isSuccess == false && message.isNotBlank()) {
                    // Example: isSuccess false with message "Invalid number" sets an error
                    // carrying that text.
                    addContactResult.setValue(Resource.Companion.error<ContactSectionItem?>(response?.body()?.message))
                } else {
                    // Reached when isSuccess is true or null, or the message is null or blank;
                    // success is set only if contactSectionItem is present.
                    response?.body()?.contactSectionItem?.let {
                        addContactResult.setValue(
                            Resource.Companion.success<ContactSectionItem?>(
                                it
                            )
                        )
                    }
                }
            }

            override fun onFailureImpl(call: Call<ContactSectionItemWrapper>?, throwable: Throwable?) {
                // Transport failure sets an error without a message.
                addContactResult.setValue(Resource.Companion.error<ContactSectionItem?>())
            }
        })
    }


    override fun removeContact(contactObj: ContactSectionItem?) {
        // A null contact or null id sends nothing and leaves removeContactResult unchanged.
        contactObj?.id?.let { id ->

            val list = ArrayList<String?>()
            list.add(id)

            val type: Type = ContactIdListTypeToken().getType()
            // Serialized as a JSON array holding the single id, e.g. ["42"].
            val bodyObject = Gson().toJson(list, type)
            apiService.deleteContacts(bodyObject).enqueue(object : BaseApiCallback<Any>() {
                override fun onResponseImpl(
                    call: Call<Any>?,
                    response: Response<Any>?
                ) {
                    // The body is not read; success echoes back the contactObj passed in, so
                    // observers learn which contact was removed.
                    removeContactResult.setValue(
                        Resource.Companion.success<ContactSectionItem?>(
                            contactObj
                        )
                    )
                }

                override fun onFailureImpl(call: Call<Any>?, throwable: Throwable?) {
                    removeContactResult.setValue(Resource.Companion.error<ContactSectionItem?>())
                }
            })
        }
    }

    override fun getInstructionAlert(
        tabId: String,
        contactId: String
    ) {
        // The API takes contactId first, the reverse of this method's parameter order.
        apiService.mapContact(contactId, tabId)
            .enqueue(object : BaseApiCallback<InstructionCommonResponse>() {
                override fun onResponseImpl(
                    call: Call<InstructionCommonResponse>?,
                    response: Response<InstructionCommonResponse>?
                ) {
                    response?.body()?.instructionResponse?.alertData?.let {
                        instructionAlert.setValue(
                            Resource.Companion.success<AlertData?>(
                                it
                            )
                        )
                        // let is inline, so this return leaves onResponseImpl and skips the error
                        // below.
                        return
                    }

                    // Reached when the body, instructionResponse or alertData is null.
                    instructionAlert.setValue(Resource.Companion.error<AlertData?>())
                }

                override fun onFailureImpl(call: Call<InstructionCommonResponse>?, throwable: Throwable?) {
                    instructionAlert.setValue(Resource.Companion.error<AlertData?>())
                }
            })
    }

    /**
     * Generic arguments are erased, so these casts cannot fail at runtime; they only narrow the
     * declared type to match the interface and do not exclude the null data the backing fields
     * allow.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAllContacts() = allContacts as LiveData<Resource<AllContactDetails>>

    @Suppress("UNCHECKED_CAST")
    override fun getAddContact() = addContactResult as LiveData<Resource<ContactSectionItem>>

    @Suppress("UNCHECKED_CAST")
    override fun getUpdateContact() = removeContactResult as LiveData<Resource<ContactSectionItem>>

    @Suppress("UNCHECKED_CAST")
    override fun getMapContact() = instructionAlert as LiveData<Resource<AlertData>>
}
