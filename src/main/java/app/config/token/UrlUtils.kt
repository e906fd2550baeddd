package app.config.token

import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object UrlUtils {
    /**
     * Decodes one URL-encoded query piece as UTF-8; a piece that cannot be decoded is returned as
     * it is.
     */
    @JvmStatic
    fun decode(value: String): String = try {
        URLDecoder.decode(value, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        value
    } catch (e: IllegalArgumentException) {
        value
    }
}

/**
 * The query parameters of this URL or deep link, by name (the first value of a repeated name);
 * empty for a null or unparsable link.
 */
fun String?.getQueryParamsMap(): Map<String, String> {
    if (this.isNullOrEmpty()) return emptyMap()
    val uri = try {
        Uri.parse(this)
    } catch (e: Exception) {
        return emptyMap()
    }
    if (uri.isOpaque) return emptyMap()
    val map = LinkedHashMap<String, String>()
    for (name in uri.queryParameterNames) {
        map[name] = uri.getQueryParameter(name) ?: ""
    }
    return map
}
