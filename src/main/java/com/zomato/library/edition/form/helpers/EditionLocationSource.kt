/*
 * Enum with exactly two constants, ACTVITY and SHEET, spelled as shown.
 */
package com.zomato.library.edition.form.helpers

enum class EditionLocationSource {
    ACTVITY,
    SHEET,
}
