/*
 * Describes one app shortcut, either read by Gson from the JSON keys below or assembled through
 * the nested Builder. Construction fails unless at least one dependency is given. The bitmap icon
 * and the Context are attached after construction and kept out of serialization. Builder gathers
 * values through chained setters, then build() creates the model and assigns its context.
 */
package app.shortcut

import android.content.Context
import android.graphics.Bitmap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShortcutModel(
    @SerializedName("id")
    @Expose
    val id: String,
    @SerializedName("iconUrl")
    @Expose
    val iconUrl: String,
    @SerializedName("iconResource")
    @Expose
    val iconResource: Int = -1,
    @SerializedName("label")
    @Expose
    val label: String,
    @SerializedName("longLabel")
    @Expose
    val longLabel: String,
    @SerializedName("deeplink")
    @Expose
    val deeplink: String,
    @SerializedName("trackingId")
    @Expose
    val trackingID: String,
    @SerializedName("priority")
    @Expose
    val priority: Int = 0,
    @SerializedName("dependency")
    @Expose
    val dependency: Set<String>?
) {

    /**
     * Marked transient so Gson neither writes nor reads the bitmap; it starts out null.
     */
    @Transient
    var icon: Bitmap? = null
    /**
     * Lateinit and transient: build() assigns it, but reading it on an instance that never had it
     * assigned throws UninitializedPropertyAccessException.
     */
    @Transient
    lateinit var context: Context

    /**
     * Runs on every constructor call, including the one in build(), so a null or empty dependency
     * set throws RuntimeException before the object exists.
     */
    init {
        if (dependency == null || dependency.isEmpty())
            throw RuntimeException("At least one dependency is required in ${ShortcutModel::class.java.simpleName}")
    }

    override fun toString(): String {
        return "ShortcutModel(id=$id, iconUrl=$iconUrl, iconResource=$iconResource, label=$label, longLabel=$longLabel, deeplink=$deeplink, trackingID=$trackingID, priority=$priority, dependency=$dependency)"
    }

    companion object {
        class Builder(val context: Context) {
            private var id: String = ""
            private var iconUrl: String = ""
            /**
             * iconUrl has no setter, so built models carry its default; callers set
             * iconResourceId directly.
             */
            @JvmField
            var iconResourceId: Int = -1
            private var label: String = ""
            private var longLabel: String = ""
            private var deeplink: String = ""
            private var trackingId: String = ""
            private var priority: Int = 0
            /**
             * Backed by a HashSet, so repeated dependencies collapse to one entry; build() passes
             * this same set instance to the model.
             */
            private var dependencies = hashSetOf<String>()

            fun setId(id: String): Builder {
                this.id = id
                return this
            }

            fun addDependencies(vararg strings: String): Builder {
                strings.forEach { dependencies.add(it) }
                return this
            }

            fun setLabel(label: String): Builder {
                this.label = label
                return this
            }

            fun setLongLabel(longLabel: String): Builder {
                this.longLabel = longLabel
                return this
            }

            fun setDeeplink(deeplink: String): Builder {
                this.deeplink = deeplink
                return this
            }

            fun setTrackingId(trackingID: String): Builder {
                this.trackingId = trackingID
                return this
            }

            fun setPriority(priority: Int): Builder {
                // Clamps negatives to zero, e.g. setPriority(-3) stores 0 while setPriority(5)
                // stores 5.
                this.priority = if (priority < 0) 0 else priority
                return this
            }

            /**
             * Throws RuntimeException through the model's init check unless addDependencies has
             * received at least one string.
             */
            fun build(): ShortcutModel {
                val shortcutModel = ShortcutModel(
                    id,
                    iconUrl,
                    iconResourceId,
                    label,
                    longLabel,
                    deeplink,
                    trackingId,
                    priority,
                    dependencies
                )
                shortcutModel.context = context
                return shortcutModel
            }
        }
    }
}
