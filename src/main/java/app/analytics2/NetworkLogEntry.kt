/*
 * Holds one HTTP exchange as an immutable record: request and response metadata alongside device
 * and network context. The record is assembled through a mutable Builder. Callers set fields
 * either by assigning the Builder's public vars or by chaining its setter methods, then call
 * build() to copy the current values into a new entry. Any field left untouched stays null in the
 * result.
 */
package app.analytics2

/**
 * The constructor is private, so build() is the only way to create an entry, and an entry cannot
 * change after creation.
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
     * Because this is a data class, equals, hashCode and copy() cover all 21 fields, so a builder
     * prefilled with app and device values can be cloned before each request fills in its own.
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
    ) {
        // Chained setters, in the form the network interceptor fills an entry.
        fun component(value: String?) = apply { component = value }
        /**
         * Each setter changes this builder and returns the same object, so a chain reuses one
         * builder rather than making copies; passing null clears a field that was set earlier.
         */
        fun appType(value: String?) = apply { appType = value }
        fun appVersion(value: String?) = apply { appVersion = value }
        fun osVersion(value: String?) = apply { osVersion = value }
        fun deviceName(value: String?) = apply { deviceName = value }
        fun requestMethod(value: String?) = apply { requestMethod = value }
        /**
         * Null means no size was recorded, which differs from 0L for an empty body.
         */
        fun requestPayloadSize(value: Long?) = apply { requestPayloadSize = value }
        fun requestContentType(value: String?) = apply { requestContentType = value }
        fun requestContentEncoding(value: String?) = apply { requestContentEncoding = value }
        fun requestAcceptEncoding(value: String?) = apply { requestAcceptEncoding = value }
        fun protocol(value: String?) = apply { protocol = value }
        fun responseCode(value: Int?) = apply { responseCode = value }
        fun responseContentType(value: String?) = apply { responseContentType = value }
        fun responseContentEncoding(value: String?) = apply { responseContentEncoding = value }
        fun responseAcceptEncoding(value: String?) = apply { responseAcceptEncoding = value }
        fun responseTime(value: Long?) = apply { responseTime = value }
        fun responsePayloadSize(value: Long?) = apply { responsePayloadSize = value }
        fun networkType(value: String?) = apply { networkType = value }
        fun networkOperator(value: String?) = apply { networkOperator = value }
        /**
         * A later call overwrites an earlier one, so the last value set before build() is the one
         * kept.
         */
        fun tlsVersion(value: String?) = apply { tlsVersion = value }
        fun countryId(value: Int?) = apply { countryId = value }

        /**
         * The 21 values are passed by position in constructor order; many share the type String?,
         * so a swapped pair would compile and mislabel data.
         */
        fun build(): NetworkLogEntry = NetworkLogEntry(component, appType, appVersion, osVersion, deviceName, requestMethod, requestPayloadSize, requestContentType, requestContentEncoding, requestAcceptEncoding, protocol, responseCode, responseContentType, responseContentEncoding, responseAcceptEncoding, responseTime, responsePayloadSize, networkType, networkOperator, tlsVersion, countryId)
    }

    companion object
}
