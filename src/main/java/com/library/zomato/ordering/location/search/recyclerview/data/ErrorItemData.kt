/*
 * Backs the no-result row with the searched query and whether an error state shows; the class is
 * open to subclassing.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

open class ErrorItemData : LocationSearchRvData {
    var query: String = ""
    var showErrorState: Boolean = false

    override fun getType() = LocationSearchRvData.NO_RESULT_MSG

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using a type check keeps a subclass instance from
        // equaling a plain ErrorItemData with the same fields.
        if (other?.javaClass != javaClass) return false

        other as ErrorItemData

        if (query != other.query) return false
        if (showErrorState != other.showErrorState) return false

        return true
    }

}
