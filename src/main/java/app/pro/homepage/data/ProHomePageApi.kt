/*
 * Declares a suspend call that loads home-page data from a map of POST body parameters.
 */
package app.pro.homepage.data

import com.application.zomato.pro.planPage.data.ProHomePageData

interface ProHomePageApi {

  suspend fun fetchHomePage(postBodyParams: MutableMap<String, String>): ProHomePageData
}
