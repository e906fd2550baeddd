/*
 * Selects which QR screen is shown: the toolbar title, the analytics event and the view model it
 * is passed to.
 */
package com.library.tonguestun.faworderingsdk.qrcode.activity

enum class PageType {
    REFER_FRIENDS,
    OFFLINE_RECHARGE
}
