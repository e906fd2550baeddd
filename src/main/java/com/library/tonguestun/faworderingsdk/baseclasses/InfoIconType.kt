/*
 * Info icon kinds holding string codes; CAFE_SELECTION carries LOCATION_SELECTION, while every
 * other code matches its constant's name.
 */
package com.library.tonguestun.faworderingsdk.baseclasses

enum class InfoIconType(val iconType: String) {
    MOBILE_VERIFICATION("MOBILE_VERIFICATION"),
    QR_SCANING("QR_SCANING"),
    PERSONAL_INFO("PERSONAL_INFO"),
    EMAIL_VERIFICATION("EMAIL_VERIFICATION"),
    CAFE_SELECTION("LOCATION_SELECTION"),
    NOTIFICATION("NOTIFICATION"),
    INVALID_COMPANY("INVALID_COMPANY")
}
