/*
 * Lets an object report whether a scale animation should be added.
 */
package app.ui.animation

interface ScaleAnimationEligibility {
    fun shouldAddScaleAnimation(): Boolean
}
