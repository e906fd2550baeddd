/*
 * Declares WATCH as the only trigger for the video showcase.
 */
package com.library.zomato.ordering.watch

enum class VideoShowcaseTrigger {
    WATCH
}
