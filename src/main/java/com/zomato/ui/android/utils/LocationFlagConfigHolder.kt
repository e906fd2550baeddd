/*
 * Holds location UI bit flags, each a distinct power of two, plus per-screen configs that combine
 * them with bitwise OR.
 */
package com.zomato.ui.android.utils

object LocationFlagConfigHolder {

    val LOCATION_UNDERLINE_EXTENDED: Int by lazy {
        2
    }
    val LOCATION_DEFAULT_ICON: Int by lazy {
        4
    }

    val LOCATION_IMAGE_ENABLED: Int by lazy {
        8
    }


    val FW_FRAGMENT_FLAGS_CONFIG: Int by lazy {
        // 2 or 4 gives 6.
        LOCATION_UNDERLINE_EXTENDED or LOCATION_DEFAULT_ICON
    }

    val TABS_FRAGMENT_FLAGS_CONFIG: Int by lazy {
        LOCATION_IMAGE_ENABLED
    }
}
