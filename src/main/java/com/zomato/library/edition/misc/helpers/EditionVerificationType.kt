/*
 * Maps two verification kinds, phone and form, to lowercase string keys.
 */
package com.zomato.library.edition.misc.helpers

enum class EditionVerificationType(val value: String) {
    PHONE("phone"),
    FORM("form")
}
