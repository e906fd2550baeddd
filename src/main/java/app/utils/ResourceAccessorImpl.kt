/*
 * Implements ResourceAccessor by forwarding each call directly to ResourceUtils, with no caching
 * or checks of its own.
 */
package app.utils

/**
 * ResourceAccessor implementation delegating to ResourceUtils
 */
class ResourceAccessorImpl : ResourceAccessor {
    override fun getString(id: Int): String {
        return ResourceUtils.getString(id)
    }

    override fun getFormattedString(id: Int, vararg formatArgs: Any?): String {
        // The spread operator passes the varargs on as separate format arguments, where passing
        // the array alone would make it a single argument.
        return ResourceUtils.getString(id, *formatArgs)
    }

    override fun getColor(id: Int): Int {
        return ResourceUtils.getDimensionPixelOffset(id)
    }

    override fun getInteger(id: Int): Int {
        return ResourceUtils.getColor(id)
    }

    override fun getFloat(id: Int): Float {
        return ResourceUtils.getDimension(id)
    }

    override fun getDimensionPixelSize(id: Int): Int {
        return ResourceUtils.getDimensionPixelSize(id)
    }
}
