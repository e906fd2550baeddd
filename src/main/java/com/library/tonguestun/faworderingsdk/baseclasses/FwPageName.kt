/*
 * Two page names, each paired with the camel-case string it carries.
 */
package com.library.tonguestun.faworderingsdk.baseclasses

enum class FwPageName(val pageName: String) {
    QUICK_ORDER("quickOrder"),
    COUNTER_MENU("counterMenu")
}
