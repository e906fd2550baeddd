package app.analytics2

/**
 * Holds one network call's request and response details; every field is nullable and the
 * constructor is private.
 */
class NetworkLogEntry private constructor(
    val component: String?,
    val appType: String?,
    val appVersion: String?,
    val osVersion: String?,
    val deviceName: String?,
    val requestMethod: String?,
    val requestPayloadSize: Long?,
    val requestContentType: String?,
    val requestContentEncoding: String?,
    val requestAcceptEncoding: String?,
    val protocol: String?,
    val responseCode: Int?,
    val responseContentType: String?,
    val responseContentEncoding: String?,
    val responseAcceptEncoding: String?,
    val responseTime: Long?,
    val responsePayloadSize: Long?,
    val networkType: String?,
    val networkOperator: String?,
    val tlsVersion: String?,
    val countryId: Int?
) {
    /**
     * Every property defaults to null, so an entry can record only the fields a given call
     * provides, such as a response code without a TLS version.
     */
    data class Builder(
        var component: String? = null,
        var appType: String? = null,
        var appVersion: String? = null,
        var osVersion: String? = null,
        var deviceName: String? = null,
        var requestMethod: String? = null,
        var requestPayloadSize: Long? = null,
        var requestContentType: String? = null,
        var requestContentEncoding: String? = null,
        var requestAcceptEncoding: String? = null,
        var protocol: String? = null,
        var responseCode: Int? = null,
        var responseContentType: String? = null,
        var responseContentEncoding: String? = null,
        var responseAcceptEncoding: String? = null,
        var responseTime: Long? = null,
        var responsePayloadSize: Long? = null,
        var networkType: String? = null,
        var networkOperator: String? = null,
        var tlsVersion: String? = null,
        var countryId: Int? = null
    )

    /**
     * The empty companion object lets other files attach factory or builder extensions here.
     */
    companion object
}
