/*
 * Holds the state of the payment options screen as pairs of LiveData. Each pair is a public
 * MutableLiveData prefixed with an underscore, written by this class and by the callback and menu
 * listener classes, plus a read-only LiveData view of it for observers. Three methods here enqueue
 * calls on the global service and fill their own state. The card, bank, wallet and vpa results are
 * written from outside by the separate callbacks. Each value is a Resource that moves from
 * loading, where it is set, to success with the reply body or to a bare error.
 */
package app.payments.methods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.payments.kit.api.ApiCallback
import app.payment.country.CountryInfo
import app.util3.PaymentsSdkState
import app.sections.SectionsResponse
import app.payments.kit.vpa.data.models.VpaResponse
import app.network.wrapper.ResponseWrapper
import okhttp3.FormBody
import payments.zomato.network.Resource
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper
import retrofit2.Call
import retrofit2.Response

class PaymentOptionsViewModel {

    /**
     * Writes go through value, which LiveData allows only on the main thread, so every callback
     * that writes these fields has to run there.
     */
    val _bankOptionsData = MutableLiveData<Resource<ResponseWrapper<SectionsResponse>>>()
    /**
     * Each read-only property is the same object as its mutable field, only typed as LiveData so
     * observers cannot set it through this reference.
     */
    val bankOptions: LiveData<Resource<ResponseWrapper<SectionsResponse>>> = _bankOptionsData

    val _walletData = MutableLiveData<Resource<ZWalletWrapper.Container>>()
    val wallet: LiveData<Resource<ZWalletWrapper.Container>> = _walletData

    val _vpaRemoveData = MutableLiveData<Resource<GSONGenericResponseObject.GsonGenericResponseContainer>>()
    val vpaRemove: LiveData<Resource<GSONGenericResponseObject.GsonGenericResponseContainer>> = _vpaRemoveData

    val _walletRemoveData = MutableLiveData<Resource<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>>()
    val walletRemove: LiveData<Resource<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>> = _walletRemoveData

    val _genericData = MutableLiveData<Resource<GSONGenericResponseObject.GsonGenericResponseContainer>>()
    val generic: LiveData<Resource<GSONGenericResponseObject.GsonGenericResponseContainer>> = _genericData

    val _cardsData = MutableLiveData<Resource<ResponseWrapper<CardResponse>>>()
    val cards: LiveData<Resource<ResponseWrapper<CardResponse>>> = _cardsData

    val _configData = MutableLiveData<Resource<CountryInfo.CountryEnvelope>>()
    val config: LiveData<Resource<CountryInfo.CountryEnvelope>> = _configData

    val _addCardData = MutableLiveData<Resource<VpaResponse.AddCardResponse>>()
    val addCard: LiveData<Resource<VpaResponse.AddCardResponse>> = _addCardData

    fun postAddCard(body: FormBody) {
        // Loading is published before the call is enqueued, so observers can show progress until
        // the callback replaces it.
        _addCardData.value = Resource.loading()
        val call = PaymentsSdkState.globalService.verifyAndSaveVpa(body)
        call.enqueue(object : ApiCallback<VpaResponse.AddCardResponse>() {
            override fun onFailure(call: Call<VpaResponse.AddCardResponse?>, t: Throwable?) {
                _addCardData.value = Resource.error()
            }

            override fun onResponse(
                call: Call<VpaResponse.AddCardResponse?>,
                response: Response<VpaResponse.AddCardResponse?>
            ) {
                // A 2xx status with no body counts as an error, so success always carries a
                // non-null body.
                if (response.isSuccessful && response.body() != null) {
                    _addCardData.value = Resource.success(response.body()!!)
                } else {
                    _addCardData.value = Resource.error()
                }
            }
        })
    }

    fun fetchConfig() {
        // The request carries an empty form body.
        val body = FormBody.Builder().build()
        val call = PaymentsSdkState.globalService.fetchCountryDetails(body)
        call.enqueue(object : ApiCallback<CountryInfo.CountryEnvelope>() {
            // Failures are ignored, so config never shows loading or error and keeps its last
            // value.
            override fun onFailure(call: Call<CountryInfo.CountryEnvelope?>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<CountryInfo.CountryEnvelope?>,
                response: Response<CountryInfo.CountryEnvelope?>
            ) {
                // Success also needs the envelope's inner response to be non-null, and otherwise
                // nothing is posted.
                if (response.body() != null && response.isSuccessful && response.body()!!.response != null) {
                    _configData.value = Resource.success(response.body()!!)
                }
            }
        })
    }

    /**
     * Used for updates such as bank removal, whose outcome appears on generic rather than on the
     * data of the option that changed.
     */
    fun postGenericRequest(body: FormBody) {
        _genericData.value = Resource.loading()
        val call = PaymentsSdkState.globalService.updatePaymentPreference(body)
        call.enqueue(object : ApiCallback<GSONGenericResponseObject.GsonGenericResponseContainer>() {
            override fun onFailure(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer?>, t: Throwable?) {
                _genericData.value = Resource.error()
            }

            override fun onResponse(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer?>,response: Response<GSONGenericResponseObject.GsonGenericResponseContainer?>) {
                    if (response.isSuccessful && response.body() != null) {
                    _genericData.value = Resource.success(response.body()!!)
                } else {
                    // A bad reply reuses the failure path with a null cause, which gives the same
                    // error as a network failure.
                    onFailure(call, null)
                }
            }
        })
    }
}
