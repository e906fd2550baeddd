/*
 * Optional header values; RequirementsImpl sends only the non-blank ones.
 */
package app.network.client

class ClientOverrides(
    val authorization: String?,
    val clientBaseUrl: String?,
    val clientBasicAuth: String?,
    val forceServer: String?
)
