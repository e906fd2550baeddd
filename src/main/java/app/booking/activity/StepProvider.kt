/*
 * Declares one method that reports the current step as an integer.
 */
package app.booking.activity

interface StepProvider {
    fun getCurrentStep(): Int
}
