/*
 * Implements the membership repository on top of ProService and an AsyncTask-based purchase
 * callback. Order creation turns the callback into a suspending call. It builds a form map from
 * the activation data, starts the purchase task, and suspends until PurchaseCallback resumes the
 * continuation with an order or an exception. Activation-code checks and page-data fetches call
 * the service directly, adding the common network params and the current city and location.
 */
package com.application.zomato.pro.membership.data

import android.os.AsyncTask
import app.location.core.LocationController
import app.location.CurrencyFormatter
import app.promo.data.GoldActivationData
import app.purchase.PurchaseCallbackBase
import pro.membership.state.ProMembershipRepository
import app.pro.network.ProService
import app.config.token.NetworkUtils
import com.application.zomato.pro.planPage.data.ProHomePageData
import com.application.zomato.red.data.PurchaseOrder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ProMembershipFetcherImpl(private val service: ProService) :
  ProMembershipRepository {

  /**
   * A null activationData throws a NullPointerException before any request is made.
   */
  override suspend fun createOrder(activationData: GoldActivationData?): PurchaseOrder? =
    suspendCancellableCoroutine<PurchaseOrder> { cont ->
      val data = activationData!!.data
      val map = HashMap<String, String>()
      with(data) {
        map["phone"] = user.phone
        map["name"] = user._name
        map["email"] = user.email
        map["vat_number"] = user.vatNumber
        map["plan_id"] = planId.toString()
        map["amount"] = amount.toString()
        map["is_activation_code_applied"] = isActivationCodeApplied.toString()
      }

      with(PurchaseCallback(cont)) {
        requestBody = CurrencyFormatter.toFormBody(map)
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        retryCount = 0
        // Cancelling the calling coroutine also cancels the background task, unless that task is
        // already cancelled.
        cont.invokeOnCancellation {
          if (!isCancelled) cancel(true)
        }
      }
    }

  class PurchaseCallback(
    private val continuation: CancellableContinuation<PurchaseOrder>
  ) : PurchaseCallbackBase() {
    override fun onFailure() {
      continuation.resumeWithException(Throwable("Make purchase call failed"))
    }

    /**
     * A null order is reported as the same failure as onFailure, so this callback resumes with
     * either a real order or an exception.
     */
    override fun onSuccess(order: PurchaseOrder?) {
      if (order != null) continuation.resume(order)
      else continuation.resumeWithException(Throwable("Make purchase call failed"))
    }

    override fun onComplete() {
    }
  }

  override suspend fun fetchOrder(activationCode: String?) =
    service.checkActivationCode(
      LocationController.cityId,
      activationCode,
      NetworkUtils.getCommonParams(),
    )

  /**
   * Caller params go in first, so common params and the lat, lon and city_id keys overwrite any
   * caller values with the same keys. With no known location, lat and lon become the text "null".
   */
  override suspend fun getPageData(paramsMap: Map<String, String?>?): ProHomePageData {
    val paramsWithLocationDetails = HashMap<String, String>()
    @Suppress("UNCHECKED_CAST")
    paramsWithLocationDetails.putAll(paramsMap.orEmpty() as Map<String, String>)
    paramsWithLocationDetails.putAll(NetworkUtils.getCommonParams())
    paramsWithLocationDetails["lat"] = "${LocationController.locationOrNull?.entityLatitude}"
    paramsWithLocationDetails["lon"] = "${LocationController.locationOrNull?.entityLongitude}"
    paramsWithLocationDetails["city_id"] = "${LocationController.cityId}"

    return service.fetchHomePage(paramsWithLocationDetails)
  }
}
