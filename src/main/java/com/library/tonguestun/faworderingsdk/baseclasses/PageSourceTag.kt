/*
 * Page source tags with snake_case values; CART_SOURCE_TAG carries quick_order_page and
 * MENU_CART_SOURCE_TAG carries menu_page, not names matching their constants.
 */
package com.library.tonguestun.faworderingsdk.baseclasses

enum class PageSourceTag(val value: String) {
    HOME_SOURCE_TAG("home_page"),
    ORDER_STATUS_PAGE("order_status_page"),
    VERIFY_SOURCE_TAG("user_info_verification"),
    CART_SOURCE_TAG("quick_order_page"),
    MENU_CART_SOURCE_TAG("menu_page"),
    FAW_PROFILE_SOURCE_TAG("faw_profile_page")
}
