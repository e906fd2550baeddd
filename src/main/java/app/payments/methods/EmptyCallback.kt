package app.payments.methods

import app.payments.api.ApiCallback
import retrofit2.Call as d
import retrofit2.Response as y

/**
 * Callback whose results are deliberately ignored; both paths do nothing.
 */
class EmptyCallback : ApiCallback<Unit>() {
  override fun onResponse(call: d<Unit>?, response: y<Unit>?) {

  }

  override fun onFailure(call: d<Unit>?, throwable: Throwable?) {
  }
}
