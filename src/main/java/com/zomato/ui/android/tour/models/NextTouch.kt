/*
 * Enumerates two touch sources, background and button.
 */
package com.zomato.ui.android.tour.models

enum class NextTouch {
    BACKGROUND, BUTTON
}
