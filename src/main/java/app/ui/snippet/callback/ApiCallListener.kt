/*
 * Marks a listener for API call actions; it adds nothing beyond ApiCallbacks.
 */
package app.ui.snippet.callback

interface ApiCallListener: ApiCallbacks
