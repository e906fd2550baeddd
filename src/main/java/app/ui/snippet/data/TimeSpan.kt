/*
 * Open class holding a duration as a Long; subclasses may override the property.
 */
package app.ui.snippet.data

open class TimeSpan(open val durationInBetween: Long)
