/*
 * Callback contract that hands a selection's tracking ids to onSelect as one String.
 */
package app.galvotro.schedule

interface ScheduleCallback {
    fun onSelect(trackingIds: String)
}
