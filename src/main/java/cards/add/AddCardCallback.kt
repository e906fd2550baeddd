/*
 * Handles the add-card network reply and reports every failure path to the listener as an error
 * string. A "success" status with a card id posts a card event with code 200 on the hub's
 * addCardLiveData. A "pending" status with a transaction posts a transaction event with code 300.
 * After either post, the presenter's view is moved on to the next step. The listener must be an
 * AddCardErrorListener, because both callbacks cast it. PaymentActionObserver handles these same
 * codes 200 and 300.
 */
package cards.add

import app.cards.presenter.AddCardErrorListener
import app.cards.presenter.AddCardPresenter
import app.cards.view.Listener
import retrofit2.Call
import retrofit2.Response
import com.library.zomato.zcardkit.network.responses.GenericResponseContainer
import com.zomato.commons.logging.ZCrashLogger

class AddCardCallback(private val cardHub: CardLiveDataHub,
                               private val callback: Listener
) : app.net.livedata.BaseApiCallback<GenericResponseContainer>() {
    /**
     * Any transport failure reports one fixed message, and the throwable is not passed on.
     */
    override fun onFailureImpl(call: Call<GenericResponseContainer>?, t: Throwable?) {
        (callback as AddCardErrorListener).onError("Network Error")
    }
    override fun onResponseImpl(call: Call<GenericResponseContainer>?, response: Response<GenericResponseContainer>?) {
        (callback as AddCardErrorListener).apply {
            if(response != null) {
                if(response.isSuccessful) {
                    val status = response.body()?.responseContainer?.status
                    if (status != null) {
                        when(status) {
                            "success" -> {
                                val card = response.body()?.responseContainer?.paymentMethodsDetails?.userPreferredPayment?.defaultPaymentObject?.card
                                val cardId = response.body()?.responseContainer?.cardId
                                if (cardId != null) {
                                    // When the reply has no card object, the listener's own view
                                    // is used as the card instead, stamped with the returned id
                                    // and with its number and CVV cleared.
                                    val zomatoCard = card ?: view.apply {
                                        this.setCardId(cardId)
                                        this.setAllDigits("")
                                        this.setCvv("")
                                    }
                                    // Marks the card as saved on the server and records the
                                    // listener's requestTime as its tokenization time.
                                    zomatoCard.setIsCardSavedOnlyLocally(false)
                                    zomatoCard.setTimeStampOfTokenization(requestTime)
                                    val liveDataModel3 = AddCardPresenter.createEvent(presenter, 200, zomatoCard)
                                    val addCardLiveData = CardLiveDataHub.addCardLiveData
                                    // A null slot drops the event and only logs it; the view below
                                    // is still advanced.
                                    if (addCardLiveData != null) {
                                        addCardLiveData.setValue(liveDataModel3)
                                    } else {
                                        ZCrashLogger.logMessage("Add card live data is null")
                                    }
                                    // presenter.view is read through get(); if it yields null, the
                                    // loading and next-step calls are skipped.
                                    presenter.view.get()?.apply {
                                        this.setLoading(false)
                                        this.showNextStep()
                                    }
                                } else {
                                    onError("Card ID not found")
                                }
                            }
                            "pending" -> {
                                val transaction = response.body()?.responseContainer?.transaction
                                if (transaction != null) {
                                    val liveDataModel2 = AddCardPresenter.createEvent(presenter, 300, transaction)
                                    val addCardLiveData = CardLiveDataHub.addCardLiveData
                                    if (addCardLiveData != null) {
                                        addCardLiveData.setValue(liveDataModel2)
                                    } else {
                                        ZCrashLogger.logMessage("Add card live data is null")
                                    }
                                    presenter.view.get()?.showNextStep()
                                } else {
                                    onError("Transaction object not found")
                                }
                            }
                            else -> {
                                // The server's message is preferred, with a fixed fallback text
                                // when it is absent.
                                onError(response.body()?.responseContainer?.message?: "Something went wrong. Try again")
                            }
                        }
                    } else {
                        onError("Status not found")
                    }
                } else {
                    // A non-2xx reply reports its HTTP code; for example, 500 gives "Network Error
                    // Code 500".
                    onError("Network Error Code " + response.code())
                }
            } else {
                onError("Response body empty")
            }
        }
    }
}
