package com.zomato.commons.common

import okhttp3.CookieJar

/**
 * What the common network code asks of the host app. The Application class implements it and
 * hands itself to [CoreKit.init].
 */
interface CoreKitMainAppCommunicator {
    val componentName: String
    fun getCountryId(): Int
    fun getUserDefinedLatitude(): Double
    fun getUserDefinedLongitude(): Double
    fun getAppsflyerUid(): String?
    fun cookieJar(): CookieJar
    val mqttServerUri: String?
}
