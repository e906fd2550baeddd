/*
 * Holds a Retrofit-built ShowcaseService, created when the holder is constructed.
 */
package app.config.ui

import com.zomato.commons.network.retrofit.RetrofitHelper

class ShowcaseServiceHolder {
    var service: ShowcaseService =
        RetrofitHelper.createService(ShowcaseService::class.java)
}
