/*
 * Fetches the support topic categories and delivers them through the callback.
 */
package app.support.service

import app.network.Callback
import app.support.model.SupportTopicsResponse

interface SupportTopicsSource {
    fun fetchTopics(callback: Callback<SupportTopicsResponse>)
}
