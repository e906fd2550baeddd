/*
 * Abstracts typed resource lookup by integer id, so callers depend on an interface rather than a
 * concrete helper.
 */
package app.utils

/**
 * Access to app resources by id
 */
interface ResourceAccessor {
    fun getString(id: Int): String
    fun getFormattedString(id: Int, vararg formatArgs: Any?): String
    fun getColor(id: Int): Int
    fun getInteger(id: Int): Int
    fun getFloat(id: Int): Float
    fun getDimensionPixelSize(id: Int): Int
}
