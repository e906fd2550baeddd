/*
 * Contract for fetching intro content, with the result delivered asynchronously through a
 * callback.
 */
package app.privolia.intro

import app.network.Callback

interface IntroRepository {
    fun fetchIntro(callback: Callback<in IntroContentResponse>)
}
