/*
 * Source-retained annotation, absent from bytecode, whose companion holds the icon position
 * strings top, middle and bottom.
 */
package com.library.zomato.ordering.feedback.data

@Retention(AnnotationRetention.SOURCE)
annotation class JourneyIconPosition {
    companion object {
        const val POSITION_TOP = "top"
        const val POSITION_MIDDLE = "middle"
        const val POSITION_BOTTOM = "bottom"
    }
}
