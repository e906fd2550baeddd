package com.galbenia.vangogh.face

/**
 * Stand-in for the device-risk SDK's token client, which can't be had: it names the callback that
 * hears how the client's init ended (a token and 0 on success, an error code otherwise).
 */
class DVTokenClient {

    /** Hears the init's result: the device token (null on failure) and the result code. */
    interface InitResultListener {
        fun onResult(token: String?, code: Int)
    }
}
