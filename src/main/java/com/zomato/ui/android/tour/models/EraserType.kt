/*
 * Lists the shape choices for the spotlight hole.
 */
package com.zomato.ui.android.tour.models

enum class EraserType {
    RECTANGLE, CIRCLE, DECIDE
}
