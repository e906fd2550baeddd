/*
 * Bundles post and resend URLs, an attempt counter starting at 1, and a created EditionApi
 * service.
 */
package app.edition.net

import app.edition.router.EditionApi
import com.zomato.commons.network.retrofit.RetrofitHelper

open class EditionRequestConfig(val postAPIURL: String, val resendAPIURL: String) {
    var attempt = 1
    val service = RetrofitHelper.createService(EditionApi::class.java)
}
