/*
 * Registers a page with Firebase App Indexing and records a user view action for it. startIndexing
 * skips input lacking a title or long web URL. It builds an indexable from the HTML-unescaped
 * title, used as both the name and split keywords, and from the URL, used as both url and sameAs.
 * It pushes that indexable to FirebaseAppIndex, then starts or ends a view action on
 * FirebaseUserActions.
 */
package com.zomato.ui.android.utils

import android.text.TextUtils
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.appindexing.Actions
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.Indexables
import com.zomato.commons.helpers.Strings
import com.zomato.zdatakit.common.AppIndexInfo
import java.util.Locale

object AppIndexing {

    enum class ActionType(val value: String) {
        VIEW("ViewAction"), WATCH("WatchAction"), BOOKMARK("BookmarkAction"), COMMENT("CommentAction")
    }

    /**
     * throwAPIException picks the final action call: true ends the view action, false starts it.
     */
    fun startIndexing(appIndexData: AppIndexInfo.AppIndexInfoSection, actionType: ActionType = ActionType.VIEW, throwAPIException: Boolean = false) {
        if (TextUtils.isEmpty(appIndexData.title) || TextUtils.isEmpty(appIndexData.webLongUrl)) {
            val message = "Title is $appIndexData.title and WebShortUrl is ${appIndexData.webLongUrl}"
            return
        }

        val appIndexingApi = FirebaseUserActions.getInstance()

        val builder = Indexables.indexableBuilder()
        // Example: the title "Pizza - Delhi, Cafe" becomes the keywords pizza, delhi and cafe,
        // lowercased with the device's default locale.
        val keywords = Strings.unescapeHtml(appIndexData.title!!).toLowerCase(Locale.getDefault())
                .split(",", "-").map { it.trim() }.toTypedArray()
        builder.setKeywords(*keywords)
        val name = Strings.removeNewlines(Strings.unescapeHtml(appIndexData.title!!))
        Preconditions.checkNotNull(name)
        builder.setName(name)
        val url = appIndexData.webLongUrl!!
        Preconditions.checkNotNull(url)
        builder.setUrl(url)
        val sameAs = appIndexData.webLongUrl!!
        Preconditions.checkNotNull(sameAs)
        builder.setSameAs(sameAs)

        val thingToIndex = builder.build()

        // The view action built below reuses this indexable's title-derived name and URL.
        FirebaseAppIndex.getInstance().update(thingToIndex)

        val actionName = Strings.removeNewlines(Strings.unescapeHtml(appIndexData.title!!))
        val actionUrl = appIndexData.webLongUrl!!
        Preconditions.checkNotNull(actionName)
        Preconditions.checkNotNull(actionUrl)
        val indexableNote = Actions.newView(actionName, actionUrl)

        if (throwAPIException) appIndexingApi.end(indexableNote) else appIndexingApi.start(indexableNote)
    }

}
