/*
 * Holds person snippet data and derives a subtitle and id from it. buildSubtitle returns the
 * subtitleData text when it is not blank. Otherwise it joins horizontalSubtitles, returning an
 * empty string when neither is available.
 */
package feed.snippet.truncatedtext.person

import com.library.zomato.ordering.feed.snippet.model.FeedPersonSnippetData

class FeedPersonSnippetHolder {
    var snippetData: FeedPersonSnippetData? = null

    fun buildSubtitle(): String {
        val sb = StringBuilder()
        snippetData?.let {
            it.subtitleData?.text?.let { text ->
                if (text.isNotBlank()) {
                    return text
                }
            }

            it.horizontalSubtitles?.let { horizonSubtitles ->
                for ((index, subtitle) in horizonSubtitles.withIndex()) {
                    // Example: subtitles a, b and c give "a, b, c"; a single entry gets no
                    // separator.
                    if (index > 0) {
                        sb.append(", ")
                    }
                    sb.append(subtitle.toString())
                }
            }
        }

        return sb.toString()
    }

    fun getPersonId(): String? {
        return snippetData?.getId()
    }
}
