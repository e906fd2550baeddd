package app.analytics.network

import okhttp3.ResponseBody
import retrofit2.Converter

// Yields null for an empty response body instead of handing it to the delegate
class NullableBodyConverter<F : Any, T : Any>(private val delegate: Converter<F, T>) : Converter<F, T> {
    override fun convert(value: F): T? {
        // The cast assumes this converter only wraps response bodies, as the factory does; any
        // other input type throws.
        val body = value as ResponseBody
        // A body whose length is unknown reports -1, so only a declared zero length is treated as
        // empty and short-circuited.
        return if (body.contentLength() == 0L) {
            null
        } else {
            delegate.convert(value)
        }
    }
}
