/*
 * Declares the Retrofit calls for phonebook contacts: fetching all contacts, deleting contacts,
 * adding contacts, and mapping a contact to a tab. The delete, add and map calls send form-encoded
 * fields. Each method only builds a Call, and nothing goes over the network until the caller
 * executes or enqueues it.
 */
package obrira.api.contacts

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.library.zomato.ordering.crystalrevolution.data.InstructionCommonResponse
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetailsWrapper
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItemWrapper

internal interface ContactsApi {

    /**
     * contactId and postbackParams may be null, and Retrofit leaves a null query parameter out of
     * the URL.
     */
    @GET(value = "user/phonebook/get_all_contacts")
    fun getAllContacts(
        @Query("source") source: String,
        @Query("contact_id") contactId: String?,
        @Query("postback_params") postbackParams: String?
    ): Call<AllContactDetailsWrapper>

    @POST(value = "user/phonebook/delete_contacts")
    @FormUrlEncoded
    fun deleteContacts(
        @Field("contact_ids") deletedContacts: String
    ): Call<Any>

    @POST(value = "user/phonebook/add_contacts")
    @FormUrlEncoded
    fun addContacts(
        @Field("contact_details") contactDetails: String
    ): Call<ContactSectionItemWrapper>

    @POST(value = "order/map_contact")
    @FormUrlEncoded
    fun mapContact(@Field("contact_id") contactId: String, @Field("tab_id") tabId: String): Call<InstructionCommonResponse>
}
