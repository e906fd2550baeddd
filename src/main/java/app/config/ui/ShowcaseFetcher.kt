/*
 * Contract for fetching a showcase asynchronously and reporting through a Callback.
 */
package app.config.ui

import app.network.Callback

interface ShowcaseFetcher {
    fun fetchShowcase(callback: Callback<in ShowcaseContainer>)
}
