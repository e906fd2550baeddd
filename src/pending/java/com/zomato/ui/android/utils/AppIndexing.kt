package com.zomato.ui.android.utils

import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.appindexing.internal.Thing
import com.google.firebase.appindexing.internal.zza
import com.google.firebase.appindexing.internal.zzc
import com.zomato.commons.helpers.Strings
import com.zomato.zdatakit.common.AppIndexInfo
import com.google.firebase.appindexing.Action.Metadata.Builder as b
import com.google.firebase.appindexing.FirebaseAppIndex as c
import com.google.firebase.appindexing.FirebaseUserActions as d
import com.google.firebase.appindexing.Indexables as e
import com.google.firebase.appindexing.Indexable.Metadata.Builder as f_2
import com.google.firebase.appindexing.builders.IndexableBuilder as a
import f.j.d.l.h.j
import java.lang.ref.WeakReference
import java.util.Locale

object AppIndexing {

    enum class ActionType(val value: String) {
        VIEW("ViewAction"), WATCH("WatchAction"), BOOKMARK("BookmarkAction"), COMMENT("CommentAction")
    }

    /**
     * Returns without indexing when title or webLongUrl is empty, so every later !! on them holds.
     */
    fun indexSection(appIndexData: AppIndexInfo.AppIndexInfoSection, actionType: ActionType = ActionType.VIEW, throwAPIException: Boolean = false) {
        if (TextUtils.isEmpty(appIndexData.title) || TextUtils.isEmpty(appIndexData.webLongUrl)) {
            val message = "Title is $appIndexData.title and WebShortUrl is ${appIndexData.webLongUrl}"
            return
        }

        // Shared user-actions instance, created once and cached weakly
        val appIndexingApi: d = synchronized(d::class.java) {
            // Only a weak reference is cached, so the instance is rebuilt once the previous one
            // has been collected.
            var instance: d? = d.a?.get()
            if (instance == null) {
                val firebaseApp = f.j.d.c.b()
                firebaseApp.a()
                instance = f.j.d.l.h.o(firebaseApp.a)
                d.a = WeakReference(instance)
            }
            instance
        }

        val builder: a = e.a()
        // Keywords are the unescaped, lowercased title split on commas and hyphens, e.g. "Pizza,
        // Cafe-Delhi" gives "pizza", "cafe", "delhi".
        val keywords = Strings.unescapeHtml(appIndexData.title!!).toLowerCase(Locale.getDefault())
                .split(",", "-").map { it.trim() }.toTypedArray()
        builder.a("keywords", *keywords)
        val name = Strings.removeNewlines(Strings.unescapeHtml(appIndexData.title!!))
        Preconditions.checkNotNull(name)
        builder.a("name", name)
        val url = appIndexData.webLongUrl!!
        Preconditions.checkNotNull(url)
        // The same webLongUrl serves as both the indexed url and the sameAs property.
        builder.c = url
        val sameAs = appIndexData.webLongUrl!!
        Preconditions.checkNotNull(sameAs)
        builder.a("sameAs", sameAs)

        val properties = Bundle(builder.a)
        val metadataBuilder = f_2()
        val metadata = Thing.zza(metadataBuilder.a, metadataBuilder.b, metadataBuilder.c, metadataBuilder.d)
        val thingToIndex = Thing(properties, metadata, builder.c, builder.b)

        // Shared app-index instance, created once and cached weakly
        val appIndex: c = synchronized(c::class.java) {
            var instance: c? = c.a?.get()
            if (instance == null) {
                val firebaseApp = f.j.d.c.b()
                firebaseApp.a()
                instance = j(firebaseApp.a)
                c.a = WeakReference(instance)
            }
            instance
        }
        // The thing is indexed before the action is logged, so the action refers to an entry
        // already handed to the index.
        appIndex.a(thingToIndex)

        val actionName = Strings.removeNewlines(Strings.unescapeHtml(appIndexData.title!!))
        val actionUrl = appIndexData.webLongUrl!!
        // The action name is always "ViewAction"; the actionType argument is not applied here.
        val actionBuilder = f.j.d.l.a.a_2("ViewAction")
        Preconditions.checkNotNull(actionName)
        Preconditions.checkNotNull(actionUrl)
        actionBuilder.c = actionName
        actionBuilder.d = actionUrl
        Preconditions.checkNotNull(actionBuilder.c, "setObject is required before calling build().")
        Preconditions.checkNotNull(actionBuilder.d, "setObject is required before calling build().")
        val actionMetadata = zzc(b().a, null, null, null, false)
        val indexableNote = zza(actionBuilder.b, actionBuilder.c, actionBuilder.d, null, actionMetadata, null, actionBuilder.a)

        // throwAPIException picks between the two logging calls on the shared user-actions
        // instance.
        if (throwAPIException) appIndexingApi.b(indexableNote) else appIndexingApi.a(indexableNote)
    }

}
