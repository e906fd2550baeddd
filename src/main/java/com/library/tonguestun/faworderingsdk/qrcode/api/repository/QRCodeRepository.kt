/*
 * Connects ReferralFetcher to QRCodeApi by enqueuing the request asynchronously. RetrofitCallback
 * sorts the outcome, so a non-success status or an empty body reaches onFailure as an
 * HttpException.
 */
package com.library.tonguestun.faworderingsdk.qrcode.api.repository

import app.network.Callback
import app.referral.api.ReferralFetcher
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback
import com.library.tonguestun.faworderingsdk.qrcode.api.QRCodeApi
import com.library.tonguestun.faworderingsdk.qrcode.api.models.ReferFriendsResponse

/**
 * Fetches the refer-friends data over the SDK's API; the callback gets the ReferFriendsResponse or
 * the failure.
 */
class QRCodeRepository(private val api: QRCodeApi) : ReferralFetcher {

    override fun fetchReferral(userId: String, callback: Callback<Any?>) {
        api.fetchReferFriends(userId).enqueue(ReferFriendsCallback(callback))
    }

    /**
     * The parsed ReferFriendsResponse is handed on as Any? with no conversion.
     */
    internal class ReferFriendsCallback(private val callback: Callback<Any?>) : RetrofitCallback<ReferFriendsResponse>() {
        /**
         * e is either the network failure or the HttpException built from an unsuccessful
         * response.
         */
        override fun onError(e: Throwable?) {
            callback.onFailure(e)
        }

        override fun onSuccess(response: ReferFriendsResponse) {
            callback.onSuccess(response)
        }
    }
}
