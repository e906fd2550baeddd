package app.network.client

import payments.zomato.clientbridge.TokenFetcher

/**
 * Shared, runtime-provided state that the payments client's interceptor reads from.
 * Implementations hold mutable state (notably [setToken] updates) and are wired
 * into [RequestInterceptor] via [ClientConfig] during initialisation.
 */
internal interface RequirementsSource {
    /** Pre-built headers map for the current config snapshot (includes current access token). */
    val headers: HashMap<String, String>

    /** Pre-built base params map for the current config snapshot (serviceType + countryId). */
    val baseParams: HashMap<String, String>

    /** Updates the mutable access token used by subsequent requests. */
    fun setToken(token: String)

    /** Host-app callback invoked by [RequestInterceptor] when the backend returns 403. */
    val tokenFetcher: TokenFetcher
}
