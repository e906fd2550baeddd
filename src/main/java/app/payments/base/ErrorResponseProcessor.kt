package app.payments.base

import com.library.tonguestun.faworderingsdk.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.logging.ZCrashLogger

/**
 * The failure side of a repository call: a request that threw (no network, a parse error) becomes
 * an error Resource with the generic message, as a failed response does in NetworkResponseProcessor.
 */
class ErrorResponseProcessor<T> {
    fun processError(e: Exception): Resource<T> {
        ZCrashLogger.logException(e)
        return Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
    }
}
