package base.commons.theme.color.tint

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Builds a design-system colour from a colour type ("red", "grey", "white"...) and a tint (50 to
 * 900), as server colour data names them: the colour resource sushi_<type>_<tint>.
 */
class TintedColorBuilder(private val context: Context) {

    private var type: String = ""

    var tint: Int = 0

    fun setType(type: String) {
        this.type = type.trim().lowercase()
    }

    /**
     * The colour sushi_<type>_<tint>; types without shades (white, black) are sushi_<type>; a tint
     * the palette lacks takes the type's 500 shade, and an unknown type the default text colour
     * (sushi_black).
     */
    fun build(): Int {
        val id = listOf("sushi_${type}_$tint", "sushi_$type", "sushi_${type}_$DEFAULT_TINT", "sushi_black")
            .map { context.resources.getIdentifier(it, "color", context.packageName) }
            .firstOrNull { it != 0 }
        return if (id != null) ContextCompat.getColor(context, id) else DEFAULT_COLOR
    }

    companion object {
        private const val DEFAULT_TINT = 500
        private const val DEFAULT_COLOR = 0xFF1C1C1C.toInt()
    }
}
