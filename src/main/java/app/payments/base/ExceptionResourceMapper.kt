/*
 * Turns a caught exception into an error Resource with null data and a localized message.
 * UnknownHostException gets the no-internet message, and every other exception, JSON parse
 * failures included, gets the generic message.
 */
package app.payments.base

import com.google.gson.JsonParseException
import com.library.tonguestun.faworderingsdk.R
import com.zomato.commons.network.Resource
import app.utils.ResourceHelper
import java.net.UnknownHostException

class ExceptionResourceMapper<T> {
  fun toResource(exception: Exception): Resource<T> {
    return if (exception is UnknownHostException) {
      Resource.error(ResourceHelper.getString(R.string.app_no_internet_message), null)
    } else if (exception is JsonParseException) {
      Resource.error(ResourceHelper.getString(R.string.something_went_wrong_generic), null)
    } else {
      Resource.error(ResourceHelper.getString(R.string.something_went_wrong_generic), null)
    }
  }
}
