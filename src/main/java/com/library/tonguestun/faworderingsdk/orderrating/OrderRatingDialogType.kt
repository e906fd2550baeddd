/*
 * Names which kind of rating dialog produced a submitted result.
 */
package com.library.tonguestun.faworderingsdk.orderrating

enum class OrderRatingDialogType(val type: String) {
    OVERLAY_RATING_DIALOG("OVERLAY_RATING_DIALOG"),
    FULL_PAGE_RATING_DIALOG("FULL_PAGE_RATING_DIALOG")
}
