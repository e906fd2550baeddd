package app.core.commons.helpers

import app.utils.ResourceHelper

/**
 * The app resources helper ([ResourceHelper]) under the name these views import.
 */
object ResourceUtils {
    @JvmStatic
    fun getString(id: Int): String = ResourceHelper.getString(id)

    @JvmStatic
    fun getStringWithArgs(id: Int, vararg args: Any?): String = ResourceHelper.getStringWithArgs(id, *args)

    @JvmStatic
    fun getColor(id: Int): Int = ResourceHelper.getColor(id)

    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int = ResourceHelper.getDimensionPixelOffset(id)

    /** The string [id] formatted with [args]. */
    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String = ResourceHelper.getStringWithArgs(id, *args)
}
