/*
 * Reports an outcome either as success with data that may be null, or as failure with a throwable.
 */
package app.ui.snippet.callback

interface ResultCallback {

  fun onSuccess(data: Any?)

  fun onFailure(throwable: Throwable)
}
