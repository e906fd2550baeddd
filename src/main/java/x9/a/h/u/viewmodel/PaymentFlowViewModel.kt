/*
 * Holds the payment flow's type and extra, plus two LiveData streams of Bundle events, each
 * exposed read-only beside its mutable source.
 */
package x9.a.h.u.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.util3.Event

class PaymentFlowViewModel(
  val flowType: String,
  val extra: Any?
) : ViewModel() {

  val mutableBundle = MutableLiveData<Event<Bundle>>()

  val bundle: LiveData<Event<Bundle>> = mutableBundle

  val mutableNavigation = MutableLiveData<Event<Bundle>>()

  val navigation: LiveData<Event<Bundle>> = mutableNavigation
}
