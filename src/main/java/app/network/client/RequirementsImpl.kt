/*
 * Builds the headers and form params that RequestInterceptor adds to each request, reading the
 * current ClientConfig afresh every time a map is requested. Because the maps are rebuilt per
 * read, a token stored through setToken shows up in the next headers read as X-PAS-TOKEN. The
 * headers combine fixed consumer and version values, the access token, a locale code taken from
 * the default Locale, the user agent, and any non-blank overrides.
 */
package app.network.client

import payments.zomato.clientbridge.TokenFetcher
import java.util.Locale

internal class RequirementsImpl(
    private val config: ClientConfig,
    override val tokenFetcher: TokenFetcher
) : RequirementsSource {
    override val headers: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            map["X-CONSUMER"] = "acme_pas_android_sdk"
            map["X-APP-VERSION"] = 115.toString()
            map["X-PAS-TOKEN"] = config.accessToken

            // Maps the device locale to the language code expected by the backend
            var language = Locale.getDefault().language
            val country = Locale.getDefault().country
            // Example: a pt_BR default gives "por", in_ID gives "id" and es_CL gives "es_cl"; the
            // other branches keep the code as it is, and unlisted languages pass through
            // unchanged.
            if (language.equals("pt", ignoreCase = true) && country.equals("PT", ignoreCase = true)) {
                language = "pt"
            } else if (language.equals("pt", ignoreCase = true) && country.equals("BR", ignoreCase = true)) {
                language = "por"
            } else if (language.equals("in", ignoreCase = true)) {
                language = "id"
            } else if (language.equals("es", ignoreCase = true) && country.equals("CL", ignoreCase = true)) {
                language = "es_cl"
            } else if (language.equals("cs", ignoreCase = true)) {
                language = "cs"
            } else if (language.equals("sk", ignoreCase = true)) {
                language = "sk"
            } else if (language.equals("pl", ignoreCase = true)) {
                language = "pl"
            } else if (language.equals("it", ignoreCase = true)) {
                language = "it"
            }
            map["X-PAS-LOCALE"] = language
            map["X-USER-AGENT"] = config.userAgent

            // Only non-blank override values are sent
            val overrides = config.overrides
            if (overrides != null) {
                overrides.authorization?.takeIf { it.isNotBlank() }?.let { map["AUTHORIZATION"] = it }
                overrides.clientBaseUrl?.takeIf { it.isNotBlank() }?.let { map["CLIENT_BASE_URL"] = it }
                overrides.clientBasicAuth?.takeIf { it.isNotBlank() }?.let { map["CLIENT_BASIC_AUTH"] = it }
                overrides.forceServer?.takeIf { it.isNotBlank() }?.let { map["FORCESERVER"] = it }
            }
            return map
        }

    /**
     * Rebuilt on each read, so both values come straight from the config.
     */
    override val baseParams: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            map["service_type"] = config.serviceType
            map["country_id"] = config.countryId
            return map
        }

    /**
     * Writes into the shared ClientConfig, so every later headers read carries the new token.
     */
    override fun setToken(token: String) {
        config.accessToken = token
    }
}
