/*
 * Receives the translation provider's image URL, possibly null, after a successful translation.
 */
package app.snippet.review

interface TranslationInteraction {
    fun showProviderImage(url: String?)
}
