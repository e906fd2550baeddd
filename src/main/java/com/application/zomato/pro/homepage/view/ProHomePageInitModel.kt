/*
 * Serializable holder for optional deeplink parameters plus three nullable display flags, with
 * bottom spacing defaulting to false.
 */
package com.application.zomato.pro.homepage.view

import java.io.Serializable

data class ProHomePageInitModel(
    val deeplinkParams : Map<String, String>? = null) : Serializable {

    var useSmallDesign: Boolean? = null
    var startedForResult : Boolean? = null
    var shouldHaveBottomSpacing : Boolean? = false

}
