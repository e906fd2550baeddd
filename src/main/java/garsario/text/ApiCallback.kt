/*
 * Result callback: onSuccess receives the model of type T, onFailure the error.
 */
package garsario.text

interface ApiCallback<T> {

    fun onSuccess(model: T)

    fun onFailure(e: Throwable)
}
