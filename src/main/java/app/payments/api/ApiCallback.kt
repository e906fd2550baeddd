package app.payments.api

import retrofit2.Callback

/**
 * Base for the payment kit's retrofit callbacks; subclasses handle the response and the failure
 * themselves (the body may be null).
 */
abstract class ApiCallback<T> : Callback<T>
