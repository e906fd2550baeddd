/*
 * Wraps a result with a status and optional data and message. The private constructor means only
 * the two factory functions create values, and neither of them produces LOADING.
 */
package com.zomato.loginkit.common

class Resource<out T> private constructor(
    val status: Status,
    val data: T?,
    val message: String?

) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }
    companion object Factory{
        /**
         * A success never carries a message. Its data is null only when T is nullable.
         */
        fun <T> success(data: T): Resource<T> {
            return Resource(
                Status.SUCCESS,
                data,
                null
            )
        }

        // An error resource never carries data, even when some is passed.
        fun <T> error(msg: String? = null, data: T? = null): Resource<T?> {
            return Resource(
                Status.ERROR,
                null,
                msg
            )
        }

    }



}
