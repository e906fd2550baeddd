/*
 * Ignores both the response and any failure of a bodiless call, so the call can be enqueued
 * without handling its outcome.
 */
package app.payments.methods

import app.payments.api.ApiCallback
import retrofit2.Call
import retrofit2.Response

class EmptyCallback : ApiCallback<Unit>() {
  override fun onResponse(call: Call<Unit>?, response: Response<Unit>?) {

  }

  override fun onFailure(call: Call<Unit>?, throwable: Throwable?) {
  }
}
