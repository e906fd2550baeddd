package com.library.zomato.ordering.menucart.repo

/**
 * The constructor is private, so only the factories can build instances; LOADING has no factory
 * here.
 */
class NetworkResource<out T> private constructor(val status: Status, val data: T?, val extra: Any?) {
    enum class Status { SUCCESS, ERROR, LOADING }
    /** The four-value form callers build directly; a message stands in for a missing extra. */
    constructor(status: Status, data: T?, message: String?, extra: Any?) : this(status, data, extra ?: message)
    companion object {
        fun<T> success(data: T?) : NetworkResource<T> {
            return NetworkResource(Status.SUCCESS, data, null)
        }
        /**
         * Both arguments default to null, so error() alone yields an ERROR with no data or extra.
         */
        fun<T> error(extra: Any? = null, data: T? = null) : NetworkResource<T> {
            return NetworkResource(Status.ERROR, data, extra)
        }
    }
}
