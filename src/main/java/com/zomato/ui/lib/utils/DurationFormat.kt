package com.zomato.ui.lib.utils

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A remaining time as a countdown: "hh:mm:ss" when an hour or more is left, else "mm:ss".
 * Negative times count as zero.
 */
fun formatDuration(millis: Long): String {
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(maxOf(millis, 0L))
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }
}
