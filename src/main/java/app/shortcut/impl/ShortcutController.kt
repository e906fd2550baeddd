/*
 * Stores shortcut models as JSON in private preferences and publishes the available ones as the
 * app's dynamic launcher shortcuts. setShortcuts starts a thread that first saves the list, then
 * runs replaceModels, which drops nulls, loads icon bitmaps in prepareModels and turns the rest
 * into ShortcutInfo in buildShortcuts. Availability comes from the dependency map in
 * ShortcutCache.shortcuts, and intents and the default icon come from ShortcutCache.manager. Both
 * must be set before shortcuts are built, or an IllegalAccessException is thrown. Saving and
 * loading lock on the class object, so every controller instance shares one lock.
 */
package app.shortcut.impl

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import app.network.ResponseParser
import app.shortcut.ShortcutCache
import app.shortcut.ShortcutModel
import app.shortcut.api.ShortcutAvailability
import app.shortcut.api.ShortcutClient
import app.shortcut.api.ShortcutMarker
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.zimageloader.ZImageLoader

/**
 * The responsibility of [ShortcutController] is to manage shortcuts in the application.
 */

abstract class ShortcutController(
    context: Context
) {

    /**
     * ShortcutManager exists from API 25, so this class needs that level at construction.
     */
    val shortcutManager: ShortcutManager = context.getSystemService(
        ShortcutManager::class.java
    ) as ShortcutManager

    val preferences: SharedPreferences =
        context.getSharedPreferences("zomato_shortcuts", Context.MODE_PRIVATE) as SharedPreferences


    /**
     * the storage variable acting as a shorthand for "shortcuts"
     */
    val storageKey = "shortcuts"

    /***
     * false when one of the model's dependencies has a [ShortcutAvailability] that is not available
     */
    val ShortcutModel?.isModelAvailable: Boolean
        get() {
            // A null model or a null dependency list counts as available; the cache is only
            // required once a model has a dependency.
            this?.dependency?.forEach { dependency ->
                val dependencies = ShortcutCache.shortcuts
                    ?: throw IllegalAccessException("You forgot to set the ${ShortcutMarker::class.java.simpleName} in ShortcutClient")
                // A dependency name missing from the map casts to null and counts as available:
                // with dependency ["gold"], an empty map gives true, while gold mapped to an
                // unavailable rule gives false.
                if ((dependencies[dependency] as ShortcutAvailability?)?.isAvailable() == false) {
                    return false
                }
            }
            return true
        }

    /***
     * creates a [BlockThread] running [block]; [contextClassLoader] and [name] are not applied
     */
    fun createThread(
        start: Boolean = true,
        isDaemon: Boolean = false,
        contextClassLoader: ClassLoader? = null,
        name: String? = null,
        priority: Int = -1,
        block: () -> Unit
    ): Thread {
        val thread = BlockThread(block)
        if (isDaemon) {
            thread.isDaemon = true
        }
        // The default of -1 keeps the inherited priority; Thread rejects values above 10 with
        // IllegalArgumentException.
        if (priority > 0) {
            thread.priority = priority
        }
        if (start) {
            thread.start()
        }
        return thread
    }

    /**
     * builds up the shortcuts, after dropping the models that are not available
     */
    fun buildShortcuts(list: MutableList<ShortcutModel>): List<ShortcutInfo> {
        val shortcuts = ArrayList<ShortcutInfo>()
        // This mutates the given list; replaceModels passes its own copy.
        list.removeIf {
            it.isModelAvailable.not()
        }
        list.forEach {
            shortcuts.add(
                ShortcutInfo.Builder(it.context, it.id).setShortLabel(it.label)
                    .setLongLabel(it.longLabel).setIcon(
                        it.icon?.run { Icon.createWithBitmap(this) } ?: it.iconResource.takeIf { resource ->
                            resource != -1
                        }?.run { Icon.createWithResource(it.context, this) }
                        ?: Icon.createWithResource(
                            it.context, (ShortcutCache.manager
                                ?: throw IllegalAccessException("You forgot to set the ${ShortcutClient::class.java.simpleName} in ShortcutClient")).getDefaultIcon()
                        )
                    ).setCategories(hashSetOf<String>().apply {
                        // The dependency names become the shortcut's categories.
                        it.dependency?.forEach { dependency ->
                            add(dependency)
                        }
                    }).setRank(it.priority).apply {
                        setIntent((ShortcutCache.manager
                            ?: throw IllegalAccessException("You forgot to set the ${ShortcutClient::class.java.simpleName} in ShortcutClient")).createIntent(
                            context = it.context, trackingId = it.trackingID, deeplink = it.deeplink
                        ).apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                            // ShortcutInfo needs an intent action, so the model id is used when
                            // the client sets none.
                            if (action.isNullOrEmpty()) {
                                action = it.id
                            }
                        })
                    }.build()
            )
        }
        return shortcuts
    }

    /**
     * the list of models saved in preferences
     */
    fun loadModels(): List<ShortcutModel?>? = synchronized(ShortcutController::class.java) {
        // When nothing is stored, Gson parses the empty default to null.
        preferences.getString(storageKey, "")?.run {
            try {
                ResponseParser.gson.fromJson<List<ShortcutModel?>?>(
                    this, ShortcutTypes.listType
                )
            } catch (e: Exception) {
                // Corrupt JSON is logged and yields null rather than throwing.
                ZCrashLogger.logException(e)
                null
            }
        }
    }

    /**
     * saves the list of models in preferences at [storageKey]
     */
    fun saveModels(list: List<ShortcutModel>) {
        // Same lock as loadModels, so a save never interleaves with a load.
        synchronized(ShortcutController::class.java) {
            val json: String? = try {
                ResponseParser.gson.toJson(list, ShortcutTypes.listType)
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                null
            }
            json?.run {
                preferences.edit().putString(storageKey, this).apply()
            }
        }
    }

    /**
     * saves [list] and publishes it as the app's dynamic shortcuts, off the calling thread
     */
    fun setShortcuts(list: List<ShortcutModel>) {
        // Saving precedes publishing on the new thread; the caller returns at once, and
        // BlockThread prints any exception.
        createThread {
            saveModels(list)
            replaceModels(list)
        }
    }

    /**
     * replaces the app's dynamic shortcuts with the available ones of [list], icons loaded first
     */
    fun replaceModels(list: List<ShortcutModel?>) {
        // The copy keeps the caller's list untouched by removeIf in buildShortcuts.
        val models = list.filterNotNull().toMutableList()
        // Icons load before building so the bitmap wins over iconResource.
        prepareModels(models)
        // Assigning the list replaces every earlier dynamic shortcut.
        shortcutManager.dynamicShortcuts = buildShortcuts(models)
    }

    /**
     * loads the icon bitmaps of the available models that have an icon url
     */
    fun prepareModels(list: List<ShortcutModel>) {
        // Unavailable models are skipped since buildShortcuts drops them anyway.
        list.filter {
            it.isModelAvailable && it.iconUrl.isNotEmpty()
        }.forEach {
            it.icon = ZImageLoader.loadBitmap(it.iconUrl)
        }
    }

}
