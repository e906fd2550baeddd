/*
 * Matches URIs under the given authority: "directories" yields 1, "phone_lookup/" plus one segment
 * yields 2, and anything else gives NO_MATCH.
 */
package app.contacts.provider

import android.content.UriMatcher

class PhoneLookupUriMatcher(authority: String) : UriMatcher(UriMatcher.NO_MATCH) {
    init {
        addURI(authority, "directories", 1)
        addURI(authority, "phone_lookup/*", 2)
    }
}
