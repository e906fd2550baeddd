/*
 * Holds the shared LiveData slots for the card flows. The slots are nullable fields in the
 * companion object, so every instance reads and writes the same six channels. Callers must assign
 * a slot before posting to it or observing it, or events are dropped and removals do nothing. An
 * instance itself carries only a service type string and can launch an activity.
 */
package cards.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.card.livedata.CardAddLiveDataModel
import app.card.livedata.CardAnalyticsLiveDataModel
import app.card.livedata.GenericLiveDataModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class CardLiveDataHub(val serviceType: String) {

    companion object {
        @JvmField
        var cardDetailsLiveData: MutableLiveData<CardAnalyticsLiveDataModel>? = null
        @JvmField
        var cvvLiveData: MutableLiveData<CardAnalyticsLiveDataModel>? = null
        @JvmField
        var addCardLiveData: MutableLiveData<CardAddLiveDataModel>? = null
        @JvmField
        var deleteCardLiveData: MutableLiveData<GenericLiveDataModel>? = null
        @JvmField
        var paymentMethodLiveData: MutableLiveData<GenericLiveDataModel>? = null
        @JvmField
        var cardValidationLiveData: MutableLiveData<CardAnalyticsLiveDataModel>? = null

        /**
         * The hub argument is not used. The call is a no-op when the LiveData is null or has no
         * observers.
         */
        @JvmStatic
        fun <T> removeObserver(
            hub: CardLiveDataHub,
            liveData: LiveData<T>?,
            observer: Observer<in T>
        ) {
            if (liveData?.hasObservers() == true) {
                liveData.removeObserver(observer)
            }
        }

        fun create(serviceType: String) = CardLiveDataHub(serviceType)
    }



    /**
     * An Activity context starts the destination with args copied in as extras. A context matching
     * neither branch gives null, and nothing is launched.
     */
    fun <T> launchActivity(context: Context, args: Bundle, destinationClass: Class<T>) {
        val activity = when (val target: Any = context) {
            is Activity -> target
            is Fragment -> target.activity
            else -> null
        }
        activity?.let { activity1 ->
            val intent = Intent(activity1, destinationClass)
            intent.putExtras(args)
            activity1.startActivity(intent)
        }
    }
}
