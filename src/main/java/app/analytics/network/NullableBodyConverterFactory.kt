/*
 * Asks Retrofit for the next converter after this factory, skipping itself, and wraps it in a
 * NullableBodyConverter so empty bodies become null.
 */
package app.analytics.network

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NullableBodyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type?, annotations: Array<out Annotation>?, retrofit: Retrofit): Converter<ResponseBody, *> {
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return NullableBodyConverter(delegate)
    }
}
