/*
 * Lists scanner types, each carrying its name as a string.
 */
package com.application.zomato.qrScanner

enum class ScannerType(val type: String) {
    CONTACTLESS_DINING("CONTACTLESS_DINING"),
}
