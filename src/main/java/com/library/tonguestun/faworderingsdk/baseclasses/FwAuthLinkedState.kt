/*
 * Pairs the linked and non-linked auth states with their lowercase string codes.
 */
package com.library.tonguestun.faworderingsdk.baseclasses

enum class FwAuthLinkedState(val linked:String) {
    FW_LINKED("fw_linked"),
    FW_NON_LINKED("fw_non_linked")
}
