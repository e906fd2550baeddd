package com.application.zomato.dateRangePicker.models

/** Where a day cell stands in the selected range. */
enum class RangeState {
    NONE,
    FIRST,
    MIDDLE,
    LAST
}
