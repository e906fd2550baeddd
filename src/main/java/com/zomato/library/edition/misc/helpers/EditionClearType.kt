/*
 * Pairs two clear modes, page and top, with integer codes 1 and 2.
 */
package com.zomato.library.edition.misc.helpers

enum class EditionClearType(val value: Int) {
    PAGE(1),
    TOP(2)
}
