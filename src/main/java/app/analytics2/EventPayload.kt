/*
 * Holds one analytics event as an immutable record whose nullable fields are set on a mutable
 * Builder and copied into a new instance by build().
 */
package app.analytics2

/**
 * The constructor is private, so Builder.build() is the only way to create an instance.
 */
class EventPayload private constructor(
    val eventName: String?,
    val pageName: String?,
    val appType: String?,
    val appVersion: String?,
    val osVersion: String?,
    val deviceName: String?,
    val countryId: Int?,
    val entityId: String?,
    val entityType: String?,
    val businessType: String?,
    val networkType: String?,
    val networkOperator: String?,
    val durationTaken:Long?
) {
    /**
     * Because this is a data class, copy() can clone a partly filled builder before per-event
     * fields are set; every value defaults to null.
     */
    data class Builder(
        var eventName: String? = null,
        var pageName: String? = null,
        var appType: String? = null,
        var appVersion: String? = null,
        var osVersion: String? = null,
        var deviceName: String? = null,
        var countryId: Int? = null,
        var entityId: String? = null,
        var entityType: String? = null,
        var businessType: String? = null,
        var networkType: String? = null,
        var networkOperator: String?= null,
        var durationTaken:Long?=null
    ) {
        /**
         * Arguments go by position in constructor order, so two String fields swapped here would
         * compile and mislabel data.
         */
        fun build(): EventPayload = EventPayload(eventName, pageName, appType, appVersion, osVersion, deviceName,
            countryId, entityId, entityType, businessType, networkType, networkOperator, durationTaken)
    }

    companion object
}
