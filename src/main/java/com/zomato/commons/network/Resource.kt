/*
 * Wraps a result as SUCCESS, ERROR or LOADING with optional data and message; the private
 * constructor means instances come only from the companion factories.
 */
package com.zomato.commons.network

/**
 * A generic class that describes a data with a status
 */
class Resource<T> private constructor(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Only the error factory can set message; success and loading always leave it null.
         */
        fun <T> error(message: String? = null, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
