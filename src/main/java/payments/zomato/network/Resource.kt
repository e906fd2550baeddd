package payments.zomato.network

/**
 * Instances come only from the factory functions, so status, data and message always arrive in one
 * of three fixed combinations.
 */
class Resource<T> private constructor(val status: Status, val data: T?, val message: String?) {
    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    companion object {
        /**
         * Only success keeps its data; a SUCCESS resource is the one state whose data can be
         * non-null.
         */
        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        // The data argument is accepted but never stored.
        fun <T> error(message: String? = null, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, null, message)
        }

        // The data argument is accepted but never stored.
        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, null, null)
        }
    }
}
